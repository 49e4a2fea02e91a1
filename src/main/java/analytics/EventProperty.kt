package analytics

/** A key and its value sent with an [AnalyticsEvent]. */
data class EventProperty(
    val key: String,
    val value: String?
)
