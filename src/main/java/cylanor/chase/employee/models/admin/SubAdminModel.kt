package cylanor.chase.employee.models.admin

import cylanor.chase.employee.models.BaseResponse

/**
 * Reply of the logout call: only success and message.
 */
class SubAdminModel : BaseResponse()
