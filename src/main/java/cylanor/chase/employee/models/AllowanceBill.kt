/*
 * Holds one allowance row per designation as a SearchableModel, with hotel and food as Int, local
 * and outstation rates as Float, and train and bus as text.
 */
package cylanor.chase.employee.models

import com.mirozo.searchdialog.SearchableModel

data class AllowanceBill(val designation: String,
                         val hotel: Int,
                         val baseLocation: Float,
                         val outstation: Float,
                         val outstationFood: Int,
                         val train: String,
                         val bus: String) : SearchableModel(){
    /**
     * String rendering shows only the designation, so rows that share a designation print alike.
     */
    override fun toString(): String {
        return designation
    }
}
