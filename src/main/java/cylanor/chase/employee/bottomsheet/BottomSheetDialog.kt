/*
 * A bottom sheet dialog fragment that adds nothing to the Material base class.
 */
package cylanor.chase.employee.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetDialog : BottomSheetDialogFragment()
