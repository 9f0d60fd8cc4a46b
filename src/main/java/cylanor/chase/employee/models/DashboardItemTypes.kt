/*
 * Enumerates six item kinds, from an empty header to a subscription entry.
 */
package cylanor.chase.employee.models

enum class DashboardItemTypes {
    TYPE_EMPTY_HEADER,
    TYPE_PIE_CHART,
    TYPE_SLIDER,
    TYPE_STICKY_HEADER,
    TYPE_CARD,
    TYPE_SUBSCRIPTION
}
