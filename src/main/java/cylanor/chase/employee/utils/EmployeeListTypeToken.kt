package cylanor.chase.employee.utils

import com.google.gson.reflect.TypeToken

import cylanor.chase.employee.models.admin.EmployeeListResponse

/**
 * Type token for converting list of employee to object
 */
class EmployeeListTypeToken : TypeToken<EmployeeListResponse>()
