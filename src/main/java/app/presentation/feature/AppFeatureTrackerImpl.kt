/*
 * Stores one true flag per feature, keyed by the feature string. hasOpened reads it with false as
 * the default, so a feature never marked counts as unopened.
 */
package app.presentation.feature

import android.content.Context
import app.context.ContextProvider

/** Keeps the opened features in their own SharedPreferences file. */
class AppFeatureTrackerImpl(
    private val contextProvider: ContextProvider
) : AppFeatureTracker {

    private fun preferences() =
        contextProvider.getApplication().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    override fun hasOpened(feature: String): Boolean = preferences().getBoolean(feature, false)

    override fun markOpened(feature: String) {
        // apply updates the stored value in memory at once and writes it to disk in the
        // background, so the call returns before the flag is on disk.
        preferences().edit().putBoolean(feature, true).apply()
    }

    private companion object {
        const val STORE_NAME = "app_features"
    }
}
