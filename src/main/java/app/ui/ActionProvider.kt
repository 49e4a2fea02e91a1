package app.ui

import androidx.lifecycle.MutableLiveData

/**
 * The screen state and the actions every view model screen offers (ViewModelBase has them all).
 */
interface ActionProvider {
    val isLoading: MutableLiveData<Boolean>
    val isContent: MutableLiveData<Boolean>
    val isError: MutableLiveData<Boolean>

    fun refresh()
    fun requestDismiss()
}
