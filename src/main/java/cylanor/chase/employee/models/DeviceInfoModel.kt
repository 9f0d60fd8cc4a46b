/*
 * Holds app version, hardware, OS, free memory and storage, identifiers, and permission flags as
 * string-to-boolean maps.
 */
package cylanor.chase.employee.models

data class DeviceInfoModel(
    val appVersionCode:Int,
    val brand:String,
    val model:String,
    val os:String,
    val osVersion:String,
    val ramAvailable:String,
    val internalAvailable:String,
    val appVersionName:String,
    val imeis:MutableList<String>?,
    val simNumbers:MutableList<String>?,
    val permissions:List<Map<String,Boolean>>?
) {
     /**
      * The no-argument form yields zeros, empty strings and empty lists, not nulls.
      */
     constructor():this(0,"","","","","","","", mutableListOf(),
        mutableListOf(),
        mutableListOf()
    )
}
