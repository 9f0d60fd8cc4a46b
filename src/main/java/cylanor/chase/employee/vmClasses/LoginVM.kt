/*
 * Holds a context, an optional view and an action string for data binding, with no behaviour of
 * its own.
 */
package cylanor.chase.employee.vmClasses

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable

class LoginVM(context: Context, view: View?, internal val action: String?) : BaseObservable() {
    internal var view: View?
    internal var context: Context



    init {
        this.context = context
        this.view = view
    }

    companion object {

    }
}
