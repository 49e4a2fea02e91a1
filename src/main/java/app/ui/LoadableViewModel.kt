/*
 * Loads data for a view model once. refresh reads navigation params from dataSource, calls
 * onFirstLoad only on success, and then runs onLoad on the IO dispatcher within viewModelScope.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.NavigationParams
import params.NavigationParamsSource
import app.result.Result

abstract class LoadableViewModel(application: Application,
                                 private val dataSource: NavigationParamsSource,
                                 private val onLoad: (suspend (NavigationParams?) -> Unit)?)
    : ViewModelBase(application) {

    private var pending = true

    fun loadIfPending() {
        if (pending) {
            when (val result = dataSource.getParams()) {
                is Result.Success -> {
                    onFirstLoad()
                    launchLoader(result.value)
                }
                else -> launchLoader(null)
            }
            // pending is cleared after both outcomes, so failed params are never retried; only
            // launchLoader runs loading again.
            pending = false
        }
    }

    fun launchLoader(params: NavigationParams?) {
        onLoad?.let { load ->
            viewModelScope.launch(Dispatchers.IO) {
                load(params)
            }
        }
    }

    override fun refresh() {
        loadIfPending()
    }

    open fun onFirstLoad() {}
}
