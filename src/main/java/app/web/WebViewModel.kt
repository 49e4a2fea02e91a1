package app.web

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.event.Event
import app.navigation.NavigationParams
import app.navigation.params.NavigationParamsUseCase
import app.result.Result
import app.ui.ViewModelBase

/**
 * A web page inside the app. The address comes with the screen's navigation params (extra
 * [EXTRA_URL]); [urlLiveData] gives it to the WebView (once, as a [LoadUrl] event) when [load] ran.
 * Without an address, or when the user leaves it, the page is closed ([backNavigation]).
 */
class WebViewModel(
    application: Application,
    private val getNavigationParamsUseCase: NavigationParamsUseCase,
    private val backNavigation: () -> Unit
) : ViewModelBase(application) {

    val urlLiveData = MutableLiveData<Event<LoadUrl>>()
    val isPageLoading = MutableLiveData<Boolean>()

    fun load() {
        val params = (getNavigationParamsUseCase.getNavigationParams() as? Result.Success)?.value
        val url = (params as? NavigationParams.Extras)?.extras?.getString(EXTRA_URL)
        if (url.isNullOrBlank()) {
            onDismissRequested()
            return
        }
        isPageLoading.value = true
        urlLiveData.value = Event(LoadUrl(url))
    }

    /** A page finished loading (the [progress] value is not used). */
    fun pageLoaded(progress: Int) {
        isPageLoading.postValue(false)
    }

    fun onDismissRequested() {
        backNavigation()
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"

        fun params(url: String): NavigationParams =
            NavigationParams.Extras(Bundle().apply { putString(EXTRA_URL, url) })
    }
}
