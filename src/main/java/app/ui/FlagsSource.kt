/*
 * Exposes loading, empty, enabled and visible states as observable LiveData.
 */
package app.ui

import androidx.lifecycle.LiveData

interface FlagsSource {

    val isLoading: LiveData<Boolean>

    val isEmpty: LiveData<Boolean>

    val isEnabled: LiveData<Boolean>

    val isVisible: LiveData<Boolean>
}
