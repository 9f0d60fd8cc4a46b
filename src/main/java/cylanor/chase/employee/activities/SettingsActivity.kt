/*
 * Declares a file-private key string named for the settings title.
 */
package cylanor.chase.employee.activities

private const val TITLE_TAG = "settingsActivityTitle"
