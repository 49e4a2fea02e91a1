package app.preferences

/**
 * The app's on/off preferences and "seen" flags, by key. A flag never set reads as false.
 */
interface PreferencesUseCase {
    fun isSet(key: String): Boolean
    fun set(key: String, value: Boolean)
}
