package cylanor.chase.employee.adpaters

/**
 * All fields are nullable strings; amount is kept as text and is not parsed here.
 */
data class ChargesModel(var amount: String?, var remarks: String?, var charges: String?){

}
