/*
 * Declares one interface for the daily report form. Its implementer receives a click handler, one
 * bulk submit that carries every form field, progress and lifecycle hooks, and over thirty
 * per-field error callbacks. Only onClickAttachment is abstract, so an implementer compiles after
 * overriding just that one. Any other member it leaves alone does nothing when called. Most error
 * callbacks take a nullable String, and three take a StringBuilder instead.
 */
package cylanor.chase.employee.callback

/**
 * Callback for the daily report screen, invoked when the user taps to add an attachment.
 * The other members, with empty defaults, are how the daily report's view model reports per-field
 * errors and the form back to DailyReportActivity.
 */
interface DailyReportContract {
    fun onClickAttachment()

    fun displayError(error: String?) {}
    /**
     * Every form value is a positional parameter, and nearly all are typed String, so swapping two
     * of them in a call still compiles; callers and implementers must keep this exact order. Only
     * the follow-up date and time, rshId and asmId may be null. The three attachment id lists are
     * passed as mutable ArrayLists.
     */
    fun submitAppointment(status: String, description: String, nextFollowUpDate: String?, nextFollowUpTime: String?, reasonNotInterested: String, currentProductsStringId: String, presentationLetter: String, letterOfCredit: String, transactionId: String, codeNumbers: String, probableClosingDate: String, comments: String, countryId: String, stateId: String, districtId: String, villageName: String, objectiveOfCall: String, noAdherenceOfPlan: String, detailsMadeAsPlan: String, actualCallDetails: String, segment: String, callSummary: String, chequeType: String, gstStatus: String, gstNo: String, fssaiLicenseStatus: String, fssaiLicenseNo: String, shopEstablishmentCertificateStatus: String, shopEstablishmentCertificateNo: String, outletType: String, altMobileNo: String, landmark: String, pinCode: String, aadharCard: String, chequeIssueDate: String, chequeBank: String, chequeBankIfsc: String, sNextChequeDate: String, registerFormNo: String, clientId: String, establishmentAttachmentId: ArrayList<String>, aadharNoAttachmentId: ArrayList<String>, chequeAttachmentId: ArrayList<String>, chequeAmount: String, chequeBranch: String, rshId: String?, asmId: String?) {}
    fun hideProgressBar() {}
    /** Called when the screen's views go away. */
    fun onDestroyView() {}
    fun isChanged(changed: String?) {}

    fun onErrorForOrdersRegistered(orderError: String?) {}
    /**
     * Several error callbacks name their parameter isChecked but type it String?, so callers pass
     * text here, not a Boolean.
     */
    fun onCheckedErrorForSegment(isChecked: String?) {}
    fun onDetailsAsPerPlanError(isChecked: String?) {}
    fun onSummaryError(error: String?) {}
    fun onCallActualError(error: String?) {}
    fun onNoAdherencePlan(error: String?) {}
    fun onCallObjectiveError(error: String?) {}
    fun onErrorForAltMob(error: String?) {}
    fun onErrorForLandmark(error: String?) {}
    fun onErrorForPincode(error: String?) {}
    fun onErrorForOutlet(isChecked: String?) {}
    fun onErrorForShopEstablishmentNo(error: String?) {}
    fun onErrorForShopEstablishmentStatus(isChecked: String?) {}
    fun onErrorForFssaiNo(error: String?) {}
    fun onErrorForFssaiStatus(isChecked: String?) {}
    fun onErrorForGstNo(error: String?) {}
    fun onErrorForGstStatus(isChecked: String?) {}
    fun onErrorChequeType(isChecked: String?) {}
    fun onErrorRegisterationFormNo(error: String?) {}
    fun onErrorForProductsOrdered(error: String?) {}
    fun onErrorForCommentsOfVisit(error: String?) {}
    fun onErrorForTransactionId(error: String?) {}
    /**
     * This callback, onErrorForCOCType and onErrorForDailyReport take a non-null StringBuilder, so
     * callers cannot pass null and the implementer receives the builder itself rather than a
     * finished String.
     */
    fun onErrorForPresentationLetterView(error: StringBuilder) {}
    fun onErrorForReasonNotInterested(string: String?) {}
    fun onErrorForLocationState(isChecked: String?) {}
    fun onErrorForLocationCity(error: String?) {}
    fun onErrorForLocationVillage(isChecked: String?) {}
    fun onErrorForCOCType(error: StringBuilder) {}
    fun onErrorForDailyReport(error: StringBuilder) {}
    fun onErrorForCountry(error: String?) {}
    fun onErrorForCodeNumbers(error: String?) {}
    fun onErrorForNextDate(error: String?) {}
    fun onErrorForNextTime(error: String?) {}
}
