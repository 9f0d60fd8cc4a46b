/* Stand-in for Google Direction Library (com.akexorcist:google-direction-library), which is not served here: a running direction request. */
package com.akexorcist.googledirection.request;

public class DirectionTask {
}
