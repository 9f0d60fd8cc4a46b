/*
 * Holds one charge row's amount, remarks and charge name as mutable nullable strings. The JvmName
 * annotations give the extra accessor functions their own JVM names so they don't clash with the
 * property accessors.
 */
package cylanor.chase.employee.adpaters

data class ChargesModel(var amount: String?, var remarks: String?, var charges: String?){
    // Function forms of the fields, as some callers use them
    @JvmName("getAmountFun") fun getAmount() = amount
    @JvmName("setAmountFun") fun setAmount(amount: String?) { this.amount = amount }
    @JvmName("getRemarksFun") fun getRemarks() = remarks
    @JvmName("setRemarksFun") fun setRemarks(remarks: String?) { this.remarks = remarks }
    /**
     * For charges only a setter function is added, so reads use the property.
     */
    @JvmName("setChargesFun") fun setCharges(charges: String?) { this.charges = charges }
}
