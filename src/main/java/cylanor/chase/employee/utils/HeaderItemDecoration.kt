package cylanor.chase.employee.utils

import android.view.View

/**
 * The listener is never removed, so action runs after every layout change for the view's lifetime.
 */
inline fun View.doOnEachNextLayout(crossinline action: (view: View) -> Unit){
    addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        action(view)
    }
}
