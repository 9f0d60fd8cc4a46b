package cylanor.chase.employee.repository

/**
 * An enum representing the current state.
 */
 enum class Status {
     /** The request is currently running.
     *
     * It is the first state.
     */
    RUNNING,
     /** The request was completed successfully.
     *
     * It is the second state.
     */
    SUCCESS, FAILED, COMPLETED
}
