/*
 * Declares the HTTP contract between the app and its backend for attendance, employees and
 * sub-admins, leave, allowances, appointments and sales visits, tasks and targets, notices, chat,
 * services, BP registration forms and report exports. Retrofit turns each method into one request
 * at a path relative to the base URL configured on the Retrofit instance. Most methods send form
 * fields; multipart methods mix named text parts with file parts; four methods post a whole
 * request object as the body; GET methods put their arguments in the query string. Form-encoded
 * methods cannot carry files, so their image, attachment and signature values are text ids, and
 * files travel only in the multipart methods. Results come back either as a Call, which the caller
 * must execute or enqueue, or as an RxJava 2 Observable or Maybe, which need an RxJava 2 call
 * adapter registered on the Retrofit instance. Several methods share one server path and differ
 * only in the keys sent or the model the reply is parsed into.
 */
package cylanor.chase.employee.api

import com.google.gson.JsonObject

import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import cylanor.chase.employee.admin.AdminLocationResponse
import cylanor.chase.employee.admin.AdminShiftResponse
import cylanor.chase.employee.adpaters.RecentPanicBase
import cylanor.chase.employee.models.AddEmployeeAttachment
import cylanor.chase.employee.models.AddFeedbackRequest
import cylanor.chase.employee.models.Allowance.Allowance
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.Allowance.CompleteAllowance
import cylanor.chase.employee.models.BPRegistrationResponse
import cylanor.chase.employee.models.BPRegistrationSingleResponse
import cylanor.chase.employee.models.BTLResponse
import cylanor.chase.employee.models.BaseAdminDashboardCompleteCount
import cylanor.chase.employee.models.BasePojo
import cylanor.chase.employee.models.BaseResWp
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.BaseResponseDummy
import cylanor.chase.employee.models.BranchPojo
import cylanor.chase.employee.models.ChatResponse
import cylanor.chase.employee.models.CheckOut
import cylanor.chase.employee.models.CheckResponse
import cylanor.chase.employee.models.ClientListResponse
import cylanor.chase.employee.models.CommonSelectionModel
import cylanor.chase.employee.models.CreateSupportChatResponse
import cylanor.chase.employee.models.DCRPrdctRes
import cylanor.chase.employee.models.DailyAttendance
import cylanor.chase.employee.models.DailySalesRprtBR
import cylanor.chase.employee.models.EditEmployee
import cylanor.chase.employee.models.EmailRequest
import cylanor.chase.employee.models.ExportResponse
import cylanor.chase.employee.models.FeedbackBase
import cylanor.chase.employee.models.GeofencingData
import cylanor.chase.employee.models.GetAction
import cylanor.chase.employee.models.GetAttendance
import cylanor.chase.employee.models.GetAttendanceExport
import cylanor.chase.employee.models.GetBrands
import cylanor.chase.employee.models.GetCompalintStatus
import cylanor.chase.employee.models.GetConversation
import cylanor.chase.employee.models.GetCustomersCnc
import cylanor.chase.employee.models.GetEmployeeeAssignedLocation
import cylanor.chase.employee.models.GetGeofencingData
import cylanor.chase.employee.models.GetIndustryType
import cylanor.chase.employee.models.GetLiaisonModel
import cylanor.chase.employee.models.GetLiaisonVisitList
import cylanor.chase.employee.models.GetLocationUpdate
import cylanor.chase.employee.models.GetQuotation
import cylanor.chase.employee.models.GetServiceList
import cylanor.chase.employee.models.GetStatus
import cylanor.chase.employee.models.GetVisitTypes
import cylanor.chase.employee.models.History
import cylanor.chase.employee.models.HolidayModel
import cylanor.chase.employee.models.HospitalResponse
import cylanor.chase.employee.models.IchhapurtiCustomerResponse
import cylanor.chase.employee.models.LeadCountResponse
import cylanor.chase.employee.models.LeadResponse
import cylanor.chase.employee.models.LeaveResponse
import cylanor.chase.employee.models.LeaveTypeResponse
import cylanor.chase.employee.models.LocationHistoryResponse
import cylanor.chase.employee.models.LocationResponse
import cylanor.chase.employee.models.Login
import cylanor.chase.employee.models.ManagerBase
import cylanor.chase.employee.models.MedicalSalesResponse
import cylanor.chase.employee.models.OfflineLocationRequest
import cylanor.chase.employee.models.OverallTargetResponse
import cylanor.chase.employee.models.PostHelpRequest
import cylanor.chase.employee.models.PostPictureWitAttendanceResp
import cylanor.chase.employee.models.ProductListResponse
import cylanor.chase.employee.models.RegDoneGrandTotal
import cylanor.chase.employee.models.ResignationResponse
import cylanor.chase.employee.models.RouteListResponse
import cylanor.chase.employee.models.SalesList
import cylanor.chase.employee.models.SerialResponse
import cylanor.chase.employee.models.ServiceResponse
import cylanor.chase.employee.models.SingleAttachment
import cylanor.chase.employee.models.SingleTaskResponse
import cylanor.chase.employee.models.SubadminAttendance
import cylanor.chase.employee.models.Subscription
import cylanor.chase.employee.models.SupportChatResponse
import cylanor.chase.employee.models.SupportChatUsersResponse
import cylanor.chase.employee.models.TaskResponse
import cylanor.chase.employee.models.TodayAppointment
import cylanor.chase.employee.models.TodaySalesAppointment
import cylanor.chase.employee.models.TransportModesResponse
import cylanor.chase.employee.models.UpdateTaskRequest
import cylanor.chase.employee.models.admin.EmployeeListResponse
import cylanor.chase.employee.models.admin.EmployeeResponse
import cylanor.chase.employee.models.admin.LoginEmployee
import cylanor.chase.employee.models.admin.RegisterEmployee
import cylanor.chase.employee.models.admin.SubAdminModel
import cylanor.chase.employee.models.appointmentdetail.AppointmentDetail
import cylanor.chase.employee.models.completeLists.CompleteClientList
import cylanor.chase.employee.models.completeLists.CompleteGetLeave
import cylanor.chase.employee.models.completeLists.CompleteTarget
import cylanor.chase.employee.models.completeLists.CompleteTask
import cylanor.chase.employee.models.completeLists.QuotationListComplete
import cylanor.chase.employee.models.noticeboard.NoticeList
import cylanor.chase.employee.models.noticeboard.NoticeViewResponse
import cylanor.chase.employee.models.subadmin.LoginSubAdmin
import cylanor.chase.employee.models.subadmin.SubAdminList
import cylanor.chase.employee.models.target.AddTarget
import cylanor.chase.employee.models.target.GetTarget
import cylanor.chase.employee.models.user.UserDetail

interface EmployeeRecordApi {

    /**
     * Registers a tracked employee and parses the reply into RegisterEmployee. Validation flags
     * such as iemi_number_validation, sim_number_validation, face_validation and selfie_validation
     * are required strings, so every call sets all of them. Nullable entries such as sim_number,
     * salary, branch and shift_id drop out of the body when null, so the key is missing rather
     * than blank. The adhar_att_id, pan_att_id, passport_att_id and image values are ids as text.
     * Returned as a Call, so nothing goes out until execute or enqueue, and each Call object can
     * run only once; clone it to retry.
     */
    @FormUrlEncoded
    @POST("register_tracker_user")
    fun registerEmployee(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("phone") mobNum: String,
        @Field("reg_id") regID: String,
        @Field("device_type") deviceID: String,
        @Field("designation") designation: String,
        @Field("sim_number") sim: String?,
        @Field("iemi_number") imei: String?,
        @Field("iemi_number_validation") isImeiOn: String,
        @Field("sim_number_validation") isSimOn: String,
        @Field("face_validation") isFaceOn: String,
        @Field("address") address: String,
        @Field("admin_id") empAdminId: String,
        @Field("salary") salary: String?,
        @Field("casual_leave") casualLeaves: String?,
        @Field("medical_leave") medicalLeaves: String?,
        @Field("carry_forward_leaves") isLeaveCarryForOn: String,
        @Field("required_routeplan") isRoutePlanOn: String,
        @Field("emp_id") customEmpId: String?,
        @Field("admin_type") reqFrom: String,
        @Field("sub_admin_id") reqForId: String?,
        @Field("selfie_validation") isSelfieOn: String,
        @Field("branch") branch: String?,
        @Field("date_of_joining") dateOfJoining: String?,
        @Field("adhar") adhaar: String?,
        @Field("pan") pan: String?,
        @Field("passport") passport: String?,
        @Field("adhar_att_id") idOFAdhaar: String,
        @Field("pan_att_id") idofPan: String,
        @Field("passport_att_id") idofPassport: String,
        @Field("shift_id") shiftId: String?,
        @Field("image") proPicId: String,
        @Field("reporting_man_level_1") reportingManLevel1: String?,
        @Field("reporting_man_level_2") reportingManLevel2: String?,
        @Field("department_id") departmentId: String?,
        @Field("required_meter_reading") isReadingOn: String
    ): Call<RegisterEmployee>



    /**
     * Employee login as a Call<LoginEmployee>; username, password and reg_id are each omitted when
     * null, so a null credential means that key is absent from the body, while device_type is
     * always present.
     */
    @FormUrlEncoded
    @POST("employee_login")
    fun loginEmployee(
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("reg_id") regId: String?,
        @Field("device_type") deviceType: String
    ): Call<LoginEmployee>

    /**
     * Targets for one employee; employee_id is the only field, so passing null posts a form with
     * no fields at all.
     */
    @FormUrlEncoded
    @POST("get_target")
    fun getTarget(@Field("employee_id") employeeId: String?
    ):Call<GetTarget>

    /**
     * Sub-employee login on its own path with the same four keys as loginEmployee; the reply
     * parses into LoginSubAdmin, and a null username, password or reg_id leaves that key out.
     */
    @FormUrlEncoded
    @POST("sub_employee_login")
    fun loginSubAdmin(
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("reg_id") reg_id: String?,
        @Field("device_type") device_type: String
    ):Call<LoginSubAdmin>

    /**
     * Feedback for a user and type as an Observable, which emits the parsed FeedbackBase once and
     * completes, or signals onError for a network failure or a non-2xx status.
     */
    @FormUrlEncoded
    @POST("get_feedback")
    fun feedback(
        @Field("user_id") user_id: String?,
        @Field("type") type: String

    ): Observable<FeedbackBase>

    /**
     * Creates a sub-employee with a permission set. Each is_* value is a required String, so every
     * flag must be given on every call. employee_ids and branch_id are single strings, omitted
     * when null; if several employees are meant, the caller packs them into that one value.
     * updateSubAdmin sends the same flag set for edits, so a new flag added here needs a matching
     * field there for edits to carry it.
     */
    @FormUrlEncoded
    @POST("add_sub_empoyee")
    fun addSubAdmin(
        @Field("admin_id") admin_id: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("reg_id") reg_id: String,
        @Field("address") address: String,
        @Field("designation") designation: String,
        @Field("device_type") device_type: String,
        @Field("is_ta_da") isTaDa: String,
        @Field("is_leave") isLeave: String,
        @Field("is_history") isHistory: String,
        @Field("is_notice") isNotice: String,
        @Field("is_consolidate") isConsolidate: String,
        @Field("is_route_plan") isRoute: String,
        @Field("employee_ids") employeeIds: String?,
        @Field("branch_id") branch_id: String?,
        @Field("is_service") isService: String,
        @Field("is_task_target") isTaskTarget: String,
        @Field("is_shift") isShift: String,
        @Field("is_assign_location") isAssignLocation: String
    ):
            Call<BaseResponse>

    /**
     * Sub-admin attendance for one date; date is required, while user_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("get_subadmin_attendence")
    fun getSubadminAttendence(
            @Field("user_id") user_id: String?,
            @Field("date") date: String
    ): Observable<SubadminAttendance>

    /**
     * Sub-employees for a user with an optional search; a null search leaves the search key out of
     * the body.
     */
    @FormUrlEncoded
    @POST("sub_employee_list")
    fun subAdminList(
        @Field("user_id") user_id: String?, @Field("search") search: String?
    ): Observable<SubAdminList>

    /**
     * get_industry is shared by getBrandType, getIndustryType, getActionList, getComplaintList and
     * getStatus; only the type value, plus admin_id for two of them, differs between the requests,
     * and each method parses the reply into its own model, here GetBrands.
     */
    @FormUrlEncoded
    @POST("get_industry")
    fun getBrandType(
        @Field("type") type: String
    ): Observable<GetBrands>

    /**
     * Same request as getBrandType but the reply is mapped onto GetIndustryType, so the caller
     * must pair the type value with the method whose model matches what comes back.
     */
    @FormUrlEncoded
    @POST("get_industry")
    fun getIndustryType(
        @Field("type") type: String
    ): Observable<GetIndustryType>

