package analytics

/**
 * An event for the analytics tracker: its name, the screen context that groups it with the screen's other
 * events, and an optional property (a key and its value).
 */
open class AnalyticsEvent(
    val name: String,
    val context: String? = null,
    val property: EventProperty? = null
)
