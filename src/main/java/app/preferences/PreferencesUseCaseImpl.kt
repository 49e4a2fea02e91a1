/*
 * Boolean flags kept in the preference store.
 */
package app.preferences

import app.result.Result
import preferences.PreferenceStore

class PreferencesUseCaseImpl(
    private val preferenceStore: PreferenceStore
) : PreferencesUseCase {

    /**
     * Any result from the store other than Success reads as false, just as an unset key does.
     */
    override fun isSet(key: String): Boolean =
        (preferenceStore.getBoolean(key) as? Result.Success)?.value ?: false

    override fun set(key: String, value: Boolean) {
        preferenceStore.putBoolean(key, value)
    }
}
