package cylanor.chase.employee.models

/**
 * Reply of register_request_employee: only success and message.
 */
class EmailRequest : BaseResponse()
