/*
 * Gives a chemist's id as text, or an empty string when it is null.
 */
package cylanor.chase.employee.activities

import cylanor.chase.employee.models.ChemistPojo

internal object DRActivityApiCallToSumitApptSelectedSuperStockists1 : (ChemistPojo) -> CharSequence {
    override fun invoke(it: ChemistPojo): CharSequence = it.chemistId ?: ""
}
