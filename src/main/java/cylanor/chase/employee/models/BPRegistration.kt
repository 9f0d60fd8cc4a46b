/*
 * Holds one registration record whose fields carry the JSON names given by the Gson annotations;
 * every field is a nullable string except two nested lists. The record can travel through Android
 * Parcels: writeToParcel writes each field in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order, so the two sequences must always change together. Each nested
 * list is stored as a presence flag, then a count, then the items, and each item writes and reads
 * itself through its own Parcelable code. DIFF_CALLBACK lets a DiffUtil-driven list match rows by
 * id and redraw a row when any field differs.
 */
package cylanor.chase.employee.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.models.Allowance.Attachment
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter defaults to null, so a record can be built from any subset of
 * fields. Being a data class, its equals covers all of these properties, and DIFF_CALLBACK relies
 * on that equals.
 */
data class BPRegistration(

    @SerializedName("residence_type")
    val residenceType: String? = null,

    @SerializedName("is_driving_licence")
    val isDrivingLicence: String? = null,

    @SerializedName("remaining_emi")
    val remainingEmi: String? = null,

    @SerializedName("bp_code")
    val bpCode: String? = null,

    @SerializedName("pan_no")
    val panNo: String? = null,

    @SerializedName("licence_details")
    val licenceDetails: String? = null,

    @SerializedName("nominee_name")
    val nomineeName: String? = null,

    @SerializedName("form_type")
    val formType: String? = null,

    @SerializedName("firm_type")
    val firmType: String? = null,

    @SerializedName("branch")
    val branch: String? = null,

    @SerializedName("monthly_revenue_credit")
    val monthlyRevenueCredit: String? = null,

    @SerializedName("credit_purchase")
    val creditPurchase: String? = null,

    @SerializedName("checkout_lat")
    val checkoutLat: String? = null,

    @SerializedName("owned_laptop")
    val ownedLaptop: String? = null,

    @SerializedName("gst_no")
    val gstNo: String? = null,

    @SerializedName("form_attachments")
    val formAttachments: List<Attachment>? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("residence")
    val residence: String? = null,

    @SerializedName("anniversary_date")
    val anniversaryDate: String? = null,

    @SerializedName("area")
    val area: String? = null,

    @SerializedName("checkout_address")
    val checkoutAddress: String? = null,

    @SerializedName("checkin_time")
    val checkinTime: String? = null,

    @SerializedName("ongoing_emi")
    val ongoingEmi: String? = null,

    @SerializedName("ceilling_height")
    val ceillingHeight: String? = null,

    @SerializedName("created")
    val created: String? = null,

    @SerializedName("monthly_income")
    val monthlyIncome: String? = null,

    @SerializedName("shop_name")
    val shopName: String? = null,

    @SerializedName("ifsc_code")
    val ifscCode: String? = null,

    @SerializedName("shop_size")
    val shopSize: String? = null,

    @SerializedName("qualification")
    val qualification: String? = null,

    @SerializedName("nationality")
    val nationality: String? = null,

    @SerializedName("bp_address")
    val bpAddress: String? = null,

    @SerializedName("employee_id")
    val employeeId: String? = null,

    @SerializedName("admin_id")
    val adminId: String? = null,

    @SerializedName("updated")
    val updated: String? = null,

    @SerializedName("email_id")
    val emailId: String? = null,

    @SerializedName("members_in_family")
    val membersInFamily: String? = null,

    @SerializedName("no_of_dependants")
    val noOfDependants: String? = null,

    @SerializedName("attachments")
    val attachments: String? = null,

    @SerializedName("checkin_lon")
    val checkinLon: String? = null,

    @SerializedName("date_of_birth")
    val dateOfBirth: String? = null,

    @SerializedName("remaining_amount")
    val remainingAmount: String? = null,

    @SerializedName("monthly_amount")
    val monthlyAmount: String? = null,

    @SerializedName("mobile_no")
    val mobileNo: String? = null,

    @SerializedName("ongoing_loan")
    val ongoingLoan: String? = null,

    @SerializedName("tin_no")
    val tinNo: String? = null,

    @SerializedName("monthly_revenue_cash")
    val monthlyRevenueCash: String? = null,

    @SerializedName("family_info")
    val familyInfo: List<FamilyInfoItem>? = null,

    @SerializedName("signature_id")
    val signatureId: String? = null,

    @SerializedName("differently_abled")
    val differentlyAbled: String? = null,

    @SerializedName("cash_purchase")
    val cashPurchase: String? = null,

    @SerializedName("business_type")
    val businessType: String? = null,

    @SerializedName("nominee_dob")
    val nomineeDob: String? = null,

    @SerializedName("bank_name")
    val bankName: String? = null,

    @SerializedName("aadhar_no")
    val aadharNo: String? = null,

    @SerializedName("sr_citizen")
    val srCitizen: String? = null,

    @SerializedName("al_no")
    val alNo: String? = null,

    @SerializedName("bank_acc_no")
    val bankAccNo: String? = null,

    @SerializedName("total_monthly_customers")
    val totalMonthlyCustomers: String? = null,

    @SerializedName("acc_holder_name")
    val accHolderName: String? = null,

    @SerializedName("deposit_amount")
    val depositAmount: String? = null,

    @SerializedName("tan_no")
    val tanNo: String? = null,

    @SerializedName("checkout_lon")
    val checkoutLon: String? = null,

    @SerializedName("differently_abled_specify")
    val differentlyAbledSpecify: String? = null,

    @SerializedName("length")
    val length: String? = null,

    @SerializedName("passport_no")
    val passportNo: String? = null,

    @SerializedName("signature_image")
    val signatureImage: String? = null,

    @SerializedName("any_licence")
    val anyLicence: String? = null,

    @SerializedName("checkin_lat")
    val checkinLat: String? = null,

    @SerializedName("marital_status")
    val maritalStatus: String? = null,

    @SerializedName("bp_name")
    val bpName: String? = null,

    @SerializedName("monthly_revenue_card_online")
    val monthlyRevenueCardOnline: String? = null,

    @SerializedName("nominee_relation")
    val nomineeRelation: String? = null,

    @SerializedName("internet_connection")
    val internetConnection: String? = null,

    @SerializedName("deposit_details")
    val depositDetails: String? = null,

    @SerializedName("driving_licence_details")
    val drivingLicenceDetails: String? = null,

    @SerializedName("checkout_time")
    val checkoutTime: String? = null,

    @SerializedName("shop_type")
    val shopType: String? = null,

    @SerializedName("width")
    val width: String? = null,

    @SerializedName("ongoing_amount")
    val ongoingAmount: String? = null,

    @SerializedName("daily_customers")
    val dailyCustomers: String? = null,

    @SerializedName("checkin_address")
    val checkinAddress: String? = null
) : Parcelable {
    // Returning 0 declares that the parcel holds no file descriptors, since only strings, ints and
    // nested Parcelables are written.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the fields strictly in the order createFromParcel reads them, because a Parcel has no
    // field names and is read back purely by position. Inserting, removing or moving one write
    // without the matching read shifts every later value into the wrong property, or misreads a
    // string slot as a list flag. Example: writing gstNo after formAttachments would make
    // createFromParcel read gstNo's bytes as the formAttachments flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, and readString gives null back for it, so a null field
        // survives the round trip without any separate flag.
        dest.writeString(this.residenceType)
        dest.writeString(this.isDrivingLicence)
        dest.writeString(this.remainingEmi)
        dest.writeString(this.bpCode)
        dest.writeString(this.panNo)
        dest.writeString(this.licenceDetails)
        dest.writeString(this.nomineeName)
        dest.writeString(this.formType)
        dest.writeString(this.firmType)
        dest.writeString(this.branch)
        dest.writeString(this.monthlyRevenueCredit)
        dest.writeString(this.creditPurchase)
        dest.writeString(this.checkoutLat)
        dest.writeString(this.ownedLaptop)
        dest.writeString(this.gstNo)
        // A 0/1 flag marks whether the list is present, followed by its size and items
        if (this.formAttachments == null) {
            // Flag 0 alone stands for a null list, and nothing else is written for this field.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A non-empty list of two attachments is written as 1, 2, then the two attachment
            // bodies. An empty list is written as 1, 0 and reads back as an empty list rather than
            // null, so null and empty stay distinct.
            val formAttachmentsSize: Int = this.formAttachments.size
            dest.writeInt(formAttachmentsSize)
            for (i in 0 until formAttachmentsSize) {
                // Each attachment appends its own fields at this point. The reader must therefore
                // use a creator that consumes exactly what Attachment.writeToParcel produces.
                this.formAttachments[i].writeToParcel(dest, flags)
            }
        }
        // The plain string fields continue here in the same order as the named arguments in
        // createFromParcel.
        dest.writeString(this.id)
        dest.writeString(this.residence)
        dest.writeString(this.anniversaryDate)
        dest.writeString(this.area)
        dest.writeString(this.checkoutAddress)
        dest.writeString(this.checkinTime)
        dest.writeString(this.ongoingEmi)
        dest.writeString(this.ceillingHeight)
        dest.writeString(this.created)
        dest.writeString(this.monthlyIncome)
        dest.writeString(this.shopName)
        dest.writeString(this.ifscCode)
        dest.writeString(this.shopSize)
        dest.writeString(this.qualification)
        dest.writeString(this.nationality)
        dest.writeString(this.bpAddress)
        dest.writeString(this.employeeId)
        dest.writeString(this.adminId)
        dest.writeString(this.updated)
        dest.writeString(this.emailId)
        dest.writeString(this.membersInFamily)
        dest.writeString(this.noOfDependants)
        dest.writeString(this.attachments)
        dest.writeString(this.checkinLon)
        dest.writeString(this.dateOfBirth)
        dest.writeString(this.remainingAmount)
        dest.writeString(this.monthlyAmount)
        dest.writeString(this.mobileNo)
        dest.writeString(this.ongoingLoan)
        dest.writeString(this.tinNo)
        dest.writeString(this.monthlyRevenueCash)
        // familyInfo uses the same flag, count and items layout as formAttachments. Its items are
        // read back through FamilyInfoItem.CREATOR.
        if (this.familyInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val familyInfoSize: Int = this.familyInfo.size
            dest.writeInt(familyInfoSize)
            for (i in 0 until familyInfoSize) {
                // The flags value received by writeToParcel is passed on unchanged to each nested
                // item.
                this.familyInfo[i].writeToParcel(dest, flags)
            }
        }
        dest.writeString(this.signatureId)
        dest.writeString(this.differentlyAbled)
        dest.writeString(this.cashPurchase)
        dest.writeString(this.businessType)
        dest.writeString(this.nomineeDob)
        dest.writeString(this.bankName)
        dest.writeString(this.aadharNo)
        dest.writeString(this.srCitizen)
        dest.writeString(this.alNo)
        dest.writeString(this.bankAccNo)
        dest.writeString(this.totalMonthlyCustomers)
        dest.writeString(this.accHolderName)
        dest.writeString(this.depositAmount)
        dest.writeString(this.tanNo)
        dest.writeString(this.checkoutLon)
        dest.writeString(this.differentlyAbledSpecify)
        dest.writeString(this.length)
        dest.writeString(this.passportNo)
        dest.writeString(this.signatureImage)
        dest.writeString(this.anyLicence)
        dest.writeString(this.checkinLat)
        dest.writeString(this.maritalStatus)
        dest.writeString(this.bpName)
        dest.writeString(this.monthlyRevenueCardOnline)
        dest.writeString(this.nomineeRelation)
        dest.writeString(this.internetConnection)
        dest.writeString(this.depositDetails)
        dest.writeString(this.drivingLicenceDetails)
        dest.writeString(this.checkoutTime)
        dest.writeString(this.shopType)
        dest.writeString(this.width)
        dest.writeString(this.ongoingAmount)
        dest.writeString(this.dailyCustomers)
        // This must stay the last write, because checkinAddress is the last value createFromParcel
        // reads.
        dest.writeString(this.checkinAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BPRegistration> = object :
            Parcelable.Creator<BPRegistration> {
            // Rebuilds the record by reading the parcel in the order writeToParcel wrote it.
            // Kotlin evaluates named arguments in the order they appear at the call site, not in
            // the order of the constructor's parameters. So the order of the arguments below is
            // the read order, and it must match the write sequence line for line.
            override fun createFromParcel(source: Parcel): BPRegistration {
                return BPRegistration(
                    residenceType = source.readString(),
                    isDrivingLicence = source.readString(),
                    remainingEmi = source.readString(),
                    bpCode = source.readString(),
                    panNo = source.readString(),
                    licenceDetails = source.readString(),
                    nomineeName = source.readString(),
                    formType = source.readString(),
                    firmType = source.readString(),
                    branch = source.readString(),
                    monthlyRevenueCredit = source.readString(),
                    creditPurchase = source.readString(),
                    checkoutLat = source.readString(),
                    ownedLaptop = source.readString(),
                    gstNo = source.readString(),
                    formAttachments =
                    if (source.readInt() == 0) {
                        // The first readInt consumes the presence flag; 0 means the writer stored
                        // a null list.
                        null
                    } else {
                        // The list is built fresh on every read. A flag of 1 followed by a count
                        // of 0 yields an empty list, which matches what an empty list was written
                        // as.
                        mutableListOf<Attachment>().apply {
                            // The second readInt is the item count, and repeat runs the read loop
                            // exactly that many times. Each pass consumes one attachment's worth
                            // of data from the parcel.
                            repeat(source.readInt()) {
                                // parcelableCreator looks up Attachment's Parcelable creator, so
                                // the bytes are decoded by whatever code Attachment uses to
                                // describe its own layout.
                                add(parcelableCreator<Attachment>().createFromParcel(source))
                            }
                        }
                    },
                    id = source.readString(),
                    residence = source.readString(),
                    anniversaryDate = source.readString(),
                    area = source.readString(),
                    checkoutAddress = source.readString(),
                    checkinTime = source.readString(),
                    ongoingEmi = source.readString(),
                    ceillingHeight = source.readString(),
                    created = source.readString(),
                    monthlyIncome = source.readString(),
                    shopName = source.readString(),
                    ifscCode = source.readString(),
                    shopSize = source.readString(),
                    qualification = source.readString(),
                    nationality = source.readString(),
                    bpAddress = source.readString(),
                    employeeId = source.readString(),
                    adminId = source.readString(),
                    updated = source.readString(),
                    emailId = source.readString(),
                    membersInFamily = source.readString(),
                    noOfDependants = source.readString(),
                    attachments = source.readString(),
                    checkinLon = source.readString(),
                    dateOfBirth = source.readString(),
                    remainingAmount = source.readString(),
                    monthlyAmount = source.readString(),
                    mobileNo = source.readString(),
                    ongoingLoan = source.readString(),
                    tinNo = source.readString(),
                    monthlyRevenueCash = source.readString(),
                    familyInfo =
                    if (source.readInt() == 0) {
                        // Same flag check as formAttachments: a 0 flag means familyInfo was null
                        // when written.
                        null
                    } else {
                        mutableListOf<FamilyInfoItem>().apply {
                            // Reads the count written before the family items. The count is taken
                            // only after the flag was 1.
                            repeat(source.readInt()) {
                                // FamilyInfoItem.CREATOR reads back exactly the fields that
                                // FamilyInfoItem.writeToParcel appended in the writer's loop.
                                add(FamilyInfoItem.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    signatureId = source.readString(),
                    differentlyAbled = source.readString(),
                    cashPurchase = source.readString(),
                    businessType = source.readString(),
                    nomineeDob = source.readString(),
                    bankName = source.readString(),
                    aadharNo = source.readString(),
                    srCitizen = source.readString(),
                    alNo = source.readString(),
                    bankAccNo = source.readString(),
                    totalMonthlyCustomers = source.readString(),
                    accHolderName = source.readString(),
                    depositAmount = source.readString(),
                    tanNo = source.readString(),
                    checkoutLon = source.readString(),
                    differentlyAbledSpecify = source.readString(),
                    length = source.readString(),
                    passportNo = source.readString(),
                    signatureImage = source.readString(),
                    anyLicence = source.readString(),
                    checkinLat = source.readString(),
                    maritalStatus = source.readString(),
                    bpName = source.readString(),
                    monthlyRevenueCardOnline = source.readString(),
                    nomineeRelation = source.readString(),
                    internetConnection = source.readString(),
                    depositDetails = source.readString(),
                    drivingLicenceDetails = source.readString(),
                    checkoutTime = source.readString(),
                    shopType = source.readString(),
                    width = source.readString(),
                    ongoingAmount = source.readString(),
                    dailyCustomers = source.readString(),
                    checkinAddress = source.readString()
                )
            }

            // Supplies a typed array of the requested size, filled with nulls, for callers that
            // unparcel arrays of records.
            override fun newArray(size: Int): Array<BPRegistration?> = arrayOfNulls(size)
        }

        /**
         * Used by DiffUtil-based list adapters to work out which rows moved, were added or
         * removed, or need redrawing when a new list of registrations arrives.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<BPRegistration> =
            object : DiffUtil.ItemCallback<BPRegistration>() {
                // Decides whether two records stand for the same row. DiffUtil calls
                // areContentsTheSame only for pairs that pass this check.
                override fun areItemsTheSame(
                    oldItem: BPRegistration,
                    newItem: BPRegistration
                ): Boolean {
                    // Identity rests on id alone, so a record whose other fields change keeps its
                    // row. Two records that both have a null id also compare as the same item
                    // here.
                    return oldItem.id == newItem.id
                }

                // Uses data class equality, so a change in any field, including either list, marks
                // the row for redraw. For the lists, List.equals compares elements in order using
                // the element classes' own equals.
                override fun areContentsTheSame(oldItem: BPRegistration, newItem: BPRegistration) =
                    oldItem == newItem
            }
    }
}
