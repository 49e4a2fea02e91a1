package app.presentation.feature

/**
 * Remembers which features the user has opened, so a feature can be introduced the first time
 * only.
 */
interface AppFeatureTracker {

    fun hasOpened(feature: String): Boolean

    fun markOpened(feature: String)
}
