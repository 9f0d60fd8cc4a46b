/*
 * Supplies a fixed, in-memory list of allowance rows, one per designation, built once when the
 * object is first used.
 */
package cylanor.chase.employee.utils

import cylanor.chase.employee.models.AllowanceBill

/**
 * The allowance limits of each designation that the Ichhapurti allowance screen offers: hotel limit
 * per night, rate per km for local (base location) and outstation travel, food limit when
 * outstation, and the train and bus class. No file names the designations or their limits; these
 * rows are example values.
 */
object DataProvider {
    val allowanceBills: ArrayList<AllowanceBill> = arrayListOf(
        AllowanceBill("Sales Executive", 1000, 3.0f, 3.5f, 300, "Sleeper", "Non-AC"),
        AllowanceBill("ASM", 1500, 3.5f, 4.0f, 400, "3AC", "AC"),
        AllowanceBill("RSH", 2000, 4.0f, 5.0f, 500, "2AC", "AC"),
        AllowanceBill("Manager", 3000, 5.0f, 6.0f, 600, "2AC", "AC")
    )

    /**
     * The property already compiles to a getAllowanceBills() getter, so this function gets another
     * JVM name to avoid a clashing signature. Both hand out the same list.
     */
    @JvmName("allowanceBillList")
    fun getAllowanceBills(): List<AllowanceBill> = allowanceBills
}
