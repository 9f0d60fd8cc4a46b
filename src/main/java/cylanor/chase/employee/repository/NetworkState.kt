package cylanor.chase.employee.repository

/**
 * A class to represent the state of the network.
 */
@Suppress("unused")
class NetworkState(val status: Status, val msg: String?) {
    @JvmName("getStatusFun") fun getStatus() = status
    /**
     * These are shared instances, and ParentPagingAdapter checks them by equals, which here means
     * identity. A new NetworkState with status RUNNING will not match LOADING.
     */
    companion object {
        val LOADED = NetworkState(Status.SUCCESS, "Success")
        val LOADING = NetworkState(Status.RUNNING, "Running")
        val COMPLETED = NetworkState(Status.COMPLETED, "Complete")

        /** Create a Failed Network State with a message.
         * @param message the Error message.
         * @return Failed Network State.
         */
        fun error(message: String?): NetworkState {
            // A null message is stored as "unknown error", so msg is never null on a failed state.
            return NetworkState(Status.FAILED, message ?: "unknown error")
        }
    }
}
