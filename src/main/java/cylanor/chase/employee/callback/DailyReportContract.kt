package cylanor.chase.employee.callback

/**
 * Callback for the daily report screen, invoked when the user taps to add an attachment.
 */
interface DailyReportContract {
    fun onClickAttachment()
}
