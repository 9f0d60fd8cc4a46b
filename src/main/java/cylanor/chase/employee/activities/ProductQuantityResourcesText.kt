/*
 * Turns a product's quantity into display text, substituting the activity's R.string.zero resource
 * when quantity is blank.
 */
package cylanor.chase.employee.activities

import android.text.TextUtils
import cylanor.chase.employee.R
import cylanor.chase.employee.models.RegistrationProduct

class ProductQuantityResourcesText(private val activity: DailyReportActivity) :
    Function1<RegistrationProduct, CharSequence> {
    override fun invoke(item: RegistrationProduct): CharSequence {
        // TextUtils.isEmpty counts both null and "" as empty; whitespace such as " " passes
        // through unchanged.
        return if (TextUtils.isEmpty(item.quantity)) {
            activity.resources.getString(R.string.zero)
        } else item.quantity
    }
}
