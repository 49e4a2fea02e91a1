package preferences

import app.result.Result

/**
 * The app's own key-value preferences, as used for the "seen" flags and the selected payment method.
 */
interface PreferenceStore {
    /** Whether a value is stored under [key]; [storeName] picks another preferences file, null for the default one. */
    fun contains(key: String, storeName: String?): Result<Boolean>
    fun getBoolean(key: String): Result<Boolean>
    fun putBoolean(key: String, value: Boolean)
    /** Failure when nothing is stored under [key]. */
    fun getString(key: String): Result<String>
    fun putString(key: String, value: String)
}
