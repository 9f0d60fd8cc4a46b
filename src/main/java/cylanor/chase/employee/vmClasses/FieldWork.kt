package cylanor.chase.employee.vmClasses

/**
 * Field work transport values as plain strings; EMPTY means none chosen.
 */
object FieldWork {
    const val PUBLIC_TRANSPORT = "public_transport"
    const val TWO_WHEELER = "two_wheeler"
    const val FOUR_WHEELER = "four_wheeler"
    const val EMPTY = ""
}
