/* Stand-in for Google Direction Library (com.akexorcist:google-direction-library), which is not served here: the answer of the directions service. */
package com.akexorcist.googledirection.model;

public class Direction {
}
