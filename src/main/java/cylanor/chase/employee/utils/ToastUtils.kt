/*
 * Shows a short toast; unlike the Extensions helper, it needs a non-null context.
 */
package cylanor.chase.employee.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /**
     * Short toast; a null message shows an empty toast.
     */
    fun show(context: Context, message: String?) {
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }
}
