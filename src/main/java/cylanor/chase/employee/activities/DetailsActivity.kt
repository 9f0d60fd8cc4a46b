/*
 * Holds the shared extra key under which a client's contact number passes between screens.
 */
package cylanor.chase.employee.activities

/**
 * Holds the key under which a client's contact number is handed to another screen; the daily
 * report uses it when it opens the product selection.
 */
class DetailsActivity {
    companion object {
        const val CONTACT_KEY = "contact"
    }
}
