/*
 * Declares a DialogFragment subclass that adds nothing, so it behaves exactly like a plain
 * DialogFragment.
 */
package cylanor.chase.employee.dialogs

import androidx.fragment.app.DialogFragment

class ReassignLeadDialog : DialogFragment() {

}
