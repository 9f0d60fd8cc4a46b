/*
 * Holds one customer record, made of 54 nullable strings and five optional lists of nested models,
 * and lets it pass between Android components as a Parcelable. writeToParcel writes the strings
 * and then the lists in one fixed order. The CREATOR's createFromParcel reads the same values back
 * in that same order and rebuilds the record through the constructor. Each list is written as a
 * presence flag, then its size, then each element's own parcel data. The two methods must stay in
 * step, field for field, or every later value is read from the wrong offset.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every string field can be null, and Parcel's string methods carry that null across. Each list is
 * either null or a list of models that write and read their own parcel data, so a null list and an
 * empty list stay distinct after a round trip.
 */
data class CustomerCnc(
    val id: String?,
    val admin_id: String?,
    val user_id: String?,
    val sub_admin_id: String?,
    val email: String?,
    val company_name: String?,
    val concerned_person: String?,
    val company_address: String?,
    val address1: String?,
    val address2: String?,
    val phone: String?,
    val concerned_person_designation: String?,
    val complaint_status: String?,
    val next_date: String?,
    val company_visit: String?,
    val visit_type: String?,
    val meeting_time: String?,
    val warranty_type: String?,
    val action: String?,
    val complaint_description: String?,
    val brand: String?,
    val industry: String?,
    val status: String?,
    val service_status: String?,
    val next_time: String?,
    val checkin_time: String?,
    val checkin_address: String?,
    val checkin_latitude: String?,
    val checkin_longitude: String?,
    val status_checkin_time: String?,
    val types: String?,
    val status_checkin_address: String?,
    val status_checkin_latitude: String?,
    val status_checkin_longitude: String?,
    val status_checkout_time: String?,
    val status_checkout_address: String?,
    val status_checkout_latitude: String?,
    val status_checkout_longitude: String?,
    val reason: String?,
    val detail: String?,
    val p_o_detail: String?,
    val material_delivered: String?,
    val reject_reason: String?,
    val created: String?,
    val updated: String?,
    val otp: String?,
    val is_otp: String?,
    val verify_otp: String?,
    val customer_type: String?,
    val remarks: String?,
    val installation_date: String?,
    val warranty_duration: String?,
    val fax_no: String?,
    val pincode: String?,
    val address_details: ArrayList<FactoryAddressModel>?,
    val machine_details: ArrayList<MachineModel>?,
    val opportunity_details: ArrayList<OppurtunityModel>?,
    val products_details: ArrayList<PrevProdSoldModel>?,
    val potential_details: ArrayList<PotentialModel>?


) : Parcelable {

    // Returning 0 reports that the parcel holds no file descriptors or other special objects
    // needing extra handling.
    override fun describeContents(): Int {
        return 0
    }

    // method for writing data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The strings are written by position, not by name, so this sequence has to match the
        // readString calls in createFromParcel exactly. For example, types sits between
        // status_checkin_time and status_checkin_address in both places, and moving it in only one
        // of them would shift every later field by one.
        parcel.writeString(id)
        parcel.writeString(admin_id)
        parcel.writeString(user_id)
        parcel.writeString(sub_admin_id)
        parcel.writeString(email)
        parcel.writeString(company_name)
        parcel.writeString(concerned_person)
        parcel.writeString(company_address)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(phone)
        parcel.writeString(concerned_person_designation)
        parcel.writeString(complaint_status)
        parcel.writeString(next_date)
        parcel.writeString(company_visit)
        parcel.writeString(visit_type)
        parcel.writeString(meeting_time)
        parcel.writeString(warranty_type)
        parcel.writeString(action)
        parcel.writeString(complaint_description)
        parcel.writeString(brand)
        parcel.writeString(industry)
        parcel.writeString(status)
        parcel.writeString(service_status)
        parcel.writeString(next_time)
        parcel.writeString(checkin_time)
        parcel.writeString(checkin_address)
        parcel.writeString(checkin_latitude)
        parcel.writeString(checkin_longitude)
        parcel.writeString(status_checkin_time)
        parcel.writeString(types)
        parcel.writeString(status_checkin_address)
        parcel.writeString(status_checkin_latitude)
        parcel.writeString(status_checkin_longitude)
        parcel.writeString(status_checkout_time)
        parcel.writeString(status_checkout_address)
        parcel.writeString(status_checkout_latitude)
        parcel.writeString(status_checkout_longitude)
        parcel.writeString(reason)
        parcel.writeString(detail)
        parcel.writeString(p_o_detail)
        parcel.writeString(material_delivered)
        parcel.writeString(reject_reason)
        parcel.writeString(created)
        parcel.writeString(updated)
        parcel.writeString(otp)
        parcel.writeString(is_otp)
        parcel.writeString(verify_otp)
        parcel.writeString(customer_type)
        parcel.writeString(remarks)
        parcel.writeString(installation_date)
        parcel.writeString(warranty_duration)
        parcel.writeString(fax_no)
        parcel.writeString(pincode)
        // Each list starts with an int flag: 0 means null, and no size or elements follow.
        // Otherwise the flag is 1, then the size, then the elements. A list of two addresses
        // therefore writes 1, 2 and then two address records, while an empty list writes 1, 0 and
        // nothing else.
        if (address_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(address_details.size)
            for (addres_detail in address_details) {
                // Each element writes its own fields straight into this parcel, with no class name
                // or length marker. The reader must therefore know the element type and call that
                // type's creator the same number of times.
                addres_detail.writeToParcel(parcel, flags)
            }
        }

        // Machines use the same flag, size and elements layout as the address list, and they come
        // after the addresses, so the reader must take them in this order too.
        if (machine_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(machine_details.size)
            for (machine_detail in machine_details) {
                machine_detail.writeToParcel(parcel, flags)
            }
        }

        if (opportunity_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(opportunity_details.size)
            for (opportunity_detail in opportunity_details) {
                opportunity_detail.writeToParcel(parcel, flags)
            }
        }

        if (products_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products_details.size)
            for (products_detail in products_details) {
                products_detail.writeToParcel(parcel, flags)
            }
        }

        // Potentials are the last block written, so anything added after this point must also be
        // read after the potential list in createFromParcel.
        if (potential_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(potential_details.size)
            for (potential_detail in potential_details) {
                potential_detail.writeToParcel(parcel, flags)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerCnc> = object : Parcelable.Creator<CustomerCnc> {

            // Reads the values in the order writeToParcel wrote them. It holds them in locals
            // first because the constructor needs all 59 arguments at once.
            override fun createFromParcel(parcel: Parcel): CustomerCnc {

                // Each readString takes the next string in sequence, so the order here is the only
                // thing that ties a value to its field.
                val id = parcel.readString()
                val admin_id = parcel.readString()
                val user_id = parcel.readString()
                val sub_admin_id = parcel.readString()
                val email = parcel.readString()
                val company_name = parcel.readString()
                val concerned_person = parcel.readString()
                val company_address = parcel.readString()
                val address1 = parcel.readString()
                val address2 = parcel.readString()
                val phone = parcel.readString()
                val concerned_person_designation = parcel.readString()
                val complaint_status = parcel.readString()
                val next_date = parcel.readString()
                val company_visit = parcel.readString()
                val visit_type = parcel.readString()
                val meeting_time = parcel.readString()
                val warranty_type = parcel.readString()
                val action = parcel.readString()
                val complaint_description = parcel.readString()
                val brand = parcel.readString()
                val industry = parcel.readString()
                val status = parcel.readString()
                val service_status = parcel.readString()
                val next_time = parcel.readString()
                val checkin_time = parcel.readString()
                val checkin_address = parcel.readString()
                val checkin_latitude = parcel.readString()
                val checkin_longitude = parcel.readString()
                val status_checkin_time = parcel.readString()
                val types = parcel.readString()
                val status_checkin_address = parcel.readString()
                val status_checkin_latitude = parcel.readString()
                val status_checkin_longitude = parcel.readString()
                val status_checkout_time = parcel.readString()
                val status_checkout_address = parcel.readString()
                val status_checkout_latitude = parcel.readString()
                val status_checkout_longitude = parcel.readString()
                val reason = parcel.readString()
                val detail = parcel.readString()
                val p_o_detail = parcel.readString()
                val material_delivered = parcel.readString()
                val reject_reason = parcel.readString()
                val created = parcel.readString()
                val updated = parcel.readString()
                val otp = parcel.readString()
                val is_otp = parcel.readString()
                val verify_otp = parcel.readString()
                val customer_type = parcel.readString()
                val remarks = parcel.readString()
                val installation_date = parcel.readString()
                val warranty_duration = parcel.readString()
                val fax_no = parcel.readString()
                val pincode = parcel.readString()
                var address_details: ArrayList<FactoryAddressModel>? = null
                // A flag of 0 leaves the list null and reads nothing more for it, which matches
                // the single int writeToParcel writes for a null list. Any nonzero flag is treated
                // as present.
                if (parcel.readInt() != 0) {
                    // The size is read only when the list is present, and it sets how many element
                    // records are taken from the parcel next.
                    val size = parcel.readInt()
                    // The list is created with room for exactly size elements. The loop then adds
                    // that many, so a size of 0 gives an empty, non-null list.
                    val address_detail = ArrayList<FactoryAddressModel>(size)
                    for (i in 0 until size) {
                        // Address elements are built through the creator that parcelableCreator
                        // finds for FactoryAddressModel, not through a CREATOR field. That creator
                        // must read exactly the fields FactoryAddressModel.writeToParcel wrote, or
                        // the machine list that follows will start at the wrong point.
                        address_detail.add(parcelableCreator<FactoryAddressModel>().createFromParcel(parcel))
                    }
                    address_details = address_detail
                }
                var machine_details: ArrayList<MachineModel>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val machine_detail = ArrayList<MachineModel>(size)
                    for (i in 0 until size) {
                        // Each createFromParcel call reads exactly one machine record and advances
                        // the parcel past it, ready for the next element or the next list.
                        machine_detail.add(MachineModel.CREATOR.createFromParcel(parcel))
                    }
                    machine_details = machine_detail
                }
                var opportunity_details: ArrayList<OppurtunityModel>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val opportunity_detail = ArrayList<OppurtunityModel>(size)
                    for (i in 0 until size) {
                        opportunity_detail.add(OppurtunityModel.CREATOR.createFromParcel(parcel))
                    }
                    opportunity_details = opportunity_detail
                }
                var products_details: ArrayList<PrevProdSoldModel>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val products_detail = ArrayList<PrevProdSoldModel>(size)
                    for (i in 0 until size) {
                        products_detail.add(PrevProdSoldModel.CREATOR.createFromParcel(parcel))
                    }
                    products_details = products_detail
                }
                var potential_details: ArrayList<PotentialModel>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val potential_detail = ArrayList<PotentialModel>(size)
                    for (i in 0 until size) {
                        potential_detail.add(PotentialModel.CREATOR.createFromParcel(parcel))
                    }
                    potential_details = potential_detail
                }


                // The constructor is positional. The locals have to go in the declared parameter
                // order, which matches the write order, or values land in the wrong fields without
                // any error.
                return CustomerCnc(
                    id,
                    admin_id,
                    user_id,
                    sub_admin_id,
                    email,
                    company_name,
                    concerned_person,
                    company_address,
                    address1,
                    address2,
                    phone,
                    concerned_person_designation,
                    complaint_status,
                    next_date,
                    company_visit,
                    visit_type,
                    meeting_time,
                    warranty_type,
                    action,
                    complaint_description,
                    brand,
                    industry,
                    status,
                    service_status,
                    next_time,
                    checkin_time,
                    checkin_address,
                    checkin_latitude,
                    checkin_longitude,
                    status_checkin_time,
                    types,
                    status_checkin_address,
                    status_checkin_latitude,
                    status_checkin_longitude,
                    status_checkout_time,
                    status_checkout_address,
                    status_checkout_latitude,
                    status_checkout_longitude,
                    reason,
                    detail,
                    p_o_detail,
                    material_delivered,
                    reject_reason,
                    created,
                    updated,
                    otp,
                    is_otp,
                    verify_otp,
                    customer_type,
                    remarks,
                    installation_date,
                    warranty_duration,
                    fax_no,
                    pincode,
                    address_details,
                    machine_details,
                    opportunity_details,
                    products_details,
                    potential_details

                )
            }

            // Gives back an array of the requested length with every slot null, for the framework
            // to fill when it unparcels arrays of this type.
            override fun newArray(size: Int): Array<CustomerCnc?> {
                return arrayOfNulls(size)
            }
        }
    }

}
