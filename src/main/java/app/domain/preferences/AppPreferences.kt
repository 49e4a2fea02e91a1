package app.domain.preferences

/** The app's own key-value settings kept on the device. */
interface AppPreferences {

    /** The text stored under [key], or null. */
    fun getString(key: String): String?

    /** Stores [value] under [key]; null removes it. */
    fun putString(key: String, value: String?)
}
