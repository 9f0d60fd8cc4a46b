package cylanor.chase.employee.admin

/**
 * A stateless singleton, so one instance is shared by every caller.
 */
internal object PresentEmployeesTextListener : (String) -> Unit {

    // The text is ignored; this callback only satisfies the pagination API.
    override fun invoke(text: String) {
    }

}
