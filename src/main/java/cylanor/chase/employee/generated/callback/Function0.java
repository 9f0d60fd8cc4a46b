/*
 * Lets a data binding expose a no-argument lambda as a Kotlin function: invoke forwards to the
 * listener with the fixed source id, so one listener can serve many expressions and tell them
 * apart.
 */
package cylanor.chase.employee.generated.callback;

/**
 * Kotlin function a binding creates for a lambda expression that takes no argument; invoking it
 * hands the call back to the binding with the source id of the expression.
 */
public final class Function0 implements kotlin.jvm.functions.Function0 {
    final Listener mListener;
    final int mSourceId;

    public Function0(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public kotlin.Unit invoke() {
        return mListener._internalCallbackInvoke(mSourceId );
    }

    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId );
    }
}
