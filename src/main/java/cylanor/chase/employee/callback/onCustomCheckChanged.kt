/*
 * A single callback that receives a possibly null View and an integer id.
 */
package cylanor.chase.employee.callback

import android.view.View

interface onCustomCheckChanged {

    fun onRadioChecked(v: View?, id: Int)
}
