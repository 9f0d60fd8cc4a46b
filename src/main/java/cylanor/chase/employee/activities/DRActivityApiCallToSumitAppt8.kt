/*
 * Gives a registration product's quantity, with a null or empty quantity turned into "0", so ""
 * becomes "0" and "3" stays "3".
 */
package cylanor.chase.employee.activities

import android.text.TextUtils
import cylanor.chase.employee.models.RegistrationProduct

internal object DRActivityApiCallToSumitAppt8 : (RegistrationProduct) -> CharSequence? {
    override fun invoke(it: RegistrationProduct): CharSequence? = if (TextUtils.isEmpty(it.quantity)) "0" else it.quantity
}
