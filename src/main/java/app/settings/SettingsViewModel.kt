package app.settings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.SettingsNavigation

/**
 * The settings screen. [load] reads what the screen was opened with: a message handed over
 * (NavigationParams.Message) is shown once in [message]; the settings navigation then shows the
 * settings screens.
 */
class SettingsViewModel(
    application: Application,
    private val getNavigationParamsUseCase: NavigationParamsUseCase,
    private val navigation: SettingsNavigation
) : ViewModelBase(application) {

    val message = MutableLiveData<String?>()

    private var loaded = false

    fun load() {
        if (loaded) return
        loaded = true
        val params = (getNavigationParamsUseCase.getNavigationParams() as? Result.Success)?.value
        if (params is NavigationParams.Message) {
            message.value = params.message
        }
        viewModelScope.launch(Dispatchers.IO) { navigation(params) }
    }

    /** The message was shown; it is not shown again on the next observer. */
    fun onMessageShown() {
        message.value = null
    }
}
