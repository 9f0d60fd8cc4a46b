/*
 * Maps a ChemistPojo to its chemistId, or to an empty string when that id is null.
 */
package cylanor.chase.employee.vmClasses

import cylanor.chase.employee.models.ChemistPojo

val StockistIdSelector  = { chemistPojo: ChemistPojo -> chemistPojo.chemistId ?: ""

}
