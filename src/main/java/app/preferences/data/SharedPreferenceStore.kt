package app.preferences.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.result.Result
import errors.ErrorInfo
import preferences.PreferenceStore

/**
 * The app's own preferences, kept in the SharedPreferences file named after the application id (the
 * "seen" flags such as HAS_SEEN_TC_ONBOARDING live there). A storeName reads another file instead.
 */
class SharedPreferenceStore(
    private val applicationId: String,
    private val application: Application
) : PreferenceStore {

    private fun preferences(storeName: String? = null): SharedPreferences =
        application.getSharedPreferences(storeName ?: applicationId, Context.MODE_PRIVATE)

    override fun contains(key: String, storeName: String?): Result<Boolean> = try {
        Result.Success(preferences(storeName).contains(key))
    } catch (exception: RuntimeException) {
        Result.Failure(ErrorInfo("Unable to read preference $key"))
    }

    /** A missing key reads as false. */
    override fun getBoolean(key: String): Result<Boolean> = try {
        Result.Success(preferences().getBoolean(key, false))
    } catch (exception: ClassCastException) {
        Result.Failure(ErrorInfo("Preference $key is not a boolean"))
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences().edit().putBoolean(key, value).apply()
    }

    override fun getString(key: String): Result<String> = try {
        preferences().getString(key, null)?.let { Result.Success(it) }
            ?: Result.Failure(ErrorInfo("No preference $key"))
    } catch (exception: ClassCastException) {
        Result.Failure(ErrorInfo("Preference $key is not a string"))
    }

    override fun putString(key: String, value: String) {
        preferences().edit().putString(key, value).apply()
    }
}
