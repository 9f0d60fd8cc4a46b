/*
 * Gives a chemist's latitude as text, or an empty string when it is null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.ChemistPojo

internal object DRActivityApiCallToSumitAppt3 : (ChemistPojo) -> CharSequence {
    override fun invoke(it: ChemistPojo): CharSequence = it.chemistLatitude ?: ""
}
