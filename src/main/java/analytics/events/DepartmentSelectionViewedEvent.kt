package analytics.events

import analytics.AnalyticsEvent

/**
 * Department list shown; name and context both name that screen.
 */
object DepartmentSelectionViewedEvent : AnalyticsEvent("department_selection_viewed", "department_selection")
