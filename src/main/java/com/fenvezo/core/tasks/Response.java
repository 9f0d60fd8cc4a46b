/*
 * Immutable holder built only through success or error; isSuccessful looks at the error alone.
 */
package com.fenvezo.core.tasks;

/**
 * The outcome of a background task: either a body or the error that stopped it.
 */
public class Response<T> {

    private final T body;
    private final Exception error;

    private Response(T body, Exception error) {
        this.body = body;
        this.error = error;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable error) {
        // Throwables that are not Exceptions get wrapped, and error(null) still yields a failure
        // because the wrapper is non-null.
        return new Response<>(null, error instanceof Exception ? (Exception) error : new Exception(error));
    }

    public T body() {
        return body;
    }

    public Exception error() {
        return error;
    }

    public boolean isSuccessful() {
        // success(null) therefore counts as successful, with a null body.
        return error == null;
    }

    /**
     * Told of a task's result on the main thread. Listeners that only care about success may leave
     * onErrorResponse out.
     */
    public interface Listener<T> {
        void onResponse(T response);

        default void onErrorResponse(Exception error) {
        }
    }
}
