package app.about

import android.app.Application
import analytics.events.AboutViewedEvent
import analytics.events.GiveAppFeedbackSelectedEvent
import analytics.events.GiveFleetFeedbackSelectedEvent
import analytics.events.PrivacyPolicySelectedEvent
import androidx.lifecycle.MutableLiveData
import app.ui.ViewModelBase
import email.EmailContent
import feedback.FeedbackEmailProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import language.LanguageProvider
import privacy.PrivacyPolicyProvider
import dispatch.DispatcherRunner

class AboutViewModel(
    application: Application,
    private val repository: DispatcherRunner,
    private val privacyPolicyNavigator: (String) -> Unit,
    private val appFeedbackNavigator: (EmailContent) -> Unit,
    private val privacyPolicyProvider: PrivacyPolicyProvider,
    private val appFeedbackProvider: FeedbackEmailProvider,
    private val fleetFeedbackProvider: FeedbackEmailProvider,
    private val refreshUseCase: LanguageProvider,
) : ViewModelBase(application) {

    /**
     * Starts as an empty string so observers get a value before refresh finishes.
     */
    var resultLiveData = MutableLiveData<String>().apply { setValue("") }
    override fun refresh() {
        // The view event is logged before the language is fetched, so it is recorded even if
        // fetching fails.
        viewModelScope.launch(Dispatchers.IO) {
            repository.dispatch(AboutViewedEvent)
            // postValue can be called from any thread, unlike the setValue used at construction.
            resultLiveData.postValue(refreshUseCase.fetchLanguage())
        }
    }

    /**
     * Called when the user selects the Privacy Policy. Logs that it has happened and passes the
     * provided privacy policy to the navigator.
     */
    fun onPrivacyPolicyClick() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.dispatch(PrivacyPolicySelectedEvent)
            // Logging comes before provide(), so the click is recorded even if provide() throws.
            privacyPolicyNavigator(privacyPolicyProvider.provide())
        }
    }

    /**
     * Called when the user selects to give app feedback. Logs that it has happened and passes the
     * app feedback email content to the navigator.
     */
    fun onAppFeedbackClick() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.dispatch(GiveAppFeedbackSelectedEvent)
            appFeedbackNavigator(appFeedbackProvider.provide())
        }
    }

    /**
     * Called when the user selects to give fleet feedback. Logs that it has happened and passes the
     * fleet feedback email content to the navigator.
     */
    fun onFleetFeedbackClick() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.dispatch(GiveFleetFeedbackSelectedEvent)
            // Fleet feedback reuses appFeedbackNavigator. Only the provider of the email content
            // differs.
            appFeedbackNavigator(fleetFeedbackProvider.provide())
        }
    }

}
