package preferences

import app.result.Result

/**
 * The app's own key-value preferences, as used for the "seen" flags.
 */
interface PreferenceStore {
    /** Whether a value is stored under [key]; [storeName] picks another preferences file, null for the default one. */
    fun contains(key: String, storeName: String?): Result<Boolean>
    fun getBoolean(key: String): Result<Boolean>
    fun putBoolean(key: String, value: Boolean)
}
