package cylanor.chase.employee.polygon.draw.util

/**
 * Minor wrapper that allows you to inject System.currentTimeMillis
 */
interface TimeWrapper {
    /**
     * Milliseconds since the Unix epoch, so tests can supply a fixed clock.
     */
    fun currentTimeMillis(): Long
}
