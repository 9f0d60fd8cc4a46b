package cylanor.chase.employee.polygon.draw.util

/**
 * Minor wrapper that allows you to inject System.currentTimeMillis
 */
class SystemTime : TimeWrapper {
    /**
     * Returns wall-clock milliseconds from System.currentTimeMillis.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