    /**
     * Paged resignation list. With the defaults, getResignation(userId, type) posts start=1 and
     * limit=10; the Int limit becomes its decimal text in the form body, and a null userId drops
     * user_id.
     */
    @FormUrlEncoded
    @POST("get_resignation")
    fun getResignation(
        @Field("user_id") userId: String?,
        @Field("type") type: String,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<ResignationResponse>

    /**
     * Posts a status and reason for one resignation; both are required, and the reply parses into
     * the same ResignationResponse as the list call.
     */
    @FormUrlEncoded
    @POST("update_resignation_status")
    fun respondResignation(
        @Field("resignation_id") resignationId: String?,
        @Field("status") status: String,
        @Field("reason") reason: String
    ): Observable<ResignationResponse>

    /**
     * Multipart resignation: each text value is a named RequestBody part, and each element of
     * attachment becomes its own part after employee_id, in parameter order. File parts carry no
     * name in the annotation, so the field name the server reads comes from how each
     * MultipartBody.Part was built; an empty list adds no file parts.
     */
    @Multipart
    @POST("resignation_form")
    fun resignationForm(
        @Part("releaving_date") relivingDate: RequestBody,
        @Part("reason") reason: RequestBody,
        @Part("official_duties_adjusted") officialDutiesAdjusted: RequestBody,
        @Part("employee_id") employeeId: RequestBody,
        @Part attachment: List<MultipartBody.Part>
    ): Observable<BaseAdminDashboardCompleteCount>

    /**
     * Password reset request for one email address; the single field is required and the result
     * arrives as an Observable<BaseResponse>.
     */
    @FormUrlEncoded
    @POST("forget_password")
    fun forgotPassword(
        @Field("email") email: String
    ):
            Observable<BaseResponse>


    /**
     * Logout posts the camel-case key userId, unlike the user_id used by most calls here; a null
     * userId drops it and type is always sent.
     */
    @FormUrlEncoded
    @POST("logout")
    fun logoutEmployee(
        @Field("userId") userId: String?,
        @Field("type") type: String
    ): Call<SubAdminModel>

    /**
     * Attendance status for a user on a date from get_attendence_status_new; as a Call, the caller
     * picks synchronous execute or asynchronous enqueue.
     */
    @FormUrlEncoded
    @POST("get_attendence_status_new")
    fun checkStatus(
        @Field("user_id") userid: String?,
        @Field("date") date: String
    ): Call<CheckResponse>

    /**
     * Attendance check-in. Location text, coordinates, image id, shift, route plan and attachments
     * are nullable and omitted when null, so a check-in without a position still sends a request.
     * checkin_image_id and checkin_attachments are ids, not files. meter_reading,
     * attendance_status, field_work and checkin_stockist_visit are required and always sent.
     * checkOutApi is the matching checkout and identifies the record by attendence_id rather than
     * user_id.
     */
    @FormUrlEncoded
    @POST("mark_attendence")
    fun markAttendanceApi(
            @Field("user_id") userid: String?,
            @Field("checkin_location") location: String?,
            @Field("checkin_latitude") latitude: String?,
            @Field("checkin_longitude") longitude: String?,
            @Field("checkin_image_id") imageId: String?,
            @Field("shift_id") shift_id: String?,
            @Field("shift_type") shift_type: String?,
            @Field("route_plan") routePlan: String?,
            @Field("checkin_stockist_visit") stockist_visit: String,
            @Field("checkin_attachments") checkin_attachments: String?,
            @Field("meter_reading") meter_reading :String,
            @Field("attendance_status") attendance_status :String,
            @Field("field_work") field_work :String
    ):
            Call<DailyAttendance>

    /**
     * Customer list for one admin as a Maybe, which delivers the parsed body once through
     * onSuccess or fails through onError; it never emits twice.
     */
    @FormUrlEncoded
    @POST("get_customers_cnc")
    fun getCustomersCnc(
        @Field("admin_id") adminId: String

    ):
            Maybe<GetCustomersCnc>

    /**
     * Wrapper over get_list_by_table: the caller names a column, a value and a table, and the
     * reply is parsed into GetStatus. getListByTable, get_list_by_table and the getAllex* methods
     * post the same keys with other reply models.
     */
    @FormUrlEncoded
    @POST("get_list_by_table")
    fun getDepartments(@Field("column") column: String,
                       @Field("value") value: String,
                       @Field("table") table: String): Observable<GetStatus>

    /**
     * Paged branches. start and limit are nullable with defaults "1" and 10, so getBranches(id)
     * posts start=1 and limit=10, while passing null explicitly removes that key from the body.
     */
    @FormUrlEncoded
    @POST("get_branches")
    fun getBranches(
        @Field("admin_id") adminId: String?,
        @Field("start") id: String? = "1",
        @Field("limit") limit: Int? = 10
    ): Maybe<BranchPojo>

    /**
     * Posts a branch with its can_logout flag; every value is a required String, including
     * branch_id, so some value for it must be passed on each call.
     */
    @FormUrlEncoded
    @POST("add_branch")
    fun addBranch(
        @Field("admin_id") adminId: String,
        @Field("branch") branch: String,
        @Field("can_logout") canLogout: String,
        @Field("branch_id") branch_id: String
    ): Maybe<BaseResponse>

    /**
     * Posts to get_dsr_cheque_list and parses the reply into LocationResponse, the model
     * getEmployeeLocation also returns; both employee_id and date are required.
     */
    @FormUrlEncoded
    @POST("get_dsr_cheque_list")
    fun getCheckInLocation(
        @Field("employee_id") employeeId: String,
        @Field("date") date: String
    ): Observable<LocationResponse>

 /**
  * Paged locations for an admin with optional search; defaults send start=1 and limit=10, and
  * admin_id or search drop out when null.
  */
 @FormUrlEncoded
    @POST("get_locations")
    fun getLocations(
        @Field("admin_id") admin_id: String?,
     @Field("search") search: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int =  10
    ): Maybe<AdminLocationResponse>

    /**
     * Paged shifts for an admin, with the same nullable start and limit defaults as getBranches;
     * returned as a Maybe<AdminShiftResponse>.
     */
    @FormUrlEncoded
    @POST("get_shifts")
    fun getShifts(
        @Field("admin_id") adminId: String?,
        @Field("start") id: String? = "1",
        @Field("limit") limit: Int? = 10
    ): Maybe<AdminShiftResponse>

    /**
     * Posts a location with coordinates and an optional radius. location_id, location,
     * location_name, lat, lon and radius are omitted when null, while is_radius and
     * auto_mark_attendance are required, so both flags go out even when radius is missing.
     */
    @FormUrlEncoded
    @POST("add_locations")
    fun addLocation(
        @Field("location_id") locationId: String?,
        @Field("admin_id") admin_id: String?,
        @Field("location") location: String?,
        @Field("location_name") locationName: String?,
        @Field("lat") lat: String?,
        @Field("lon") lon: String?,
        @Field("is_radius") is_radius: String,
        @Field("radius") radius: String?,
        @Field("auto_mark_attendance") auto_mark_attendance: String
    ): Maybe<BaseResponse>

    /**
     * Posts a shift with up to two time windows: start_time2 and end_time2 are nullable and
     * dropped when null, while breaking_shift, is_grace and grace_time are required on every call.
     */
    @FormUrlEncoded
    @POST("add_shifts")
    fun addShift(
        @Field("shift_id") shiftId: String?,
        @Field("admin_id") adminId: String?,
        @Field("shift_name") shiftName: String?,
        @Field("start_time") startTime: String?,
        @Field("end_time") endTime: String?,
        @Field("breaking_shift") breakingShift: String,
        @Field("start_time2") startTime2: String?,
        @Field("end_time2") endTime2: String?,
        @Field("is_grace") isGrace: String,
        @Field("grace_time") graceTime: String
    ): Maybe<BaseResponse>

    /**
     * Posts a super stockist with id, name and phone under an admin; all four are required, and
     * getSuperStockist reads this admin's list as a GET.
     */
    @FormUrlEncoded
    @POST("add_super_stockist")
    fun addSuperStockist(
            @Field("id") id: String,
            @Field("name") name: String,
            @Field("phone") phone: String,
            @Field("admin_id") adminId: String
    ): Maybe<BaseResponse>

    /**
     * Posts a customer with contact, machine and product details as required form strings; none is
     * nullable, so fields the caller has no data for must still be given a value. The Maybe
     * delivers one BaseResponse or an error.
     */
    @FormUrlEncoded
    @POST("add_customers_cnc")
    fun addCustomersCnc(
        @Field("admin_id") adminId: String,
        @Field("email") email: String,
        @Field("company_name") companyName: String,
        @Field("fax_no") faxNo: String,
        @Field("phone") phone: String,
        @Field("pincode") pincode: String,
        @Field("contact_person_name") contactPersonName: String,
        @Field("designation") designation: String,
        @Field("mobile_no") mobileNo: String,
        @Field("address") address: String,
        @Field("email_id") emailId: String,
        @Field("type") type: String,
        @Field("machine_make") machineMake: String,
        @Field("machine_number") machineNumber: String,
        @Field("no_of_machines") no_of_machines: String,
        @Field("section") section: String,
        @Field("cnc_system") cnc_system: String,
        @Field("siemens_system_name") siemens_system_name: String,
        @Field("application") application: String,
        @Field("product_make") product_make: String,
        @Field("item_description") item_description: String,
        @Field("part_number") part_number: String,
        @Field("quantity") quantity: String,
        @Field("opportunity_product") opportunity_product: String,
        @Field("potential_product") potential_product: String


    ): Maybe<BaseResponse>

    /**
     * Assigns users to a location. userIds is one string under the key user_id, so several users
     * must be joined by the caller before the call; location_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("assign_location")
    fun assignEmployeeToLocation(
        @Field("user_id") userIds: String,
        @Field("location_id") locationId: String?
    ): Maybe<BaseResponse>

    /**
     * Same shape as assignEmployeeToLocation for shifts: one required user_id string and a
     * nullable shift_id.
     */
    @FormUrlEncoded
    @POST("assign_shift")
    fun assignShifts(
        @Field("user_id") userIds: String,
        @Field("shift_id") shiftId: String?
    ): Maybe<BaseResponse>

    /**
     * Generic get_list_by_table read returning BaseResWp; the three-argument getListByTable posts
     * the same keys with the same reply type but nullable parameters.
     */
    @FormUrlEncoded
    @POST("get_list_by_table")
    fun get_list_by_table(
            @Field("column") column: String,
            @Field("value") value: String,
            @Field("table") table: String
    ): Observable<BaseResWp>
    /**
     * Location points for an employee on a date, parsed into LocationResponse; both values are
     * required.
     */
    @FormUrlEncoded
    @POST("get_employee_location")
    fun getEmployeeLocation(
        @Field("employee_id") employeeId: String,
        @Field("date") date: String
    ): Observable<LocationResponse>

    /**
     * Dashboard counts for an admin and admin type, each omitted when null; subAdminDashboardCount
     * reads the same model from sub_admin_dashboard with only sub_admin_id.
     */
    @FormUrlEncoded
    @POST("complete_dashboard_count")
    fun completeDashboardCount(
        @Field("admin_id") adminId: String?,
        @Field("admin_type") adminType: String?
    ): Observable<BaseAdminDashboardCompleteCount>

    /**
     * Posts an employee registration request with contact and device details; all seven values are
     * required, and the Call yields EmailRequest.
     */
    @FormUrlEncoded
    @POST("register_request_employee")
    fun emailRequest(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("reg_id") reg_id: String,
        @Field("device_type") device_type: String,
        @Field("address") address: String,
        @Field("admin_type") adminType: String

    ): Call<EmailRequest>

    /**
     * Column defaults to hospital_id and table to doctors, so getAllexDoctors(id) posts value=id,
     * column=hospital_id, table=doctors to get_list_by_table, in that order, and parses the reply
     * into HospitalResponse, the model getAllexHospitals also returns.
     */
    @FormUrlEncoded
    @POST("get_list_by_table")
    fun getAllexDoctors(
            @Field("value") value: String,
           @Field("column") column: String="hospital_id",
           @Field("table") table: String="doctors"):
            Observable<HospitalResponse>

    /**
     * With the defaults the call posts value, column=hospital_id and table=models, and the reply
     * is parsed into GetStatus.
     */
    @FormUrlEncoded
    @POST("get_list_by_table")
    fun getAllexModels(@Field("value") value: String,
                       @Field("column") column: String="hospital_id",
                       @Field("table") table: String="models"): //Some times we may pass others i.e hospitlas if need
        Observable<GetStatus>

    /**
     * With the defaults the call posts value, column=model_id and table=alex_serial, and the reply
     * is parsed into SerialResponse.
     */
    @FormUrlEncoded
    @POST("get_list_by_table")
    fun getAllexSerials(@Field("value") value: String,
                       @Field("column") column: String="model_id",
                       @Field("table") table: String="alex_serial"): //Some times we may pass others i.e hospitlas if need
            Observable<SerialResponse>

    /**
     * Multipart daily status for a pharma visit. Every text value is a required RequestBody, so
     * the caller must build a body for each named part even when it has nothing to report, and
     * attachments adds its file parts right after package_amount. Check-in and check-out address,
     * coordinates and times travel as separate parts, as do doctor and chemist coordinates and
     * locations; chemist_ids and product_discussed_ids each carry many ids in one part. The reply
     * is a Maybe<TodayAppointment>, the model the appointment and daily status lists use.
     */
    @Multipart
    @POST("add_pharma_daily_status")
    fun addPharmaDailyStatus(
            @Part("appointment_id") appointmentid: RequestBody,
            @Part("user_id") userid: RequestBody,
            @Part("package_amount") packageamount: RequestBody,
            @Part attachments: List<MultipartBody.Part>,
            @Part("type") type: RequestBody,
            @Part("next_time") nextTime: RequestBody,
            @Part("next_date") nextDate: RequestBody,
            @Part("status_checkin_address") status_checkin_address: RequestBody,
            @Part("status_checkin_latitude") status_checkin_latitude: RequestBody,
            @Part("status_checkin_longitude") status_checkin_longitude: RequestBody,
            @Part("status_checkout_address") status_checkout_address: RequestBody,
            @Part("status_checkout_latitude") status_checkout_latitude: RequestBody,
            @Part("status_checkout_longitude") status_checkout_longitude: RequestBody,
            @Part("remarks") remarks: RequestBody,
            @Part("product_id") productId: RequestBody,
            @Part("quantity") quantity: RequestBody,
            @Part("discount") discount: RequestBody,
            @Part("checkin_img_id") checkin_img_id: RequestBody,
            @Part("discountType") discountType: RequestBody,
            @Part("status_checkout_time") status_checkout_time: RequestBody,
            @Part("status_checkin_time") status_checkin_time: RequestBody,
            @Part("worked") worked: RequestBody,
            @Part("work_place_id") work_place_id: RequestBody,
            @Part("doctor_id") doctor_id: RequestBody,
            @Part("hospital_product_id") hospital_product_id: RequestBody,
            @Part("personal_order_booking") personal_order_booking: RequestBody,
            @Part("stockist_visit") stockist_visit: RequestBody,
            @Part("status_type") status_type: RequestBody,
            @Part("committed") committed: RequestBody,
            @Part("chemist_ids") chemist_ids: RequestBody,
            @Part("product_discussed_ids") prodIdsOfProdsDiscussed: RequestBody,
            @Part("daily_status_type") daily_status_type: RequestBody,
            @Part("doctor_latitude") doctorLatitude: RequestBody,
            @Part("doctor_longitude") doctorLongitude: RequestBody,
            @Part("doctor_location") doctorLocation: RequestBody,
            @Part("chemist_latitude") chemistLatitude: RequestBody,
            @Part("chemist_longitude") chemistLongitude: RequestBody,
            @Part("chemist_location") chemistLocation: RequestBody
    ): Maybe<TodayAppointment>

    /**
     * Posts a manager with login details under an admin; id is required, and the reply parses into
     * BaseResWp rather than BaseResponse. getManagers lists an admin's managers.
     */
    @FormUrlEncoded
    @POST("add_manager")
    fun addManager(
        @Field("admin_id") admin_id: String,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("address") addres: String,
        @Field("password") password: String,
        @Field("id") id: String
    ):
            Observable<BaseResWp>

    /**
     * Posts a product whose price travels as text; product_id is required on every call, and
     * getProducts lists products by admin.
     */
    @FormUrlEncoded
    @POST("add_products")
    fun addProduct(
        @Field("admin_id") adminId: String,
        @Field("name") name: String,
        @Field("price") price: String,
        @Field("product_id") id: String
    ): Observable<BaseResponse>

    /**
     * Paged absent employees. Because admin_type comes after the defaulted start and limit and has
     * no default, a Kotlin caller keeping the defaults must name it, as in absentEmployeesList(id,
     * admin_type = t), which posts start=1 and limit=10. The admin id goes under admin_id though
     * the parameter is userId.
     */
    @FormUrlEncoded
    @POST("absent_employees_list")
    fun absentEmployeesList(
        @Field("admin_id") userId: String,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10,
        @Field("admin_type") admin_type: String
    ): Observable<GetAttendanceExport>

    /**
     * Multipart allowance claim. Two file lists go in, attachment after total_amount and
     * stayAttachment after type, each added part by part in parameter order; user_id is a nullable
     * RequestBody and is skipped when null. Amounts, kilometres and day counts are text parts
     * carrying whatever the caller computed. The same add_allowance path also serves
     * disputeAllowance as a form post and ichhapurtiCompanyAllowance and icrotonicCompanyAllowance
     * with larger part sets.
     */
    @Multipart
    @POST("add_allowance")
    fun addAllowance(
        @Part("user_id") userId: RequestBody?,
        @Part("allowance_id") allowanceId: RequestBody,
        @Part("date_from") dateFrom: RequestBody,
        @Part("date_to") dateTo: RequestBody,
        @Part("Mode_transportation") modeTransportation: RequestBody,
        @Part("killometers") killometers: RequestBody,
        @Part("number_of_days") numbeOfDays: RequestBody,
        @Part("food_type") foodType: RequestBody,
        @Part("food_amount") foodAmount: RequestBody,
        @Part("stay_amount") stayAmount: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part attachment: List<MultipartBody.Part>,
        @Part("type") type: RequestBody,
        @Part stayAttachment: List<MultipartBody.Part>,
        @Part("reason") reason: RequestBody,
        @Part("destination") destination: RequestBody,
        @Part("total_km") totalKm: RequestBody,
        @Part("source") source: RequestBody,
        @Part("travel_type") travelType: RequestBody,
        @Part("currency") currency: RequestBody,
        @Part("travel_amount") travelAmount: RequestBody,
        @Part("travel_start_date") travelStartDate: RequestBody,
        @Part("travel_end_date") travelEndDate: RequestBody,
        @Part("remarks") remarks: RequestBody
    ): Call<BaseResponse>

    /**
     * Form post of a BTL activity with enrolment and visit counts, selfie and check-in position.
     * Nullable values drop out when null; activity_photos and the check-in values are required,
     * and activity_photos goes as one text value, not as files.
     */
    @FormUrlEncoded
    @POST("add_btl_form")
    fun addBtl(
        @Field("id") userId: String?,
        @Field("employee_id") empId: String?,
        @Field("admin_id") adminId: String,
        @Field("reporting_manager") reportingManager: String?,
        @Field("rsh") rsh: String?,
        @Field("state") state: String?,
        @Field("district") district: String?,
        @Field("city") city: String?,
        @Field("pincode") pincode: String?,
        @Field("bp_code") bpCode: String?,
        @Field("bp_name") bpName: String?,
        @Field("bp_location") bpLocation: String?,
        @Field("cust_enrollment_count") newCustomerEnrollmentCount: String?,
        @Field("bumper_enrollment_count") superBumperEnrollmentCount: String?,
        @Field("new_meet_count") newMeetCount: String?,
        @Field("visit_count") bpVisitCount: String?,
        @Field("selfie") selfie: String?,
        @Field("activity_photos") attachments: String,
        @Field("checkin_location") checkInLocation: String,
        @Field("checkin_lat") checkinLat: String,
        @Field("checkin_lon") checkinLon: String
    ): Observable<BaseResponse>

    /**
     * Form post of one daily sales report with shop, sales, loan, meeting and visit details plus
     * check-in and check-out address, coordinates and time. Every value is a required String, so
     * the whole report goes in one request and fields without data must still be given a value.
     * shop_photo is text because a form-encoded body cannot hold an image. getDailySalesReport
     * reads reports as a GET.
     */
    @FormUrlEncoded
    @POST("add_daily_sales_report")
    fun addDailySalesReport(
        @Field("id") id: String,
        @Field("employee_id") employeeId: String,
        @Field("admin_id") admin_id: String,
        @Field("emp_id") empId: String,
        @Field("rsh_name") rsh_name: String,
        @Field("meeting_executed_with") meeting_executed_with: String,
        @Field("colleague_name") colleague_name: String,
        @Field("shopkeeper_name") shopkeeper_name: String,
        @Field("shop_name") shop_name: String,
        @Field("business_type") business_type: String,
        @Field("shop_size") shop_size: String,
        @Field("mobile_no") mobile_no: String,
        @Field("alt_mobile_no") alt_mobile_no: String,
        @Field("email_id") email_id: String,
        @Field("pan_no") pan_no: String,
        @Field("shop_address") shop_address: String,
        @Field("monthly_sale") monthly_sale: String,
        @Field("credit_sale") credit_sale: String,
        @Field("cash_sale") cash_sale: String,
        @Field("no_of_customers") no_of_customers: String,
        @Field("credit") credit: String,
        @Field("cash") cash: String,
        @Field("monthly_regular_customers") monthly_regular_customers: String,
        @Field("daily_counter_customer") daily_counter_customer: String,
        @Field("how_old_shop") how_old_shop: String,
        @Field("shop_type") shop_type: String,
        @Field("monthly_rent") monthly_rent: String,
        @Field("revenue_cash") revenue_cash: String,
        @Field("revenue_credit") revenue_credit: String,
        @Field("revenue_card_online") revenue_card_online: String,
        @Field("monthly_income") monthly_income: String,
        @Field("source_of_income") source_of_income: String,
        @Field("available_lap_comp") available_lap_comp: String,
        @Field("internet_connection") internet_connection: String,
        @Field("ongoing_loan") ongoing_loan: String,
        @Field("amount") amount: String,
        @Field("monthly_emi") monthly_emi: String,
        @Field("cibil_score") cibil_score: String,
        @Field("capital_investment") capital_investment: String,
        @Field("req_loan_amount") req_loan_amount: String,
        @Field("loan_approval_status") loan_approval_status: String,
        @Field("decline_reason") decline_reason: String,
        @Field("areas_covering") ares_covering: String,
        @Field("kirana_stores") kirana_stores: String,
        @Field("business_model") business_model: String,
        @Field("suggestions") suggestions: String,
        @Field("meeting_outcome") meeting_outcome: String,
        @Field("registration_date") registration_date: String,
        @Field("not_interested_reason") not_interested_reason: String,
        @Field("next_meeting_date") next_meeting_date: String,
        @Field("checkin_address") checkin_address: String,
        @Field("checkin_lat") checkin_lat: String,
        @Field("checkin_lon") checkin_lon: String,
        @Field("checkin_time") checkin_time: String,
        @Field("checkout_address") checkout_address: String,
        @Field("checkout_lat") checkout_lat: String,
        @Field("checkout_lon") checkout_lon: String,
        @Field("checkout_time") checkout_time: String,
        @Field("shop_photo") shop_photo: String,
        @Field("visits") visits: String,
        @Field("dsr_id") dsr_id: String,
        @Field("bp_interest_level") bp_interest_level: String
    ): Observable<BaseResponse>

    /**
     * Multipart holiday post scoped by branch, admin and admin type; the id part is required, and
     * attachment adds files after it, so an empty list posts the holiday without files.
     */
    @Multipart
    @POST("add_holidays")
    fun addHolidays(
        @Part("name") name: RequestBody,
        @Part("type") type: RequestBody,
        @Part("branch_id") branch_id: RequestBody,
        @Part("admin_id") adminId: RequestBody,
        @Part("date") date: RequestBody,
        @Part("admin_type") adminType: RequestBody,
        @Part("id") holidayId: RequestBody,
        @Part attachment: List<MultipartBody.Part>
    ): Observable<BaseResponse>

    /**
     * Posts a customer with name and phone; the reply model is BaseResponseDummy rather than the
     * BaseResponse most writes use, and getIchhapurtiCustomers reads an admin's customers with
     * optional search.
     */
    @FormUrlEncoded
    @POST("add_ichhapurti_customers")
    fun addIchhaPurtiCustomer(
        @Field("admin_id") admin_id: String,
        @Field("phone") phone: String,
        @Field("name") name: String
    ): Maybe<BaseResponseDummy>

    /**
     * Form post of a leave request. time_from and time_to are omitted when null, so a request
     * without hours leaves those keys out, and user_id and leave_id drop out likewise;
     * attachment_id is a required string id.
     */
    @FormUrlEncoded
    @POST("add_leave")
    fun addLeave(
        @Field("user_id") userId: String?,
        @Field("leave_id") leaveId: String?,
        @Field("date_from") dateFrom: String,
        @Field("date_to") dateTo: String,
        @Field("type_of_leave") type_of_leave: String,
        @Field("reason") reason: String,
        @Field("official_work") official_work: String,
        @Field("leave_reason") leaveReason: String,
        @Field("time_from") timeFrom: String?,
        @Field("time_to") timeTo: String?,
        @Field("attachment_id") attachment_id: String
    ): Call<BaseResponse>

    /**
     * Multipart post to create_tracker_bd_pms_status with hospital, model, serial number, doctor,
     * city and two delivery dates; every text part is required and attachment adds file parts at
     * the end. getMedicalSaleList and getMedicalSaleDetail read from the bd_pms paths.
     */
    @Multipart
    @POST("create_tracker_bd_pms_status")
    fun addMedicalSale(
        @Part("id") id: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("status_type") statusType: RequestBody,
        @Part("hospital") hospital: RequestBody,
        @Part("model") model: RequestBody,
        @Part("s_no") sNo: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("status") status: RequestBody,
        @Part("doctor_name") doctorName: RequestBody,
        @Part("mobile_no") mobileNo: RequestBody,
        @Part("city") city: RequestBody,
        @Part("delivery_date_1") delivery_date_1: RequestBody,
        @Part("delivery_date_2") delivery_date_2: RequestBody,
        @Part attachment: List<MultipartBody.Part>
    ): Maybe<BaseResponse>

    /**
     * Multipart notice post; attachment sits between is_urgent and type, and assigned_user is a
     * single text part, so any list of users is encoded by the caller. The Call yields
     * BaseResponse.
     */
    @Multipart
    @POST("add_notice_board")
    fun addNotice(
        @Part("user_id") userId: RequestBody,
        @Part("notice_id") notice_id: RequestBody,
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("is_urgent") is_urgent: RequestBody,
        @Part attachment: List<MultipartBody.Part>,
        @Part("type") type: RequestBody,
        @Part("notice_type") noticeType: RequestBody,
        @Part("user_type") userType: RequestBody,
        @Part("user_name") userName: RequestBody,
        @Part("assigned_user") assigned_user: RequestBody
    ): Call<BaseResponse>

    /**
     * Posts a target for one employee with a duration string; the reply parses into AddTarget.
     * postTarget posts product-based targets with from and to dates instead.
     */
    @FormUrlEncoded
    @POST("add_target")
    fun addTarget(
        @Field("admin_id") adminId: String,
        @Field("employee_id") employeeId: String,
        @Field("duration") duration: String,
        @Field("target") target: String
    ): Call<AddTarget>

    /**
     * Paged client list across employees for a date range. start and limit are Ints here, defaults
     * 1 and 10, unlike the String start many lists use, but both end up as the same decimal text
     * in the body.
     */
    @FormUrlEncoded
    @POST("all_employees_client_list")
    fun allEmployeesClientList(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("admin_type") adminType: String,
        @Field("start") id: Int = 1,
        @Field("limit") limit: Int = 10
    ): Observable<CompleteClientList>

    /**
     * Paged allowances for one user with Int start 1 and limit 10 by default; a null user id drops
     * user_id.
     */
    @FormUrlEncoded
    @POST("allowance_list")
    fun allowance(
        @Field("user_id") userId: String?,
        @Field("start") id: Int = 1,
        @Field("limit") limit: Int = 10
    ): Observable<Allowance>

    /**
     * Details of one appointment from appointment_detail_new; the id is required, and the Call
     * yields AppointmentDetail.
     */
    @FormUrlEncoded
    @POST("appointment_detail_new")
    fun appointmentDetail(
        @Field("appointment_id") appointmentId: String
    ): Call<AppointmentDetail>

    /**
     * Posts to appointment_list and parses into TodayAppointment; appointmentSalesListApi posts
     * the identical keys to the same path and parses into TodaySalesAppointment instead. Every key
     * is omitted when null.
     */
    @FormUrlEncoded
    @POST("appointment_list")
    fun appointmentListApi(
        @Field("user_id") userid: String?,
        @Field("date") date: String?,
        @Field("end_date") endDate: String?
    ): Call<TodayAppointment>

    /**
     * Same request as appointmentListApi with a different reply model; the caller picks whichever
     * model matches the JSON expected.
     */
    @FormUrlEncoded
    @POST("appointment_list")
    fun appointmentSalesListApi(
        @Field("user_id") userid: String?,
        @Field("date") date: String?,
        @Field("end_date") endDate: String?
    ): Call<TodaySalesAppointment>

    /**
     * Posts a geofence radius around lat and lon for a user; radius and admin_id are required,
     * while user_id, lat and lon drop out when null. getGeofencing reads a user's geofence.
     */
    @FormUrlEncoded
    @POST("assign_geofencing")
    fun assignGeofencing(
        @Field("admin_id") adminId: String,
        @Field("user_id") userId: String?,
        @Field("radius") radius: String,
        @Field("lat") lat: String?,
        @Field("lon") lon: String?
    ): Observable<GeofencingData>

    /**
     * Uses the generic update path: the caller names the table, id picks the row, and
     * restrict_attendance_time is the only data value in the body. A null id leaves only table and
     * the restriction value.
     */
    @FormUrlEncoded
    @POST("update")
    fun attendaceRestriction(
        @Field("table") table: String,
        @Field("id") id: String?,
        @Field("restrict_attendance_time") restrictAttendanceTime: String
    ): Observable<BaseResponse>

    /**
     * Same update call as attendaceRestriction, but the value goes under restrict_checkout_time
     * even though the Kotlin parameter keeps the name restrictAttendanceTime.
     */
    @FormUrlEncoded
    @POST("update")
    fun attendaceRestrictionCheckOut(
        @Field("table") table: String,
        @Field("id") id: String?,
        @Field("restrict_checkout_time") restrictAttendanceTime: String
    ): Observable<BaseResponse>

    /**
     * Attendance export for one branch over a date range; all five values are required, and the
     * reply is an ExportResponse like every export call here.
     */
    @FormUrlEncoded
    @POST("branchwise_attendence_export")
    fun branchwiseAttendenceExport(
        @Field("sub_admin_id") sub_admin_id: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") admin_type: String,
        @Field("branch") branch: String
    ): Observable<ExportResponse>

    /**
     * Password change: the current password goes under currentPassword, the new one under
     * password, and the user type under table; only id may be null.
     */
    @FormUrlEncoded
    @POST("update_password")
    fun changePassword(
        @Field("id") userId: String?,
        @Field("currentPassword") currentPassword: String,
        @Field("password") newPassword: String,
        @Field("table") userType: String
    ): Observable<BaseResponse>

    /**
     * Sends a position and a manager id and parses the reply into EmployeeListResponse, the list
     * model employeeListApi returns.
     */
    @FormUrlEncoded
    @POST("check_employee_live_location")
    fun checkEmployeeLiveLocation(
        @Field("lat") lat: String,
        @Field("lon") lon: String,
        @Field("location") location: String,
        @Field("manager_id") manager_id: String
    ): Observable<EmployeeListResponse>

    /**
     * Posts an admin id to check_emp_mobile_status; sendMobileStatus is the call that posts a
     * single user's status to send_mobile_status.
     */
    @FormUrlEncoded
    @POST("check_emp_mobile_status")
    fun checkEmployeesStatus(
        @Field("admin_id") adminId: String?
    ): Observable<BaseResponse>

    /**
     * Attendance checkout, keyed by attendence_id spelled exactly as in the annotation. Location,
     * coordinates, image id, route plan and attachments are nullable and omitted when null, while
     * half_day, checkout_stockist_visit, checkout_meter_reading, checkout_attendance_status and
     * checkout_field_work are always sent. The Call yields CheckOut.
     */
    @FormUrlEncoded
    @POST("checkout")
    fun checkOutApi(
        @Field("attendence_id") attendenceId: String?,
        @Field("checkout_location") checkoutLocation: String?,
        @Field("checkout_latitude") checkoutLatitude: String?,
        @Field("checkout_longitude") checkoutLongitude: String?,
        @Field("checkout_image_id") imageId: String?,
        @Field("checkout_route_plan") checkoutRoutePlan: String?,
        @Field("half_day") half_day: String,
        @Field("checkout_stockist_visit") checkout_stockist_visit: String,
        @Field("checkout_attachments") checkout_attachments: String?,
        @Field("checkout_meter_reading") checkout_meter_reading: String,
        @Field("checkout_attendance_status") checkout_attendance_status: String,
        @Field("checkout_field_work") checkout_field_work: String
    ): Call<CheckOut>

    /**
     * Check-in for a service visit with address and coordinates; service_id is omitted when null,
     * and checkoutService posts the mirror values under checkout_* keys.
     */
    @FormUrlEncoded
    @POST("checkin_service")
    fun checkinService(
        @Field("checkin_address") checkin_address: String,
        @Field("checkin_latitude") checkin_latitude: String,
        @Field("checkin_longitude") checkin_longitude: String,
        @Field("service_id") service_id: String?,
        @Field("type") type: String
    ): Observable<BaseResponse>

    /**
     * Mirror of checkinService under checkout_* keys; both take the same type key and drop
     * service_id when null.
     */
    @FormUrlEncoded
    @POST("checkout_service")
    fun checkoutService(
        @Field("checkout_address") checkout_address: String,
        @Field("checkout_latitude") checkout_latitude: String,
        @Field("checkout_longitude") checkout_longitude: String,
        @Field("service_id") service_id: String?,
        @Field("type") type: String
    ): Observable<BaseResponse>

    /**
     * Paged daily statuses with filter values for interested, not_interested, registration_done,
     * all, visited and not_visited, plus product, not_interested_type and closing date. Each
     * filter is a required string, so every call sets all of them. Paging uses Int start 1 and
     * limit 10 by default, and the reply parses into AppointmentDetail.
     */
    @FormUrlEncoded
    @POST("complete_daily_status_list")
    fun completeDailyStatusList(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("interested") interested: String,
        @Field("not_interested") not_interested: String,
        @Field("registration_done") registration_done: String,
        @Field("all") all: String,
        @Field("visited") visited: String,
        @Field("not_visited") not_visited: String,
        @Field("product_id") productId: String,
        @Field("admin_type") adminType: String,
        @Field("not_interested_type") not_interested_type: String,
        @Field("probab_closing_date") probabClosingDate: String,
        @Field("start") id: Int = 1,
        @Field("limit") limit: Int = 10
    ): Observable<AppointmentDetail>

    /**
     * Paged leaves for an admin over a date range filtered by type; Int defaults post start=1 and
     * limit=10, and a null date drops that key.
     */
    @FormUrlEncoded
    @POST("complete_leaves_list")
    fun completeLeavesList(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("type") type: String,
        @Field("admin_type") adminType: String,
        @Field("start") id: Int = 1,
        @Field("limit") limit: Int = 10
    ): Observable<CompleteGetLeave>

    /**
     * Paged targets for an admin over a date range with String start "1" and Int limit 10 by
     * default; null dates are omitted.
     */
    @FormUrlEncoded
    @POST("complete_target_list")
    fun completeTargetList(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("type") type: String,
        @Field("admin_type") adminType: String,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<CompleteTarget>

    /**
     * Same shape as completeTargetList on complete_task_list, with the reply parsed into
     * CompleteTask.
     */
    @FormUrlEncoded
    @POST("complete_task_list")
    fun completeTasklist(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("type") type: String,
        @Field("admin_type") adminType: String,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<CompleteTask>

    /**
     * Inserts a BP registration through the generic insert path. The caller supplies table and
     * form_type, and the form's business, shop, bank, loan, identity, family, nominee and visit
     * data follow as required strings, so every key is sent on each call. signature_id and
     * attachments are ids as text. updateBPRegistration posts the same keys plus id to the update
     * path.
     */
    @FormUrlEncoded
    @POST("insert")
    fun createBPRegistration(
        @Field("employee_id") employeeId: String,
        @Field("table") table: String,
        @Field("form_type") form_type: String,
        @Field("admin_id") adminId: String,
        @Field("bp_name") bp_name: String,
        @Field("bp_address") bp_address: String,
        @Field("firm_type") firm_type: String,
        @Field("shop_name") shop_name: String,
        @Field("business_type") business_type: String,
        @Field("tan_no") tan_no: String,
        @Field("tin_no") tin_no: String,
        @Field("pan_no") pan_no: String,
        @Field("gst_no") gst_no: String,
        @Field("any_licence") any_licence: String,
        @Field("licence_details") licence_details: String,
        @Field("daily_customers") daily_customers: String,
        @Field("total_monthly_customers") total_monthly_customers: String,
        @Field("shop_type") shop_type: String,
        @Field("monthly_amount") monthly_amount: String,
        @Field("cash_purchase") cash_purchase: String,
        @Field("credit_purchase") credit_purchase: String,
        @Field("monthly_income") monthly_income: String,
        @Field("monthly_revenue_cash") monthly_revenue_cash: String,
        @Field("monthly_revenue_credit") monthly_revenue_credit: String,
        @Field("monthly_revenue_card_online") monthly_revenue_card_online: String,
        @Field("ceilling_height") ceilling_height: String,
        @Field("length") length: String,
        @Field("width") width: String,
        @Field("area") area: String,
        @Field("acc_holder_name") acc_holder_name: String,
        @Field("bank_acc_no") bank_acc_no: String,
        @Field("bank_name") bank_name: String,
        @Field("branch") branch: String,
        @Field("ifsc_code") ifsc_code: String,
        @Field("ongoing_loan") ongoing_loan: String,
        @Field("ongoing_amount") ongoing_amount: String,
        @Field("ongoing_emi") ongoing_emi: String,
        @Field("remaining_emi") remaining_emi: String,
        @Field("remaining_amount") remaining_amount: String,
        @Field("aadhar_no") aadhar_no: String,
        @Field("marital_status") marital_status: String,
        @Field("anniversary_date") anniversary_date: String,
        @Field("sr_citizen") sr_citizen: String,
        @Field("nationality") nationality: String,
        @Field("date_of_birth") date_of_birth: String,
        @Field("mobile_no") mobile_no: String,
        @Field("al_no") al_no: String,
        @Field("email_id") email_id: String,
        @Field("passport_no") passport_no: String,
        @Field("no_of_dependants") no_of_dependants: String,
        @Field("owned_laptop") owned_laptop: String,
        @Field("internet_connection") internet_connection: String,
        @Field("deposit_amount") deposit_amount: String,
        @Field("deposit_details") deposit_details: String,
        @Field("qualification") qualification: String,
        @Field("residence") residence: String,
        @Field("residence_type") residence_type: String,
        @Field("differently_abled") differently_abled: String,
        @Field("differently_abled_specify") differently_abled_specify: String,
        @Field("is_driving_licence") is_driving_licence: String,
        @Field("driving_licence_details") driving_licence_details: String,
        @Field("nominee_name") nominee_name: String,
        @Field("nominee_relation") nominee_relation: String,
        @Field("nominee_dob") nominee_dob: String,
        @Field("members_in_family") members_in_family: String,
        @Field("checkin_time") checkin_time: String,
        @Field("checkin_address") checkin_address: String,
        @Field("checkin_lat") checkin_lat: String,
        @Field("checkin_lon") checkin_lon: String,
        @Field("checkout_time") checkout_time: String,
        @Field("checkout_address") checkout_address: String,
        @Field("checkout_lat") checkout_lat: String,
        @Field("checkout_lon") checkout_lon: String,
        @Field("name") name: String,
        @Field("contact_no") contact_no: String,
        @Field("occupation") occupation: String,
        @Field("relation") relation: String,
        @Field("signature_id") signature_id: String,
        @Field("attachments") attachments: String
    ): Observable<BaseResponse>

    /**
     * Multipart liaison visit with company and contact details, check-in and check-out address and
     * coordinates and a description; liaison_id is required and attachment adds files right after
     * it. getLiaisonAppt reads liaison entries by user and date.
     */
    @Multipart
    @POST("create_tracker_liaison")
    fun createLiaisonAppt(
        @Part("company_name") companyName: RequestBody,
        @Part("concerned_person") concernedPerson: RequestBody,
        @Part("company_address") companyAddress: RequestBody,
        @Part("concerned_person_designation") concernedPersonDesignation: RequestBody,
        @Part("company_visit") companyVisit: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("user_id") user_id: RequestBody,
        @Part("visit_type") visitType: RequestBody,
        @Part("email") email: RequestBody,
        @Part("job_assigned_by") jobAssignedBy: RequestBody,
        @Part("liaison_id") liaisonId: RequestBody,
        @Part attachment: List<MultipartBody.Part>,
        @Part("status_checkin_address") status_checkin_address: RequestBody,
        @Part("status_checkin_latitude") status_checkin_latitude: RequestBody,
        @Part("status_checkin_longitude") status_checkin_longitude: RequestBody,
        @Part("status_checkout_address") status_checkout_address: RequestBody,
        @Part("status_checkout_latitude") status_checkout_latitude: RequestBody,
        @Part("status_checkout_longitude") status_checkout_longitude: RequestBody,
        @Part("description") description: RequestBody
    ): Observable<BaseResponse>

    /**
     * Multipart quotation with order values and status as text parts; attachment is the last
     * parameter, so its file parts follow every text part in the body. getQuoationAppt lists
     * quotations by user.
     */
    @Multipart
    @POST("create_tracker_quotation")
    fun createQuotation(
        @Part("user_id") user_id: RequestBody,
        @Part("quotation_required") quotationRequired: RequestBody,
        @Part("company_name") company_name: RequestBody,
        @Part("concerned_person") concerned_person: RequestBody,
        @Part("company_address") company_address: RequestBody,
        @Part("concerned_person_designation") concerned_person_designation: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("email") email: RequestBody,
        @Part("order_value") orderValue: RequestBody,
        @Part("quotation_id") quotationId: RequestBody,
        @Part("model_part_ref") modelPartRef: RequestBody,
        @Part("approx_order_value") approxOrderValue: RequestBody,
        @Part("status") status: RequestBody,
        @Part attachment: List<MultipartBody.Part>
    ): Observable<BaseResponse>

    /**
     * Multipart sales visit with company, product, purchase order, brand and industry details,
     * check-in and check-out place, date and time, and pricing parts for product, quantity,
     * discount, discountType, package amount and capacity; every text part is required. attachment
     * is placed after visit_type, so its file parts sit between visit_type and
     * status_checkin_address in the body.
     */
    @Multipart
    @POST("create_tracker_sales")
    fun createSalesAppt(
        @Part("company_name") companyName: RequestBody,
        @Part("concerned_person") concernedPerson: RequestBody,
        @Part("company_address") companyAddress: RequestBody,
        @Part("concerned_person_designation") concernedPersonDesignation: RequestBody,
        @Part("company_visit") companyVisit: RequestBody,
        @Part("status") status: RequestBody,
        @Part("reason") reason: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("next_date") next_date: RequestBody,
        @Part("next_time") next_time: RequestBody,
        @Part("user_id") user_id: RequestBody,
        @Part("product") product: RequestBody,
        @Part("p_o_detail") p_o_detail: RequestBody,
        @Part("material_delivered") material_delivered: RequestBody,
        @Part("detail") detail: RequestBody,
        @Part("brand") brand: RequestBody,
        @Part("industry") industry: RequestBody,
        @Part("email") email: RequestBody,
        @Part("sale_id") saleId: RequestBody,
        @Part("visit_type") visit_type: RequestBody,
        @Part attachment: List<MultipartBody.Part>,
        @Part("status_checkin_address") status_checkin_address: RequestBody,
        @Part("status_checkin_latitude") status_checkin_latitude: RequestBody,
        @Part("status_checkin_longitude") status_checkin_longitude: RequestBody,
        @Part("status_checkout_address") status_checkout_address: RequestBody,
        @Part("status_checkout_latitude") status_checkout_latitude: RequestBody,
        @Part("status_checkout_longitude") status_checkout_longitude: RequestBody,
        @Part("is_existing") is_existing: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("product_id") productId: RequestBody,
        @Part("quantity") quantity: RequestBody,
        @Part("discount") discount: RequestBody,
        @Part("discountType") discountType: RequestBody,
        @Part("package_amount") packageamount: RequestBody,
        @Part("capacity") capacity: RequestBody,
        @Part("status_checkout_time") status_checkout_time: RequestBody,
        @Part("status_checkin_time") status_checkin_time: RequestBody,
        @Part("status_checkout_date") status_checkout_date: RequestBody,
        @Part("status_checkin_date") status_checkin_date: RequestBody
    ): Observable<BaseResponse>

    /**
     * Multipart service visit with a second address and its coordinates, warranty, action and
     * complaint details, is_otp, customer and sub-admin ids, and from, to, next and meeting dates;
     * every text part is required. attachment adds files after service_id. matchServiceOtp is the
     * separate call that posts an otp for a service_id.
     */
    @Multipart
    @POST("create_tracker_service")
    fun createServiceAppt(
        @Part("company_name") companyName: RequestBody,
        @Part("concerned_person") concernedPerson: RequestBody,
        @Part("company_address") companyAddress: RequestBody,
        @Part("address2") companyAddress2: RequestBody,
        @Part("concerned_person_designation") concernedPersonDesignation: RequestBody,
        @Part("company_visit") companyVisit: RequestBody,
        @Part("warranty_type") warranty_type: RequestBody,
        @Part("action") action: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("complaint_status") complaint_status: RequestBody,
        @Part("complaint_description") complaint_description: RequestBody,
        @Part("user_id") user_id: RequestBody,
        @Part("visit_type") visit_type: RequestBody,
        @Part("email") email: RequestBody,
        @Part("service_id") serviceId: RequestBody,
        @Part attachment: List<MultipartBody.Part>,
        @Part("status_checkin_address") status_checkin_address: RequestBody,
        @Part("status_checkin_latitude") status_checkin_latitude: RequestBody,
        @Part("status_checkin_longitude") status_checkin_longitude: RequestBody,
        @Part("status_checkout_address") status_checkout_address: RequestBody,
        @Part("status_checkout_latitude") status_checkout_latitude: RequestBody,
        @Part("status_checkout_longitude") status_checkout_longitude: RequestBody,
        @Part("is_otp") is_otp: RequestBody,
        @Part("admin_id") admin_id: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("customer_type") customer_type: RequestBody,
        @Part("sub_admin_id") subAdminId: RequestBody,
        @Part("from_date") from_date: RequestBody,
        @Part("to_date") to_date: RequestBody,
        @Part("address2_latitude") address2_latitude: RequestBody,
        @Part("address2_longitude") address2_longitude: RequestBody,
        @Part("next_date") next_date: RequestBody,
        @Part("screen_type") screenType: RequestBody,
        @Part("meeting_date") meeting_date: RequestBody,
        @Part("customer_id") customer_id: RequestBody,
        @Part("status_checkout_time") status_checkout_time: RequestBody,
        @Part("status_checkin_time") status_checkin_time: RequestBody,
        @Part("status_checkout_date") status_checkout_date: RequestBody,
        @Part("status_checkin_date") status_checkin_date: RequestBody
    ): Observable<BaseResponse>

    /**
     * Largest multipart form. Several parts carry ids of earlier uploads rather than files:
     * cheque_transaction_img, aadhar_attachments and license_images. The Kotlin parameter names
     * are the ones the callers pass by name; the part names are what the server reads.
     */
    @Multipart
    @POST("create_tracker_appointment_new")
    fun createTodaysApptment(
        @Part("appointment_id") appointmentId: RequestBody,
        @Part("user_id") executiveId: RequestBody,
        @Part("company_name") companyName: RequestBody,
        @Part("concerned_person") concernedPerson: RequestBody,
        @Part("company_address") companyAddress: RequestBody,
        @Part("concerned_person_designation") concernedPersonDesignation: RequestBody,
        @Part("company_visit") companyVisit: RequestBody,
        @Part("status") status: RequestBody,
        @Part("reason") reason: RequestBody,
        @Part("package_amount") packageAmount: RequestBody,
        @Part attachment: List<MultipartBody.Part>,
        @Part("type") attachmentType: RequestBody,
        @Part("next_time") nextTime: RequestBody,
        @Part("next_date") nextDate: RequestBody,
        @Part("institute_type") customerType: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("email") email: RequestBody,
        @Part("status_checkin_address") meetingInLocation: RequestBody,
        @Part("status_checkin_latitude") meetingInLat: RequestBody,
        @Part("status_checkin_longitude") meetingInLon: RequestBody,
        @Part("status_checkout_address") meetingOutLocation: RequestBody,
        @Part("status_checkout_latitude") meetingOutLat: RequestBody,
        @Part("status_checkout_longitude") meetingOutLon: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("product_id") productId: RequestBody,
        @Part("quantity") quantity: RequestBody,
        @Part("discount") discount: RequestBody,
        @Part("payment_mode") CameToOffice: RequestBody,
        @Part("payment_det") payment_det: RequestBody,
        @Part("cheque_transaction_no") payment_mode: RequestBody,
        @Part("checkin_img_id") checkin_img: RequestBody,
        @Part("probab_closing_date") probableclosingval: RequestBody,
        @Part("discountType") discountType: RequestBody,
        @Part("country_id") country_id: RequestBody,
        @Part("state_id") state_id: RequestBody,
        @Part("city_id") district_id: RequestBody,
        @Part("village") village_id: RequestBody,
        @Part("status_checkout_time") checkout_time: RequestBody,
        @Part("status_checkin_time") checkin_time: RequestBody,
        @Part("call_objective") objectiveOfTheDayED: RequestBody,
        @Part("non_adherance_to_plan") noAdherencePlanED: RequestBody,
        @Part("call_details_as_per_plan") extraCallEd: RequestBody,
        @Part("actual_call_details") listAsPerAdherence: RequestBody,
        @Part("call_summary") callSummaryED: RequestBody,
        @Part("segment") productSegmentED: RequestBody,
        @Part("worked") transactionMode: RequestBody,
        @Part("work_place_id") chqDate: RequestBody,
        @Part("doctor_id") chqNumber: RequestBody,
        @Part("hospital_product_id") bankName: RequestBody,
        @Part("medical_store_id") paymentTotal: RequestBody,
        @Part("collection_type") paymentMode_ed: RequestBody,
        @Part("gst_no_status") gstStatus: RequestBody,
        @Part("gst_no") gstNumber: RequestBody,
        @Part("fssai_details") fssaiStatus: RequestBody,
        @Part("fssai_no") fssaiNumber: RequestBody,
        @Part("license_status") shopEstablishmentStatus: RequestBody,
        @Part("license_details") shopEstablishmentNumber: RequestBody,
        @Part("outlet_type") outlet_type: RequestBody,
        @Part("bp_whatsapp_no") alternateMobileNumber: RequestBody,
        @Part("landmark") landmark: RequestBody,
        @Part("pincode") pincode: RequestBody,
        @Part("product_choosen") product_choosen_text: RequestBody,
        @Part("cheque_transaction_img") shopEstablishmentAttachmentIds: RequestBody,
        @Part("aadhar_no") aadharNumber: RequestBody,
        @Part("aadhar_attachments") aadharAttachmentIds: RequestBody,
        @Part("cheque_transaction_date") checkChequeDate: RequestBody,
        @Part("bank_name") checkBankName: RequestBody,
        @Part("bank_ifsc_code") ifscCode: RequestBody,
        @Part("expected_second_cheque") checkChequeNo: RequestBody,
        @Part("registration_form_no") regFormNo: RequestBody,
        @Part("customer_id") rs_clientId: RequestBody,
        @Part("license_images") paymentAttachmentIds: RequestBody,
        @Part("cheque_amount") multi_product_cash: RequestBody,
        @Part("branch") branch: RequestBody,
        @Part("rsh_id") rsh_id: RequestBody,
        @Part("asm_id") asm_id: RequestBody
    ): Maybe<TodayAppointment>

    /**
     * Daily statuses for a user on a date, parsed into TodayAppointment; both keys are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("daily_status_list")
    fun dailyStatusListApi(
        @Field("user_id") userid: String?,
        @Field("date") date: String?
    ): Call<TodayAppointment>

    /**
     * Generic delete: the caller names the table and the row id, and a null id sends only the
     * table key.
     */
    @FormUrlEncoded
    @POST("delete")
    fun delete(
        @Field("id") id: String?,
        @Field("table") table: String
    ): Observable<BaseResponse>

    /**
     * Deletes a branch by id; a null id posts a form with no fields.
     */
    @FormUrlEncoded
    @POST("delete_branch")
    fun deleteBranch(
        @Field("branch_id") branch_id: String?
    ): Maybe<BaseResponse>

    /**
     * Deletes a user scoped by admin id and admin type; only admin_type is required, and the Call
     * yields BaseResponse.
     */
    @FormUrlEncoded
    @POST("delete_user")
    fun deleteEmployee(
        @Field("user_id") userId: String?,
        @Field("admin_id") adminId: String?,
        @Field("admin_type") adminType: String
    ): Call<BaseResponse>

    /**
     * Deletes a target by target_id.
     */
    @FormUrlEncoded
    @POST("delete_target")
    fun deleteFullTarget(
        @Field("target_id") targetId: String
    ): Observable<BaseResponse>

    /**
     * Posts to delete_complete_task under the key target_id, so the task id travels in that field.
     */
    @FormUrlEncoded
    @POST("delete_complete_task")
    fun deleteFullTask(
        @Field("target_id") targetId: String
    ): Observable<BaseResponse>

    /**
     * Deletes one notice by id as a Call.
     */
    @FormUrlEncoded
    @POST("delete_notice_board")
    fun deleteNotice(
        @Field("notice_id") notice_id: String
    ): Call<BaseResponse>

    /**
     * Deletes one task under the key task_id, unlike deleteFullTask, which uses target_id.
     */
    @FormUrlEncoded
    @POST("delete_single_task")
    fun deleteSingleTask(
        @Field("task_id") taskId: String
    ): Observable<BaseResponse>

    /**
     * Deletes a sub-employee by id; a null id leaves the id key out of the body.
     */
    @FormUrlEncoded
    @POST("delete_sub_employee")
    fun deleteSubAdmin(
        @Field("sub_empoyee_id") sub_employee_id: String?
    ): Call<BaseResponse>

    /**
     * Form-encoded post to add_allowance, the path addAllowance uses as multipart, carrying only
     * the allowance id and the dispute amount and remarks; each drops out when null.
     */
    @FormUrlEncoded
    @POST("add_allowance")
    fun disputeAllowance(
        @Field("allowance_id") allowanceId: String?,
        @Field("dispute_amount") dispute_amount: String?,
        @Field("dispute_remarks") dispute_remarks: String?
    ): Observable<BaseResponse>

    /**
     * Employee update with the registerEmployee key set plus user_id, working_status, start_date,
     * end_date and terminate_reason, minus admin_id, admin_type and sub_admin_id. password, reg_id
     * and image are nullable here, so passing null omits those keys from the update, while the
     * validation flags and terminate_reason are always sent.
     */
    @FormUrlEncoded
    @POST("update_tracker_user")
    fun editEmployee(
        @Field("user_id") userId: String?,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("password") password: String?,
        @Field("phone") mobNum: String,
        @Field("reg_id") regID: String?,
        @Field("device_type") deviceID: String,
        @Field("designation") designation: String,
        @Field("sim_number") sim: String?,
        @Field("iemi_number") imei: String?,
        @Field("iemi_number_validation") isImeiOn: String,
        @Field("sim_number_validation") isSimOn: String,
        @Field("face_validation") isFaceOn: String,
        @Field("address") address: String,
        @Field("salary") salary: String?,
        @Field("casual_leave") casualLeaves: String?,
        @Field("medical_leave") medicalLeaves: String?,
        @Field("carry_forward_leaves") isLeaveCarryForOn: String,
        @Field("required_routeplan") isRoutePlanOn: String,
        @Field("emp_id") customeEmpId: String?,
        @Field("selfie_validation") isSelfieOn: String,
        @Field("branch") branch: String?,
        @Field("date_of_joining") dateOfJoining: String?,
        @Field("working_status") workingStatus: String,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("terminate_reason") terminateReason: String,
        @Field("adhar") adhaar: String?,
        @Field("pan") pan: String?,
        @Field("passport") passport: String?,
        @Field("adhar_att_id") idOFAdhaar: String,
        @Field("pan_att_id") idofPan: String,
        @Field("passport_att_id") idofPassport: String,
        @Field("shift_id") shiftId: String?,
        @Field("image") proPicId: String?,
        @Field("reporting_man_level_1") reportingManLevel1: String?,
        @Field("reporting_man_level_2") reportingManLevel2: String?,
        @Field("department_id") departmentId: String?,
        @Field("required_meter_reading") isReadingOn: String
    ): Call<EditEmployee>

    /**
     * Paged employees filtered by type and search, with nullable start and limit defaulting to "1"
     * and 10; an explicit null removes that paging key.
     */
    @FormUrlEncoded
    @POST("employees_list")
    fun employeeListApi(
        @Field("admin_id") adminId: String?,
        @Field("type") type: String?,
        @Field("search") search: String?,
        @Field("start") id: String? = "1",
        @Field("limit") limit: Int? = 10
    ): Observable<EmployeeListResponse>

    /**
     * Export of one user's allowances from allowance_export_excel; no date range is sent.
     */
    @FormUrlEncoded
    @POST("allowance_export_excel")
    fun exportAllowance(
        @Field("user_id") userId: String?
    ): Observable<ExportResponse>

    /**
     * Admin-level allowance export over a date range; all four values are required, the shape most
     * export_* calls share.
     */
    @FormUrlEncoded
    @POST("export_allowance_list")
    fun exportAllowanceList(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Per-user appointment export over an optional date range; start and end dates drop out when
     * null. Returned as a Call.
     */
    @FormUrlEncoded
    @POST("appointment_export_excel")
    fun exportAppointment(
        @Field("user_id") userId: String,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?
    ): Call<ExportResponse>

    /**
     * Per-user attendance export with the same optional range as exportAppointment, as a Call.
     */
    @FormUrlEncoded
    @POST("attendence_export_excel")
    fun exportAttendance(
        @Field("user_id") userId: String,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?
    ): Call<ExportResponse>

    /**
     * BTL export for an admin over a date range; getBtlList reads BTL entries by employee.
     */
    @FormUrlEncoded
    @POST("export_btl_list")
    fun exportBtl(
        @Field("admin_id") admin_id: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") admin_type: String
    ): Observable<ExportResponse>

    /**
     * Client export for one user; the dates are required here while user_id may be omitted.
     */
    @FormUrlEncoded
    @POST("client_export_excel")
    fun exportClientList(
        @Field("user_id") userId: String?,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String
    ): Observable<ExportResponse>

    /**
     * Complete client list export for an admin over a date range.
     */
    @FormUrlEncoded
    @POST("export_complete_client_list")
    fun exportCompleteClientList(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Daily status export for an admin over a date range, returned as an Observable.
     */
    @FormUrlEncoded
    @POST("export_complete_daily_status")
    fun exportCompleteDailyStatus(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Medical sales export; unlike the other export calls in this block it returns a Maybe, which
     * succeeds once or fails.
     */
    @FormUrlEncoded
    @POST("export_complete_bd_pms")
    fun exportCompleteMedicalSales(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Maybe<ExportResponse>

    /**
     * Service export for an admin over a date range.
     */
    @FormUrlEncoded
    @POST("export_complete_services")
    fun exportCompleteServices(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Task list export for an admin over a date range.
     */
    @FormUrlEncoded
    @POST("export_complete_task_list")
    fun exportCompleteTaskList(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Attendance export across an admin's employees; admin_id and both dates drop out when null,
     * admin_type is always sent.
     */
    @FormUrlEncoded
    @POST("complete_attendence_export_excel")
    fun exportConsolidate(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Employee list export for an admin, with no date range.
     */
    @FormUrlEncoded
    @POST("export_employees")
    fun exportEmployees(
        @Field("admin_id") adminId: String?,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Feedback report export for an admin over a date range; all four values are required.
     */
    @FormUrlEncoded
    @POST("export_feedback_report")
    fun exportFeedbackReport(
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String,
        @Field("admin_id") adminId: String
    ): Observable<ExportResponse>

    /**
     * Per-user leave export with no dates.
     */
    @FormUrlEncoded
    @POST("leaves_export_excel")
    fun exportLeave(
        @Field("user_id") userId: String?
    ): Observable<ExportResponse>

    /**
     * Admin-level leave export over a required date range.
     */
    @FormUrlEncoded
    @POST("complete_leaves_export_excel")
    fun exportLeaves(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Per-user location history export over an optional range, as a Call.
     */
    @FormUrlEncoded
    @POST("location_export_excel")
    fun exportLocationHistory(
        @Field("user_id") userId: String,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?
    ): Call<ExportResponse>

    /**
     * Attendance export for a single user over an optional range, as a Maybe.
     */
    @FormUrlEncoded
    @POST("export_single_user_attendance")
    fun exportMyAttendance(
        @Field("user_id") user_id: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?
    ): Maybe<ExportResponse>

    /**
     * Quotation export for an admin over a date range.
     */
    @FormUrlEncoded
    @POST("export_quotation_list")
    fun exportQuotationList(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Route plan export for an admin over a date range.
     */
    @FormUrlEncoded
    @POST("export_route_plans")
    fun exportRoutePlans(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Service client export that also requires a phone value, posted between start_date and
     * end_date.
     */
    @FormUrlEncoded
    @POST("export_service_client_list")
    fun exportServiceClientList(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("phone") phone: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * Target export for an admin over a date range.
     */
    @FormUrlEncoded
    @POST("export_target_list")
    fun exportTargetList(
        @Field("admin_id") adminId: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") adminType: String
    ): Observable<ExportResponse>

    /**
     * get_industry read with admin_id as well as type, parsed into GetAction.
     */
    @FormUrlEncoded
    @POST("get_industry")
    fun getActionList(
        @Field("type") type: String,
        @Field("admin_id") admin_id: String
    ): Observable<GetAction>

    /**
     * Customers for an admin, parsed into GetServiceList, the model getServiceList and
     * getEmployeeServiceList also return.
     */
    @FormUrlEncoded
    @POST("get_admin_client_list")
    fun getAdminCustomers(
        @Field("admin_id") adminId: String
    ): Observable<GetServiceList>

    /**
     * Every task for an admin, parsed into TaskResponse; a null id posts an empty form.
     */
    @FormUrlEncoded
    @POST("get_all_admin_tasks")
    fun getAllAdminTasks(
        @Field("admin_id") adminId: String?
    ): Observable<TaskResponse>

    /**
     * With the defaults the call posts value, column=admin_id and table=work_place to
     * get_list_by_table and parses the reply into GetStatus.
     */
    @FormUrlEncoded
    @POST("get_list_by_table")
    fun getAllexCities(
        @Field("value") value: String,
        @Field("column") column: String = "admin_id",
        @Field("table") table: String = "work_place"
    ): Observable<GetStatus>

    /**
     * Hospitals for an admin and workplace id, parsed into HospitalResponse.
     */
    @FormUrlEncoded
    @POST("get_hospital_list")
    fun getAllexHospitals(
        @Field("admin_id") admin_id: String,
        @Field("workplace_id") workplace_id: String
    ): Observable<HospitalResponse>

    /**
     * Paged notices assigned for an admin and user type; defaults post start=1 and limit=10.
     */
    @FormUrlEncoded
    @POST("assigned_notice_list")
    fun getAssignedNoticeList(
        @Field("admin_id") adminId: String,
        @Field("user_type") userType: String,
        @Field("start") start: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<NoticeList>

    /**
     * Attendance for a user on a date from get_attendence_new as a Maybe; both keys drop out when
     * null.
     */
    @FormUrlEncoded
    @POST("get_attendence_new")
    fun getAttendenceApi(
        @Field("user_id") userId: String?,
        @Field("date") date: String?
    ): Maybe<GetAttendance>

    /**
     * GET with query parameters in parameter order: getBPRegistration("5", "admin") requests
     * get_silver_gold_registration?id=5&user_type=admin&start=1&limit=10, and a null id or limit
     * leaves that key out of the URL.
     */
    @GET("get_silver_gold_registration")
    fun getBPRegistration(
        @Query("id") id: String?,
        @Query("user_type") user_type: String,
        @Query("start") start: String = "1",
        @Query("limit") limit: Int? = 10
    ): Observable<BPRegistrationResponse>

    /**
     * One BP registration form by id as a query parameter.
     */
    @GET("silver_gold_form_details")
    fun getBPRegistrationInfo(
        @Query("id") id: String
    ): Observable<BPRegistrationSingleResponse>

    /**
     * BTL entries for an employee; a null employee id requests the path with no query string.
     */
    @GET("get_btl_list")
    fun getBtlList(
        @Query("employee_id") employee_id: String?
    ): Observable<BTLResponse>

    /**
     * Posts to checkin_list with the date under the key date; getSalesCheckinList posts to the
     * same path with a search key and parses into SalesList.
     */
    @FormUrlEncoded
    @POST("checkin_list")
    fun getCheckinList(
        @Field("user_id") userId: String?,
        @Field("date") startDate: String?
    ): Call<TodayAppointment>

    /**
     * Clients for a user with end_date required, while start_date, type, search and sub_admin_id
     * are each omitted when null.
     */
    @FormUrlEncoded
    @POST("client_list")
    fun getClientList(
        @Field("user_id") userId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String,
        @Field("type") type: String?,
        @Field("search") search: String?,
        @Field("sub_admin_id") subAdminId: String?
    ): Observable<ClientListResponse>

    /**
     * get_industry read with type and admin_id, parsed into GetCompalintStatus.
     */
    @FormUrlEncoded
    @POST("get_industry")
    fun getComplaintList(
        @Field("type") type: String,
        @Field("admin_id") admin_id: String
    ): Observable<GetCompalintStatus>

    /**
     * Paged allowances for an admin filtered by type, with String start "1" and limit 10 by
     * default.
     */
    @FormUrlEncoded
    @POST("complete_allowance_list")
    fun getCompleteAllowanceList(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("type") type: String,
        @Field("admin_type") adminType: String,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<CompleteAllowance>

    /**
     * Paged attendance for an admin over a range with Int defaults 1 and 10, parsed into
     * GetAttendanceExport like the present and absent lists.
     */
    @FormUrlEncoded
    @POST("complete_attendence_list")
    fun getCompleteAttendenceList(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("admin_type") adminType: String,
        @Field("start") id: Int = 1,
        @Field("limit") limit: Int = 10
    ): Observable<GetAttendanceExport>

    /**
     * Conversation between a sender and a receiver; the type key carries the sender type, and any
     * of the three can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("get_conversation_new")
    fun getConversation(
        @Field("sender_id") senderId: String?,
        @Field("receiver_id") receiverId: String?,
        @Field("type") senderType: String?
    ): Observable<GetConversation>

    /**
     * GET with result defaulting to single and search to an empty value, so
     * getDailySalesReport(id, t, d) requests
     * ?id=…&user_type=…&date=…&result=single&search=&start=1&limit=10. A null date or limit drops
     * that key, whereas the empty search keeps its key in the URL.
     */
    @GET("get_daily_sales_report")
    fun getDailySalesReport(
        @Query("id") userId: String?,
        @Query("user_type") user_type: String,
        @Query("date") date: String?,
        @Query("result") result: String = "single",
        @Query("search") search: String = "",
        @Query("start") id: String = "1",
        @Query("limit") limit: Int? = 10
    ): Observable<DailySalesRprtBR>

    /**
     * DCR attachments for an admin through the query string, as a Maybe<DCRPrdctRes>.
     */
    @GET("get_dcr_attachments")
    fun getDcrAttachments(
        @Query("admin_id") adminId: String
    ): Maybe<DCRPrdctRes>

    /**
     * Products linked to one employee, parsed into ProductListResponse like getProducts.
     */
    @FormUrlEncoded
    @POST("get_employees_products_list")
    fun getEmployeeProducts(
        @Field("employee_id") employeeId: String
    ): Observable<ProductListResponse>

    /**
     * Pending services for a user with start "1" and a nullable limit of 10 by default.
     */
    @FormUrlEncoded
    @POST("get_user_pending_services")
    fun getEmployeeServiceList(
        @Field("user_id") userId: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int? = 10
    ): Observable<GetServiceList>

    /**
     * Locations assigned to an employee for a date, scoped by admin; all three values are
     * required.
     */
    @FormUrlEncoded
    @POST("getEmployeeeAssignedLocation")
    fun getEmployeeeAssignedLocation(
        @Field("admin_id") admin_id: String,
        @Field("employee_id") employee_id: String,
        @Field("date") date: String
    ): Maybe<GetEmployeeeAssignedLocation>

    /**
     * Branches for an admin; the value goes under admin_id though the parameter is userId, and the
     * reply parses into EmployeeListResponse.
     */
    @FormUrlEncoded
    @POST("get_employees_branches")
    fun getEmployeesBranches(
        @Field("admin_id") userId: String
    ): Observable<EmployeeListResponse>

    /**
     * GPS status for an employee, parsed into the Login model; updateGPSStatus posts a status to
     * set_gps_status.
     */
    @FormUrlEncoded
    @POST("get_gps_status")
    fun getGPSStatus(
        @Field("employee_id") userId: String
    ): Observable<Login>

    /**
     * Geofence for a user, parsed into GetGeofencingData; assignGeofencing posts one.
     */
    @FormUrlEncoded
    @POST("get_geofencing")
    fun getGeofencing(
        @Field("user_id") userId: String?
    ): Observable<GetGeofencingData>

    /**
     * Grand total of completed registrations for an employee and date as a Maybe; both keys drop
     * out when null.
     */
    @FormUrlEncoded
    @POST("reg_done_grand_total")
    fun getGrandTotalOfRegDone(
        @Field("employee_id") employee_id: String?,
        @Field("date") date: String?
    ): Maybe<RegDoneGrandTotal>

    /**
     * Holidays for an admin; viewHoliday reads one holiday by id for a user, and both parse into
     * HolidayModel.
     */
    @FormUrlEncoded
    @POST("getHolidaysList")
    fun getHolidaysList(
        @Field("admin_id") adminId: String?
    ): Observable<HolidayModel>

    /**
     * GET of an admin's customers with search defaulting to an empty value, so the search key is
     * always in the URL.
     */
    @GET("getIchhapurtiCustomers")
    fun getIchhapurtiCustomers(
        @Query("admin_id") adminId: String,
        @Query("search") search: String = ""
    ): Observable<IchhapurtiCustomerResponse>

    /**
     * Chat inbox for a user; sender_type is omitted when null.
     */
    @FormUrlEncoded
    @POST("get_inbox")
    fun getInbox(
        @Field("user_id") user_id: String,
        @Field("sender_type") sender_type: String?
    ): Observable<ChatResponse>

    /**
     * GET of leads with Int start 1 and nullable limit 10 by default. search and filter come after
     * the defaults with none of their own, so a Kotlin caller keeping the paging defaults must
     * name them, as in getLeads(id, t, type, search = s, filter = f).
     */
    @GET("getLeads")
    fun getLeads(
        @Query("id") id: String?,
        @Query("user_type") user_type: String?,
        @Query("type") type: String?,
        @Query("start") start: Int = 1,
        @Query("limit") limit: Int? = 10,
        @Query("search") search: String?,
        @Query("filter") filter: String?
    ): Observable<LeadResponse>

    /**
     * Paged leaves for one user; the defaults post start=1 and limit=10.
     */
    @FormUrlEncoded
    @POST("get_leaves")
    fun getLeave(
        @Field("user_id") userId: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<LeaveResponse>

    /**
     * Leave types from a plain GET with no parameters.
     */
    @GET("leave_types")
    fun getLeaveTypes(): Observable<LeaveTypeResponse>

    /**
     * Liaison entries for a user on a date; both values are required.
     */
    @FormUrlEncoded
    @POST("get_liaison_list")
    fun getLiaisonAppt(
        @Field("user_id") userId: String,
        @Field("date") date: String
    ): Observable<GetLiaisonModel>

    /**
     * get_visit_types is shared by getLiaisonList, getServiceTypeofVisitlist and getVisitTypes;
     * all post only type, and this one parses into GetLiaisonVisitList.
     */
    @FormUrlEncoded
    @POST("get_visit_types")
    fun getLiaisonList(
        @Field("type") type: String
    ): Observable<GetLiaisonVisitList>

    /**
     * Paged overload of getListByTable returning Maybe<CommonSelectionModel>. Its first three
     * parameters are table, column, value, while the three-argument overload takes column, value,
     * table, so positional arguments land in different keys depending on which overload Kotlin
     * picks. Kotlin picks this one whenever a fourth argument, search, is passed; start and limit
     * then default to 1 and 10.
     */
    @FormUrlEncoded
    @POST("get_list_by_table")
    fun getListByTable(
        @Field("table") table: String?,
        @Field("column") column: String?,
        @Field("value") value: String?,
        @Field("search") search: String?,
        @Field("start") id: Int? = 1,
        @Field("limit") limit: Int? = 10
    ): Maybe<CommonSelectionModel>

    /**
     * Three-argument overload taking column, value and table in that order and returning
     * Observable<BaseResWp>; each is nullable and dropped when null.
     */
    @FormUrlEncoded
    @POST("get_list_by_table")
    fun getListByTable(
        @Field("column") column: String?,
        @Field("value") value: String?,
        @Field("table") table: String?
    ): Observable<BaseResWp>

    /**
     * Managers for an admin, parsed into ManagerBase; addManager posts one.
     */
    @FormUrlEncoded
    @POST("get_managers")
    fun getManagers(
        @Field("admin_id") admin_id: String
    ): Observable<ManagerBase>

    /**
     * Returns Gson's raw JsonObject instead of a model, so the caller reads fields by name; the
     * converter registered on Retrofit must be able to produce a JsonObject.
     */
    @FormUrlEncoded
    @POST("get_bd_pms_detail")
    fun getMedicalSaleDetail(
        @Field("id") id: String
    ): Maybe<JsonObject>

    /**
     * Medical sales for users on a date, with userIds sent as one user_id string.
     */
    @FormUrlEncoded
    @POST("get_bd_pms_list")
    fun getMedicalSaleList(
        @Field("user_id") userIds: String,
        @Field("date") date: String
    ): Maybe<MedicalSalesResponse>

    /**
     * Posts to visit_list with the date under the key date and parses into TodayAppointment;
     * getSalesNotVisitedList posts to the same path with a search key and parses into SalesList.
     */
    @FormUrlEncoded
    @POST("visit_list")
    fun getNotVisitedList(
        @Field("user_id") userId: String?,
        @Field("date") startDate: String?
    ): Call<TodayAppointment>

    /**
     * Offline employees for an admin as a Maybe; both keys drop out when null.
     */
    @FormUrlEncoded
    @POST("getOfflineEmployees")
    fun getOfflineEmployees(
        @Field("admin_id") admin_id: String?,
        @Field("admin_type") admin_type: String?
    ): Maybe<EmployeeListResponse>

    /**
     * Overall targets for an admin over an optional date range as a Maybe.
     */
    @FormUrlEncoded
    @POST("overall_targets")
    fun getOverallTargets(
        @Field("admin_id") adminId: String,
        @Field("admin_type") admin_type: String,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?
    ): Maybe<OverallTargetResponse>

    /**
     * Admin notices for an employee as a Call with no paging keys; getParticularAdminNotices1
     * posts to the same path with start and limit and returns an Observable.
     */
    @FormUrlEncoded
    @POST("admin_notice_list")
    fun getParticularAdminNotices(
        @Field("admin_id") adminId: String,
        @Field("employee_id") employeeId: String?,
        @Field("user_type") userType: String?
    ): Call<NoticeList>

    /**
     * Paged variant of getParticularAdminNotices; the defaults post start=1 and limit=10, and
     * admin_id may be null here.
     */
    @FormUrlEncoded
    @POST("admin_notice_list")
    fun getParticularAdminNotices1(
        @Field("admin_id") adminId: String?,
        @Field("employee_id") employeeId: String?,
        @Field("user_type") userType: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<NoticeList>

    /**
     * Employee profile by id through the query string.
     */
    @GET("getEmployeeProfile")
    fun getParticularEmployeeProfile(
        @Query("id") id: String
    ): Observable<EmployeeResponse>

    /**
     * Payment details for a user, parsed into Subscription; makePayment posts a payment.
     */
    @FormUrlEncoded
    @POST("get_payment_detail")
    fun getPaymentAdmin(
        @Field("user_id") user_id: String?
    ): Call<Subscription>

    /**
     * Pharma daily statuses for a user on a date as a Maybe<TodayAppointment>;
     * addPharmaDailyStatus posts one.
     */
    @FormUrlEncoded
    @POST("get_pharma_daily_status_list")
    fun getPharmaDailyStatusList(
        @Field("user_id") userid: String?,
        @Field("date") date: String
    ): Maybe<TodayAppointment>

    /**
     * Products for an admin whose limit defaults to 1000 rather than 10, so getProducts(adminId)
     * posts an empty search, start=1 and limit=1000, asking for a large page in one request.
     */
    @FormUrlEncoded
    @POST("get_products_list")
    fun getProducts(
        @Field("admin_id") adminId: String,
        @Field("search") search: String = "",
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 1000
    ): Observable<ProductListResponse>

    /**
     * Quotations for a user, parsed into GetQuotation.
     */
    @FormUrlEncoded
    @POST("get_quotation_list")
    fun getQuoationAppt(
        @Field("user_id") userId: String?
    ): Observable<GetQuotation>

    /**
     * Route plans for a user and user type; setRoutePlan posts plans and updateRoutePlanStatus
     * posts a status for one.
     */
    @FormUrlEncoded
    @POST("get_route_plans")
    fun getRoutePlans(
        @Field("user_id") userId: String?,
        @Field("user_type") userType: String
    ): Observable<RouteListResponse>

    /**
     * Same checkin_list path as getCheckinList with an added search key and non-null parameters,
     * parsed into SalesList.
     */
    @FormUrlEncoded
    @POST("checkin_list")
    fun getSalesCheckinList(
        @Field("user_id") userId: String,
        @Field("date") startDate: String,
        @Field("search") search: String
    ): Call<SalesList>

    /**
     * Sales statuses for a user, date and search, all required.
     */
    @FormUrlEncoded
    @POST("get_sale_status_list")
    fun getSalesList(
        @Field("user_id") userId: String,
        @Field("date") date: String,
        @Field("search") search: String
    ): Observable<SalesList>

    /**
     * Same visit_list path as getNotVisitedList with a search key, parsed into SalesList.
     */
    @FormUrlEncoded
    @POST("visit_list")
    fun getSalesNotVisitedList(
        @Field("user_id") userId: String,
        @Field("date") startDate: String,
        @Field("search") search: String
    ): Call<SalesList>

    /**
     * Paged services for a user with type and sub_admin_id required and date and filter optional;
     * limit is nullable with default 10.
     */
    @FormUrlEncoded
    @POST("get_service_list")
    fun getServiceList(
        @Field("user_id") userId: String?,
        @Field("type") type: String,
        @Field("sub_admin_id") subAdminId: String,
        @Field("date") date: String?,
        @Field("filter") filter: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int? = 10
    ): Observable<GetServiceList>

    /**
     * get_visit_types read parsed into ServiceResponse.
     */
    @FormUrlEncoded
    @POST("get_visit_types")
    fun getServiceTypeofVisitlist(
        @Field("type") type: String
    ): Observable<ServiceResponse>

    /**
     * Details of one notice for an employee and user type, parsed into NoticeList.
     */
    @FormUrlEncoded
    @POST("get_notice_details")
    fun getSingleNotice(
        @Field("notice_id") noticeId: String?,
        @Field("employee_id") employeeId: String?,
        @Field("user_type") userType: String?
    ): Observable<NoticeList>

    /**
     * One target by id and type, parsed into SingleTaskResponse.
     */
    @FormUrlEncoded
    @POST("get_single_target")
    fun getSingleTarget(
        @Field("target_id") targetId: String?,
        @Field("type") type: String?
    ): Observable<SingleTaskResponse>

    /**
     * One task by id, sent under the key target_id and parsed into the same SingleTaskResponse as
     * getSingleTarget.
     */
    @FormUrlEncoded
    @POST("get_single_task")
    fun getSingleTask(
        @Field("target_id") taskId: String
    ): Observable<SingleTaskResponse>

    /**
     * get_industry read parsed into GetStatus.
     */
    @FormUrlEncoded
    @POST("get_industry")
    fun getStatus(
        @Field("type") type: String
    ): Observable<GetStatus>

    /**
     * Employees under a sub-admin user id, parsed into EmployeeListResponse.
     */
    @FormUrlEncoded
    @POST("sub_admin_employees")
    fun getSubAdminEmployees(
        @Field("user_id") userId: String
    ): Observable<EmployeeListResponse>

    /**
     * Super stockists for an admin through the query string, as a Maybe<BasePojo>.
     */
    @GET("get_super_stockist")
    fun getSuperStockist(
        @Query("admin_id") adminId: String
    ): Maybe<BasePojo>

    /**
     * Support chat history keyed by email_id, as a Call.
     */
    @FormUrlEncoded
    @POST("get_customer_support_chat")
    fun getSupportConversation(
        @Field("email_id") emailId: String?
    ): Call<SupportChatResponse>

    @FormUrlEncoded
    @POST("get_customer_conversation")
    fun getSupportUsers(
        @Field("dummy") dummy: String?
    ): Observable<SupportChatUsersResponse>

    /**
     * Targets for an employee between two dates, with type omitted when null; the reply uses
     * TaskResponse like getTasks.
     */
    @FormUrlEncoded
    @POST("get_all_targets")
    fun getTargets(
        @Field("employee_id") employeeId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("type") type: String?
    ): Observable<TaskResponse>

    /**
     * Paged tasks for an employee between two dates; the paging key is start though the Kotlin
     * parameter is nextPage, default "1".
     */
    @FormUrlEncoded
    @POST("get_all_tasks")
    fun getTasks(
        @Field("employee_id") employeeId: String?,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("start") nextPage: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<TaskResponse>

    /**
     * Current address for a user as a Call<GetLocationUpdate>.
     */
    @FormUrlEncoded
    @POST("get_current_address")
    fun getUpdatedLocation(
        @Field("user_id") user_id: String?
    ): Call<GetLocationUpdate>

    /**
     * User status posted under the camel-case key userId, parsed into UserDetail.
     */
    @FormUrlEncoded
    @POST("getUserStatus")
    fun getUserDetail(
        @Field("userId") userId: String
    ): Observable<UserDetail>

    /**
     * get_visit_types read parsed into GetVisitTypes.
     */
    @FormUrlEncoded
    @POST("get_visit_types")
    fun getVisitTypes(
        @Field("type") type: String
    ): Observable<GetVisitTypes>

    /**
     * Paged quotations for an admin over a range with String start "1" and limit 10.
     */
    @FormUrlEncoded
    @POST("complete_quotation_list")
    fun getcompleteQuotationList(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("admin_type") adminType: String,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<QuotationListComplete>

    /**
     * Paged route plans for an admin over a range, with type omitted when null and Int paging
     * defaults of 1 and 10.
     */
    @FormUrlEncoded
    @POST("complete_route_plans")
    fun getcompleteRoutePlans(
        @Field("admin_id") adminId: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("admin_type") adminType: String,
        @Field("type") type: String?,
        @Field("start") id: Int = 1,
        @Field("limit") limit: Int = 10
    ): Observable<RouteListResponse>

    /**
     * Paged history for a user as a Maybe; historyApi1 posts to the same path but returns an
     * Observable and lets limit be null.
     */
    @FormUrlEncoded
    @POST("history")
    fun historyApi(
        @Field("user_id") userid: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Maybe<History>

    /**
     * Observable variant of historyApi; passing limit = null removes limit from the body.
     */
    @FormUrlEncoded
    @POST("history")
    fun historyApi1(
        @Field("user_id") userid: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int? = 10
    ): Observable<History>

    /**
     * View records for a holiday, parsed into NoticeViewResponse like the notice view lists.
     */
    @FormUrlEncoded
    @POST("holiday_view_list")
    fun holidayViewList(
        @Field("holiday_id") holidayId: String?
    ): Observable<NoticeViewResponse>

    @Multipart
    @POST("add_allowance")
    fun ichhapurtiCompanyAllowance(
        @Part("user_id") userId: RequestBody,
        @Part("allowance_id") allowanceId: RequestBody,
        @Part("date_from") dateFrom: RequestBody,
        @Part("date_to") dateTo: RequestBody,
        @Part("Mode_transportation") ttModeTyp: RequestBody,
        @Part("killometers") ttModeKm: RequestBody,
        @Part("number_of_days") hotelStayNoof: RequestBody,
        @Part("food_type") hotelStayModeType: RequestBody,
        @Part("food_amount") hotelStayFoodAmt: RequestBody,
        @Part("stay_amount") hotelStayHotelAmt: RequestBody,
        @Part("total_amount") hotelStayTotal: RequestBody,
        @Part attachment: List<MultipartBody.Part>,
        @Part("type") father_name: RequestBody,
        @Part stay_attachment: List<MultipartBody.Part>,
        @Part("reason") reject: RequestBody,
        @Part("destination") ttModeTo: RequestBody,
        @Part("total_km") travel_totalamt: RequestBody,
        @Part("source") ttMode: RequestBody,
        @Part("travel_type") ttModetyp: RequestBody,
        @Part("currency") currency_type: RequestBody,
        @Part("travel_amount") inr_rate: RequestBody,
        @Part("travel_start_date") ttModeFrom: RequestBody,
        @Part("travel_end_date") ttModeFromto: RequestBody,
        @Part("remarks") hotelStayRemarks: RequestBody,
        @Part("transport_amount") created_by: RequestBody,
        @Part("transport_remarks") mod_remarks: RequestBody,
        @Part("transport_attachment_id") mod_amount: RequestBody,
        @Part("charges_amount") charges_amount: RequestBody,
        @Part("charges_remarks") charges_remarks: RequestBody,
        @Part("charges_attachment_id") charges_id: RequestBody,
        @Part("gift_amount") gift_amount: RequestBody,
        @Part("gift_remarks") gift_remarks: RequestBody,
        @Part("gift_attachment_id") gift_id: RequestBody,
        @Part("other_amount") other_amount: RequestBody,
        @Part("other_attachment_id") other_id: RequestBody,
        @Part("other_remarks") other_remarks: RequestBody,
        @Part("charges") hotelStayCharges: RequestBody,
        @Part("advance_remarks") reimbursement_remarks: RequestBody,
        @Part("advance_amount") reimbursement_amount: RequestBody,
        @Part("dispute_amount") dispute_amount: RequestBody,
        @Part("dispute_remarks") dispute_remarks: RequestBody,
        @Part("status") rejected_id: RequestBody,
        @Part("allowance_area") travel_type: RequestBody,
        @Part("designation") designation: RequestBody,
        @Part("grand_total") grandTotal: RequestBody
    ): Observable<BaseResponse>

    /**
     * Same add_allowance multipart as ichhapurtiCompanyAllowance with work_status in place of
     * designation and grand_total. Its file lists accept null elements, and Retrofit skips a null
     * MultipartBody.Part, so a list holding only nulls adds no file parts.
     */
    @Multipart
    @POST("add_allowance")
    fun icrotonicCompanyAllowance(
        @Part("user_id") userId: RequestBody,
        @Part("allowance_id") allowanceId: RequestBody,
        @Part("date_from") dateFrom: RequestBody,
        @Part("date_to") dateTo: RequestBody,
        @Part("Mode_transportation") modeTransportation: RequestBody,
        @Part("killometers") killometers: RequestBody,
        @Part("number_of_days") numbeOfDays: RequestBody,
        @Part("food_type") foodType: RequestBody,
        @Part("food_amount") foodAmount: RequestBody,
        @Part("stay_amount") stayAmount: RequestBody,
        @Part("total_amount") totalAmount: RequestBody,
        @Part attachment: List<MultipartBody.Part?>,
        @Part("type") type: RequestBody,
        @Part stayAttachment: List<MultipartBody.Part?>,
        @Part("reason") reason: RequestBody,
        @Part("destination") destination: RequestBody,
        @Part("total_km") totalKm: RequestBody,
        @Part("source") source: RequestBody,
        @Part("travel_type") travelType: RequestBody,
        @Part("currency") currency: RequestBody,
        @Part("travel_amount") travelAmount: RequestBody,
        @Part("travel_start_date") travelStartDate: RequestBody,
        @Part("travel_end_date") travelEndDate: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("transport_amount") transport_amount: RequestBody,
        @Part("transport_remarks") transport_remarks: RequestBody,
        @Part("transport_attachment_id") transport_attachment_id: RequestBody,
        @Part("charges_amount") charges_amount: RequestBody,
        @Part("charges_remarks") charges_remarks: RequestBody,
        @Part("charges_attachment_id") charges_attachment_id: RequestBody,
        @Part("gift_amount") gift_amount: RequestBody,
        @Part("gift_remarks") gift_remarks: RequestBody,
        @Part("gift_attachment_id") gift_attachment_id: RequestBody,
        @Part("other_amount") other_amount: RequestBody,
        @Part("other_attachment_id") other_attachment_id: RequestBody,
        @Part("other_remarks") other_remarks: RequestBody,
        @Part("charges") charges: RequestBody,
        @Part("advance_remarks") advance_remarks: RequestBody,
        @Part("advance_amount") advance_amount: RequestBody,
        @Part("dispute_amount") dispute_amount: RequestBody,
        @Part("dispute_remarks") dispute_remarks: RequestBody,
        @Part("status") status: RequestBody,
        @Part("allowance_area") allowance_area: RequestBody,
        @Part("work_status") workStatus: RequestBody
    ): Observable<BaseResponse>

    /**
     * Inserts a task through the generic insert path with the table named by the caller; postTask
     * posts the same task keys, minus table, to post_task.
     */
    @FormUrlEncoded
    @POST("insert")
    fun insertAdminUnassignedTask(
        @Field("employee_id") employeeId: String,
        @Field("table") table: String,
        @Field("admin_id") adminId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("task_details") taskDetails: String,
        @Field("type") type: String,
        @Field("sub_admin_id") subAdminId: String
    ): Observable<BaseResponse>

    /**
     * Lead counts by status for an id, parsed into LeadCountResponse.
     */
    @FormUrlEncoded
    @POST("lead_status_count")
    fun leadStatusCount(
        @Field("id") id: String?
    ): Observable<LeadCountResponse>

    /**
     * Attendance export for one location over a date range for a sub-admin.
     */
    @FormUrlEncoded
    @POST("locationwise_attendence_export")
    fun locationwiseAttendenceExportExcel(
        @Field("start_date") startDate: String,
        @Field("location_id") locationId: String,
        @Field("end_date") endDate: String,
        @Field("admin_type") admin_type: String,
        @Field("sub_admin_id") sub_admin_id: String
    ): Observable<ExportResponse>

    /**
     * Tracked-user login that also sends sim_number and iemi_number, each omitted when null;
     * device_type is always sent and the Call yields Login.
     */
    @FormUrlEncoded
    @POST("login_tracker_user")
    fun loginApi(
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("reg_id") regid: String?,
        @Field("sim_number") simNumber: String?,
        @Field("iemi_number") imei: String?,
        @Field("device_type") devicetype: String
    ): Call<Login>

    /**
     * Posts a transaction id, amount and plan duration for a user as text; nothing here checks or
     * converts the amount.
     */
    @FormUrlEncoded
    @POST("payment")
    fun makePayment(
        @Field("user_id") userId: String,
        @Field("transaction_id") transactionId: String,
        @Field("amount") amount: String,
        @Field("plan_duration") planDuration: String
    ): Call<BaseResponse>

    /**
     * Manager login with required username and password and optional reg_id, as a Maybe<Login>.
     */
    @FormUrlEncoded
    @POST("manager_login")
    fun managerLogin(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("reg_id") regid: String?,
        @Field("device_type") devicetype: String
    ): Maybe<Login>

    /**
     * Sub-admin check-in with location and coordinates; subadminCheckout is the matching checkout
     * by attendance_id.
     */
    @FormUrlEncoded
    @POST("mark_subadmin_attendance")
    fun markAttendanceSubAdmin(
        @Field("user_id") userId: String?,
        @Field("checkin_location") checkinLocation: String,
        @Field("checkin_latitude") checkinLatitude: String,
        @Field("checkin_longitude") checkinLongitude: String
    ): Observable<DailyAttendance>

    /**
     * Posts a service id and an OTP to match_service_otp.
     */
    @FormUrlEncoded
    @POST("match_service_otp")
    fun matchServiceOtp(
        @Field("service_id") service_id: String,
        @Field("otp") otp: String
    ): Observable<BaseResponse>

    /**
     * Posts an employee's interest status for a notice; viewNoticeInterestList posts a notice id
     * and status to get_notice_viewed_list.
     */
    @FormUrlEncoded
    @POST("notice_intrest")
    fun noticeInterest(
        @Field("notice_id") noticeId: String?,
        @Field("employee_id") employeeId: String?,
        @Field("status") status: String
    ): Observable<BaseResponse>

    /**
     * Check-in for one appointment with address and coordinates; appointment_id and user_id are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("checkin_appointment")
    fun particularCheckIn(
        @Field("appointment_id") appointmentId: String?,
        @Field("checkin_address") checkin_address: String,
        @Field("checkin_latitude") checkin_latitude: String,
        @Field("checkin_longitude") checkin_longitude: String,
        @Field("user_id") user_id: String?
    ): Observable<BaseResponse>

    /**
     * Checkout counterpart of particularCheckIn under checkout_* keys.
     */
    @FormUrlEncoded
    @POST("checkout_appointment")
    fun particularCheckOut(
        @Field("appointment_id") appointmentId: String?,
        @Field("checkout_address") checkout_address: String,
        @Field("checkout_latitude") checkout_latitude: String,
        @Field("checkout_longitude") checkout_longitude: String,
        @Field("user_id") user_id: String?
    ): Observable<BaseResponse>

    /**
     * Checkout for a status entry: the id is posted as status_id though the Kotlin parameter is
     * appointmentId, with status_checkout_* keys for the position.
     */
    @FormUrlEncoded
    @POST("status_checkout_appointment")
    fun particularStatusCheckOut(
        @Field("status_id") appointmentId: String?,
        @Field("status_checkout_address") checkout_address: String,
        @Field("status_checkout_latitude") checkout_latitude: String,
        @Field("status_checkout_longitude") checkout_longitude: String,
        @Field("user_id") user_id: String?
    ): Observable<BaseResponse>

    /**
     * The whole PostHelpRequest object is written as the request body by the registered converter,
     * with no form fields.
     */
    @POST("need_help")
    fun postHelp(
        @Body request: PostHelpRequest
    ): Observable<BaseResponse>

    /**
     * Posts a target with product ids, quantities and amount each as a single string, so any lists
     * are joined by the caller; updateTarget posts the same keys plus target_id to update_target.
     */
    @FormUrlEncoded
    @POST("post_target")
    fun postTarget(
        @Field("admin_id") adminId: String,
        @Field("employee_id") employeeId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("product_id") productIds: String,
        @Field("quantity") quantity: String,
        @Field("target_details") taskDetails: String,
        @Field("type") type: String,
        @Field("target_type") target_type: String,
        @Field("sub_admin_id") subAdminId: String,
        @Field("amount") amount: String
    ): Observable<BaseResponse>

    /**
     * Posts a task for an employee between two dates; sub_admin_id and type are required.
     */
    @FormUrlEncoded
    @POST("post_task")
    fun postTask(
        @Field("admin_id") adminId: String,
        @Field("employee_id") employeeId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("task_details") taskDetails: String,
        @Field("type") type: String,
        @Field("sub_admin_id") subAdminId: String
    ): Observable<BaseResponse>

    /**
     * Paged present employees; as with absentEmployeesList, admin_type follows the defaults and
     * must be passed by name to keep start=1 and limit=10.
     */
    @FormUrlEncoded
    @POST("present_employees_list")
    fun presentEmployeesList(
        @Field("admin_id") userId: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10,
        @Field("admin_type") admin_type: String
    ): Observable<GetAttendanceExport>

    /**
     * Generic update with table defaulting to dsr_software_task, so reassignTask(id, emp) posts
     * id, employee_id and table=dsr_software_task; the reply parses into TaskResponse.
     */
    @FormUrlEncoded
    @POST("update")
    fun reassignTask(
        @Field("id") id: String?,
        @Field("employee_id") employee_id: String?,
        @Field("table") table: String = "dsr_software_task"
    ): Observable<TaskResponse>

    /**
     * Panic locations for an employee, parsed into RecentPanicBase; stopPanic posts a status for
     * one entry.
     */
    @FormUrlEncoded
    @POST("get_panic_locations")
    fun recentPanicList(
        @Field("employee_id") employee_id: String?
    ): Observable<RecentPanicBase>

    /**
     * Posts one live position for a user, parsed into BaseResWp.
     */
    @FormUrlEncoded
    @POST("save_live_location")
    fun saveLiveLocation(
        @Field("user_id") user_id: String,
        @Field("lat") lat: String,
        @Field("lon") lon: String,
        @Field("location") location: String
    ): Observable<BaseResWp>

    /**
     * Multipart upload of one file part next to employee_id; the file's field name and content
     * type come from how the caller built the part.
     */
    @Multipart
    @POST("save_locations_by_json")
    fun saveLocationsByJson(
        @Part("employee_id") employee_id: RequestBody,
        @Part attachment: MultipartBody.Part
    ): Observable<BaseResponse>

    /**
     * The whole OfflineLocationRequest is written as the body by the converter.
     */
    @POST("save_offline_location")
    fun saveOfflineLocation(
        @Body request: OfflineLocationRequest
    ): Observable<BaseResponse>

    /**
     * Posts the seen time of a task for an employee and type, as a Maybe; null ids drop out.
     */
    @FormUrlEncoded
    @POST("save_task_seen_time")
    fun seenTask(
        @Field("employee_id") employee_id: String?,
        @Field("task_id") task_id: String?,
        @Field("type") type: String
    ): Maybe<BaseResponse>

    /**
     * Requests an OTP for a DSR id; verifyDsrOtp posts the OTP back under dsr_id.
     */
    @FormUrlEncoded
    @POST("send_dsr_otp")
    fun sendDsrOtp(
        @Field("id") id: String
    ): Observable<BaseResponse>

    /**
     * Posts a geofence status for a user; both values are required.
     */
    @FormUrlEncoded
    @POST("send_geofencing_notification")
    fun sendGeofencingNotification(
        @Field("user_id") user_id: String,
        @Field("status") status: String
    ): Observable<BaseResponse>

    /**
     * Multipart chat message whose attachments add file parts after type; sendMessage is the
     * text-only form-encoded counterpart on send_message_new.
     */
    @Multipart
    @POST("send_messagess_new")
    fun sendMediaMessage(
        @Part("sender_id") sender_id: RequestBody,
        @Part("receiver_id") receiver_id: RequestBody,
        @Part("message") message: RequestBody,
        @Part("sender_type") sender_type: RequestBody,
        @Part("type") type: RequestBody,
        @Part attachments: List<MultipartBody.Part>
    ): Maybe<BaseResponse>

    /**
     * Text chat message; receiver_id and sender_type are omitted when null, sender_id and message
     * always sent.
     */
    @FormUrlEncoded
    @POST("send_message_new")
    fun sendMessage(
        @Field("sender_id") sender_id: String,
        @Field("receiver_id") receiver_id: String?,
        @Field("message") message: String,
        @Field("sender_type") sender_type: String?
    ): Maybe<BaseResponse>

    /**
     * Posts a user's mobile status and returns a raw JsonObject for the caller to read by key.
     */
    @FormUrlEncoded
    @POST("send_mobile_status")
    fun sendMobileStatus(
        @Field("user_id") userId: String?
    ): Observable<JsonObject>

    /**
     * Support message keyed by email_id, as a Call.
     */
    @FormUrlEncoded
    @POST("send_customer_message")
    fun sendSupportMessage(
        @Field("email_id") emailId: String,
        @Field("message") message: String,
        @Field("sender_type") senderType: String
    ): Call<BaseResponse>

    /**
     * Posts a route plan with users packed into one user_ids string; user_ids, start_date,
     * end_date and route_area drop out when null, while super_admin and the other values are
     * required.
     */
    @FormUrlEncoded
    @POST("route_plan")
    fun setRoutePlan(
        @Field("admin_id") adminId: String,
        @Field("route_plan") routePlan: String,
        @Field("route_id") routeId: String,
        @Field("message") message: String,
        @Field("location") location: String,
        @Field("user_type") userType: String,
        @Field("user_ids") userIds: String?,
        @Field("start_date") startDate: String?,
        @Field("end_date") endDate: String?,
        @Field("super_admin") superAdmin: String,
        @Field("route_area") route_area: String?
    ): Observable<BaseResponse>

    /**
     * GET of an ExportResponse for one form by id.
     */
    @GET("silver_gold_form_pdf")
    fun silver_gold_form_pdf(
        @Query("id") id: String?
    ): Observable<ExportResponse>

    /**
     * Daily statuses for one user over a required date range, parsed into AppointmentDetail.
     */
    @FormUrlEncoded
    @POST("single_user_daily_status_list")
    fun singleUserDailyStatusList(
        @Field("user_id") user_id: String,
        @Field("start_date") start_date: String,
        @Field("end_date") end_date: String
    ): Observable<AppointmentDetail>

    /**
     * Registers a support contact with email, mobile, name and device type; token is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("add_support_customer")
    fun startSupportChat(
        @Field("email_id") email: String,
        @Field("mobile") mobile: String,
        @Field("name") name: String,
        @Field("token") token: String?,
        @Field("device_type") deviceType: String
    ): Observable<CreateSupportChatResponse>

    /**
     * Generic update with status defaulting to "0" and table to panic_locations, so stopPanic(id)
     * posts id, status=0 and table=panic_locations; the reply parses into TaskResponse.
     */
    @FormUrlEncoded
    @POST("update")
    fun stopPanic(
        @Field("id") id: String,
        @Field("status") status: String = "0",
        @Field("table") table: String = "panic_locations"
    ): Observable<TaskResponse>

    /**
     * Dashboard counts for a sub-admin, parsed into BaseAdminDashboardCompleteCount.
     */
    @FormUrlEncoded
    @POST("sub_admin_dashboard")
    fun subAdminDashboardCount(
        @Field("sub_admin_id") adminId: String
    ): Observable<BaseAdminDashboardCompleteCount>

    /**
     * Sub-admin checkout by attendance_id with location and coordinates; the id is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("subadmin_checkout")
    fun subadminCheckout(
        @Field("checkout_location") checkoutLocation: String,
        @Field("checkout_latitude") checkoutLatitude: String,
        @Field("checkout_longitude") checkoutLongitude: String,
        @Field("attendance_id") attendanceId: String?
    ): Observable<CheckOut>

    /**
     * The whole AddFeedbackRequest is written as the body by the converter.
     */
    @POST("post_feedback")
    fun submitFeedback(
        @Body request: AddFeedbackRequest
    ): Observable<BaseResponse>

    /**
     * Paged targets for an admin with defaults start=1 and limit=10.
     */
    @FormUrlEncoded
    @POST("today_target_list")
    fun todayTargetList(
        @Field("admin_id") adminId: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<CompleteTarget>

    /**
     * Paged tasks for an admin with the same defaults as todayTargetList.
     */
    @FormUrlEncoded
    @POST("today_task_list")
    fun todayTaskList(
        @Field("admin_id") adminId: String?,
        @Field("start") id: String = "1",
        @Field("limit") limit: Int = 10
    ): Observable<CompleteTask>

    /**
     * Paged services for an admin with Int start 1 and limit 10.
     */
    @FormUrlEncoded
    @POST("today_total_services_list")
    fun todayTotalServicesList(
        @Field("admin_id") admin_id: String?,
        @Field("start") id: Int = 1,
        @Field("limit") limit: Int = 10
    ): Observable<GetServiceList>

    /**
     * Transport modes for an admin through the query string.
     */
    @GET("transportation_mode")
    fun transportModes(
        @Query("admin_id") adminId: String
    ): Observable<TransportModesResponse>

    /**
     * Generic update sending rating_remarks and rating for a row in the named table; a null id
     * leaves the id key out.
     */
    @FormUrlEncoded
    @POST("update")
    fun update(
        @Field("table") table: String,
        @Field("id") id: String?,
        @Field("rating_remarks") ratingRemarks: String,
        @Field("rating") rating: String
    ): Observable<BaseResponse>

    /**
     * Posts a status and reason for one allowance, as a Call.
     */
    @FormUrlEncoded
    @POST("update_allowance")
    fun updateAllowanceStatus(
        @Field("allowance_id") allowance_id: String?,
        @Field("status") status: String,
        @Field("reason") reason: String
    ): Call<BaseResponse>

    /**
     * Generic update posting id plus the same BP keys createBPRegistration sends to insert; every
     * value is a required String, so even a partial change sends all of them.
     */
    @FormUrlEncoded
    @POST("update")
    fun updateBPRegistration(
        @Field("id") id: String,
        @Field("employee_id") employeeId: String,
        @Field("table") table: String,
        @Field("form_type") form_type: String,
        @Field("admin_id") adminId: String,
        @Field("bp_name") bp_name: String,
        @Field("bp_address") bp_address: String,
        @Field("firm_type") firm_type: String,
        @Field("shop_name") shop_name: String,
        @Field("business_type") business_type: String,
        @Field("tan_no") tan_no: String,
        @Field("tin_no") tin_no: String,
        @Field("pan_no") pan_no: String,
        @Field("gst_no") gst_no: String,
        @Field("any_licence") any_licence: String,
        @Field("licence_details") licence_details: String,
        @Field("daily_customers") daily_customers: String,
        @Field("total_monthly_customers") total_monthly_customers: String,
        @Field("shop_type") shop_type: String,
        @Field("monthly_amount") monthly_amount: String,
        @Field("cash_purchase") cash_purchase: String,
        @Field("credit_purchase") credit_purchase: String,
        @Field("monthly_income") monthly_income: String,
        @Field("monthly_revenue_cash") monthly_revenue_cash: String,
        @Field("monthly_revenue_credit") monthly_revenue_credit: String,
        @Field("monthly_revenue_card_online") monthly_revenue_card_online: String,
        @Field("ceilling_height") ceilling_height: String,
        @Field("length") length: String,
        @Field("width") width: String,
        @Field("area") area: String,
        @Field("acc_holder_name") acc_holder_name: String,
        @Field("bank_acc_no") bank_acc_no: String,
        @Field("bank_name") bank_name: String,
        @Field("branch") branch: String,
        @Field("ifsc_code") ifsc_code: String,
        @Field("ongoing_loan") ongoing_loan: String,
        @Field("ongoing_amount") ongoing_amount: String,
        @Field("ongoing_emi") ongoing_emi: String,
        @Field("remaining_emi") remaining_emi: String,
        @Field("remaining_amount") remaining_amount: String,
        @Field("aadhar_no") aadhar_no: String,
        @Field("marital_status") marital_status: String,
        @Field("anniversary_date") anniversary_date: String,
        @Field("sr_citizen") sr_citizen: String,
        @Field("nationality") nationality: String,
        @Field("date_of_birth") date_of_birth: String,
        @Field("mobile_no") mobile_no: String,
        @Field("al_no") al_no: String,
        @Field("email_id") email_id: String,
        @Field("passport_no") passport_no: String,
        @Field("no_of_dependants") no_of_dependants: String,
        @Field("owned_laptop") owned_laptop: String,
        @Field("internet_connection") internet_connection: String,
        @Field("deposit_amount") deposit_amount: String,
        @Field("deposit_details") deposit_details: String,
        @Field("qualification") qualification: String,
        @Field("residence") residence: String,
        @Field("residence_type") residence_type: String,
        @Field("differently_abled") differently_abled: String,
        @Field("differently_abled_specify") differently_abled_specify: String,
        @Field("is_driving_licence") is_driving_licence: String,
        @Field("driving_licence_details") driving_licence_details: String,
        @Field("nominee_name") nominee_name: String,
        @Field("nominee_relation") nominee_relation: String,
        @Field("nominee_dob") nominee_dob: String,
        @Field("members_in_family") members_in_family: String,
        @Field("checkin_time") checkin_time: String,
        @Field("checkin_address") checkin_address: String,
        @Field("checkin_lat") checkin_lat: String,
        @Field("checkin_lon") checkin_lon: String,
        @Field("checkout_time") checkout_time: String,
        @Field("checkout_address") checkout_address: String,
        @Field("checkout_lat") checkout_lat: String,
        @Field("checkout_lon") checkout_lon: String,
        @Field("name") name: String,
        @Field("contact_no") contact_no: String,
        @Field("occupation") occupation: String,
        @Field("relation") relation: String,
        @Field("signature_id") signature_id: String,
        @Field("attachments") attachments: String
    ): Observable<BaseResponse>

    /**
     * Posts a GPS status for an employee; a null employee id drops employee_id.
     */
    @FormUrlEncoded
    @POST("set_gps_status")
    fun updateGPSStatus(
        @Field("employee_id") userId: String?,
        @Field("status") status: String
    ): Observable<BaseResponse>

    /**
     * Generic update for a lead row with status, not_visited_reason, ff_disposition,
     * ff_sub_disposition, date and remark, all required.
     */
    @FormUrlEncoded
    @POST("update")
    fun updateLeadStatus(
        @Field("table") table: String,
        @Field("id") id: String,
        @Field("status") status: String,
        @Field("not_visited_reason") not_visited_reason: String,
        @Field("ff_disposition") disposition: String,
        @Field("ff_sub_disposition") sub_disposition: String,
        @Field("date") date: String,
        @Field("remark") remark: String
    ): Observable<BaseResponse>

    /**
     * Posts a status and reason for one leave, as a Call.
     */
    @FormUrlEncoded
    @POST("update_leave_status")
    fun updateLeaveStatus(
        @Field("leave_id") leave_id: String?,
        @Field("status") status: String,
        @Field("reason") reason: String
    ): Call<BaseResponse>

    /**
     * Generic update with table defaulting to quotation, so updateQuotationStatus(id, s, r) posts
     * id, status, reason and table=quotation.
     */
    @FormUrlEncoded
    @POST("update")
    fun updateQuotationStatus(
        @Field("id") id: String,
        @Field("status") status: String,
        @Field("reason") reason: String,
        @Field("table") table: String = "quotation"
    ): Observable<BaseResponse>

    /**
     * Posts a route plan's status with a reason and the acting user's id and type; action_user_id
     * is omitted when null.
     */
    @FormUrlEncoded
    @POST("update_route_plan_status")
    fun updateRoutePlanStatus(
        @Field("route_id") routeId: String,
        @Field("status") status: String,
        @Field("reason") reason: String,
        @Field("action_user_id") user_id: String?,
        @Field("action_user_type") user_type: String
    ): Observable<BaseResponse>

    /**
     * Posts a service status with a reject reason; all three values are required.
     */
    @FormUrlEncoded
    @POST("update_service_status")
    fun updateServiceStatus(
        @Field("service_status") service_status: String,
        @Field("service_id") service_id: String,
        @Field("reject_reason") reject_reason: String
    ): Observable<BaseResponse>

    /**
     * Update counterpart of addSubAdmin with the same permission flags, keyed by sub_employee_id
     * and with a nullable password that drops out when null; admin_id, reg_id and device_type are
     * not sent.
     */
    @FormUrlEncoded
    @POST("update_sub_employee")
    fun updateSubAdmin(
        @Field("sub_employee_id") sub_employee_id: String?,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("password") password: String?,
        @Field("designation") designation: String,
        @Field("address") address: String,
        @Field("email") email: String,
        @Field("is_ta_da") isTaDa: String,
        @Field("is_leave") isLeave: String,
        @Field("is_history") isHistory: String,
        @Field("is_notice") isNotice: String,
        @Field("is_consolidate") isConsolidate: String,
        @Field("is_route_plan") isRoute: String,
        @Field("employee_ids") employeeIds: String?,
        @Field("branch_id") branch_id: String?,
        @Field("is_service") isService: String,
        @Field("is_task_target") isTaskTarget: String,
        @Field("is_shift") isShift: String,
        @Field("is_assign_location") isAssignLocation: String
    ): Call<BaseResponse>

    /**
     * Posts target_id with the postTarget keys minus admin_id; all values are required.
     */
    @FormUrlEncoded
    @POST("update_target")
    fun updateTarget(
        @Field("target_id") taskId: String,
        @Field("employee_id") employeeId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("product_id") productIds: String,
        @Field("quantity") quantity: String,
        @Field("target_details") taskDetails: String,
        @Field("type") type: String,
        @Field("sub_admin_id") subAdminId: String,
        @Field("amount") amount: String,
        @Field("target_type") target_type: String
    ): Observable<BaseResponse>

    /**
     * The whole UpdateTaskRequest is written as the body by the converter.
     */
    @POST("update_task")
    fun updateTask(
        @Body request: UpdateTaskRequest
    ): Observable<BaseResponse>

    /**
     * Posts a status and reason for one task; task_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("update_task_status")
    fun updateTaskStatus(
        @Field("task_id") taskId: String?,
        @Field("status") status: String,
        @Field("reason") reason: String
    ): Observable<BaseResponse>

    /**
     * Multipart upload with one optional part. Retrofit skips a null part, which would leave the
     * body with no parts, and OkHttp refuses to build a multipart body with none, so a non-null
     * part is needed for the request to be built.
     */
    @Multipart
    @POST("upload_appointment_selfie")
    fun uploadAppointmentSelfie(
        @Part attachment: MultipartBody.Part?
    ): Maybe<BaseResponseDummy>

    /**
     * Uploads one file part plus a type text part, parsed into PostPictureWitAttendanceResp.
     */
    @Multipart
    @POST("upload_attendance_attachment")
    fun uploadAttendanceAttachment(
        @Part attachment: MultipartBody.Part,
        @Part("type") type: RequestBody
    ): Observable<PostPictureWitAttendanceResp>

    /**
     * Uploads one feedback attachment; the reply parses into AddEmployeeAttachment.
     */
    @Multipart
    @POST("upload_feedback_attachment")
    fun uploadFeedbackAttachment(
        @Part attachment: MultipartBody.Part
    ): Observable<AddEmployeeAttachment>

    /**
     * Uploads a log file for an employee; same part shape as saveLocationsByJson on a different
     * path.
     */
    @Multipart
    @POST("upload_location_logs")
    fun uploadLocationLogs(
        @Part("employee_id") employeeId: RequestBody,
        @Part attachment: MultipartBody.Part
    ): Observable<BaseResponse>

    /**
     * Uploads several files followed by a table text part; an empty list sends only the table
     * part, and the reply parses into Attachment.
     */
    @Multipart
    @POST("upload_multiple_attachments")
    fun uploadMultipleAttachments(
        @Part attachment: List<MultipartBody.Part>,
        @Part("table") table: RequestBody
    ): Observable<Attachment>

    /**
     * Uploads several personal-info files after a type part, parsed into AddEmployeeAttachment.
     */
    @Multipart
    @POST("upload_personal_info_attachments")
    fun uploadPersonalInfoAttachments(
        @Part("type") type: RequestBody,
        @Part attachment: List<MultipartBody.Part>
    ): Observable<AddEmployeeAttachment>

    /**
     * Overload with table, admin_id and a required file part, returning a Maybe; a null table part
     * is skipped.
     */
    @Multipart
    @POST("upload_single_attachment")
    fun uploadSingleAttachment(
        @Part("table") table: RequestBody?,
        @Part("admin_id") adminId: RequestBody,
        @Part attachment: MultipartBody.Part
    ): Maybe<SingleAttachment>

    /**
     * Overload with a nullable file part first and a required table, returning an Observable; a
     * null file leaves only the table part. Kotlin tells the two overloads apart by argument count
     * and types.
     */
    @Multipart
    @POST("upload_single_attachment")
    fun uploadSingleAttachment(
        @Part attachment: MultipartBody.Part?,
        @Part("table") table: RequestBody
    ): Observable<SingleAttachment>

    /**
     * Uploads one file with a table part to upload_attachment, parsed into AddEmployeeAttachment.
     */
    @Multipart
    @POST("upload_attachment")
    fun upload_attachment(
        @Part attachment: MultipartBody.Part,
        @Part("table") table: RequestBody
    ): Observable<AddEmployeeAttachment>

    /**
     * Posts the OTP for a DSR under dsr_id; sendDsrOtp posts the id that requests it.
     */
    @FormUrlEncoded
    @POST("verify_dsr_otp")
    fun verifyDsrOtp(
        @Field("dsr_id") id: String,
        @Field("otp") otp: String
    ): Observable<BaseResponse>

    /**
     * Holiday details for a user and holiday id, parsed into HolidayModel like getHolidaysList.
     */
    @FormUrlEncoded
    @POST("view_holiday")
    fun viewHoliday(
        @Field("user_id") userId: String?,
        @Field("holiday_id") holidayId: String?
    ): Observable<HolidayModel>

    /**
     * Lead view for an employee and lead id, parsed into TaskResponse.
     */
    @FormUrlEncoded
    @POST("view_lead")
    fun viewLead(
        @Field("employee_id") employee_id: String,
        @Field("lead_id") lead_id: String
    ): Observable<TaskResponse>

    /**
     * Posts a user id and notice id to notice_view, as a Call.
     */
    @FormUrlEncoded
    @POST("notice_view")
    fun viewNotice(
        @Field("user_id") user_id: String?,
        @Field("notice_id") noticeId: String?
    ): Call<BaseResponse>

    /**
     * Notice view records filtered by status, as a Call<NoticeViewResponse>.
     */
    @FormUrlEncoded
    @POST("get_notice_viewed_list")
    fun viewNoticeInterestList(
        @Field("notice_id") noticeId: String?,
        @Field("status") status: String?
    ): Call<NoticeViewResponse>

    /**
     * Notice view records for one notice id, as a Call.
     */
    @FormUrlEncoded
    @POST("notice_view_list")
    fun viewNoticeList(
        @Field("notice_id") noticeId: String?
    ): Call<NoticeViewResponse>

    /**
     * Every check-in and check-out point for a user on a date, as a
     * Maybe<LocationHistoryResponse>.
     */
    @FormUrlEncoded
    @POST("get_employee_all_checkin_checkout")
    fun visitLocationHistory(
        @Field("user_id") userid: String,
        @Field("date") date: String
    ): Maybe<LocationHistoryResponse>


}
