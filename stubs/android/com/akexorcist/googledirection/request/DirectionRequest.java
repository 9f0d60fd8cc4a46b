/*
 * Stand-in for Google Direction Library (com.akexorcist:google-direction-library), which is not served here. The directions service is a server that cannot be had here, so a request
 * always reports failure to its callback, on the main thread.
 */
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;

import java.io.IOException;

public class DirectionRequest {

    public DirectionTask execute(final DirectionCallback callback) {
        // The library sends the request to Google's Directions web service instead.
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onDirectionFailure(new IOException("The directions service is not available here.")));
        return new DirectionTask();
    }
}
