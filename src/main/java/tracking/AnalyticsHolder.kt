package tracking

/**
 * Holds the app's registered analytics tracker; null until one is registered.
 */
object AnalyticsHolder {
    @Volatile
    var tracker: Any? = null
}
