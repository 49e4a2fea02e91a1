package modules

import android.content.Context
import java.util.UUID

/**
 * Where the installation id comes from: made once as a random UUID and kept in the app's own
 * preferences, so it survives restarts but not a data wipe.
 */
object DeviceIdSource {

    private const val PREFERENCES = "device_id"
    private const val KEY = "id"

    @Synchronized
    fun deviceId(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        preferences.getString(KEY, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(KEY, id).apply()
        return id
    }
}
