/*
 * Subclasses compute a Response in doInBackground, and this base class only delivers it. AsyncTask
 * runs onPostExecute on the main thread, so listener callbacks may touch views.
 */
package com.fenvezo.core.tasks;

import android.content.Context;
import android.os.AsyncTask;

/**
 * An AsyncTask whose doInBackground wraps its result in a Response; onPostExecute hands the body or
 * the error to the listener. A null Response (e.g. a cancelled run) reaches nobody.
 */
public abstract class BaseAsyncTask<P, Pr, R> extends AsyncTask<P, Pr, Response<R>> {

    protected Context context;
    private final Response.Listener<R> listener;

    public BaseAsyncTask(Response.Listener<R> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onPostExecute(Response<R> response) {
        super.onPostExecute(response);
        // With no listener, the result is dropped without any report.
        if (response == null || listener == null) {
            return;
        }
        // Success only means no error was set, so the body passed on may still be null.
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onErrorResponse(response.error());
        }
    }
}
