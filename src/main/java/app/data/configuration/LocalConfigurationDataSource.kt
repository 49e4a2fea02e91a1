package app.data.configuration

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The configuration as this device last received it from the server, kept in the app's private
 * preferences, so the app still has its flags and values when the server can't be reached.
 * ConfigurationRepositoryImpl stores each new answer here with [saveFeatures] and [saveValues].
 */
class LocalConfigurationDataSource(context: Context) : ConfigurationDataSource {

    private val preferences: SharedPreferences by lazy {
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /** The stored feature flags; null when none were ever stored. */
    override suspend fun getFeatures(): Map<String, Boolean>? = withContext(Dispatchers.IO) {
        if (!preferences.getBoolean(HAS_FEATURES, false)) {
            null
        } else {
            preferences.all.entries
                .filter { it.key.startsWith(FEATURE) && it.value is Boolean }
                .associate { it.key.removePrefix(FEATURE) to it.value as Boolean }
        }
    }

    /** The stored configuration values; null when none were ever stored. */
    override suspend fun getValues(): Map<String, String>? = withContext(Dispatchers.IO) {
        if (!preferences.getBoolean(HAS_VALUES, false)) {
            null
        } else {
            preferences.all.entries
                .filter { it.key.startsWith(VALUE) && it.value is String }
                .associate { it.key.removePrefix(VALUE) to it.value as String }
        }
    }

    /** Replaces the stored feature flags with [features]. */
    suspend fun saveFeatures(features: Map<String, Boolean>) = withContext(Dispatchers.IO) {
        val editor = preferences.edit()
        preferences.all.keys.filter { it.startsWith(FEATURE) }.forEach { editor.remove(it) }
        features.forEach { (name, enabled) -> editor.putBoolean(FEATURE + name, enabled) }
        editor.putBoolean(HAS_FEATURES, true).apply()
    }

    /** Replaces the stored configuration values with [values]. */
    suspend fun saveValues(values: Map<String, String>) = withContext(Dispatchers.IO) {
        val editor = preferences.edit()
        preferences.all.keys.filter { it.startsWith(VALUE) }.forEach { editor.remove(it) }
        values.forEach { (key, value) -> editor.putString(VALUE + key, value) }
        editor.putBoolean(HAS_VALUES, true).apply()
    }

    private companion object {
        const val FILE_NAME = "configuration"
        const val FEATURE = "feature."
        const val VALUE = "value."
        const val HAS_FEATURES = "has_features"
        const val HAS_VALUES = "has_values"
    }
}
