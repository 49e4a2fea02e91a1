package app.about

import android.app.Application
import analytics.events.AboutViewedEvent
import analytics.events.GiveAppFeedbackSelectedEvent
import analytics.events.GiveFleetFeedbackSelectedEvent
import analytics.events.PrivacyPolicySelectedEvent
import androidx.lifecycle.f0_2
import app.ui.ViewModelBase
import email.EmailContent
import feedback.FeedbackEmailProvider
import im.c_2
import kw.o0_2
import language.LanguageProvider
import m9.d_2
import privacy.PrivacyPolicyProvider
import tracking.DispatcherRunner

internal class AboutViewModel(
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
    var resultLiveData = f0_2<String>().apply { setValue("") }
    override fun refresh() {
        // The view event is logged before the language is fetched, so it is recorded even if
        // fetching fails.
        c_2.B(d_2.x(this), o0_2.c, null, {
            repository.logEvent(AboutViewedEvent)
            // postValue can be called from any thread, unlike the setValue used at construction.
            resultLiveData.postValue(refreshUseCase.fetchLanguage())
        }, 2, null)
    }

    /**
     * Called when the user selects the Privacy Policy. Logs that it has happened and passes the
     * provided privacy policy to the navigator.
     */
    fun onPrivacyPolicyClick() {
        c_2.B(d_2.x(this), o0_2.c, null, {
            repository.logEvent(PrivacyPolicySelectedEvent)
            // Logging comes before provide(), so the click is recorded even if provide() throws.
            privacyPolicyNavigator(privacyPolicyProvider.provide())
        }, 2, null)
    }

    /**
     * Called when the user selects to give app feedback. Logs that it has happened and passes the
     * app feedback email content to the navigator.
     */
    fun onAppFeedbackClick() {
        c_2.B(d_2.x(this), o0_2.c, null, {
            repository.logEvent(GiveAppFeedbackSelectedEvent)
            appFeedbackNavigator(appFeedbackProvider.provide())
        }, 2, null)
    }

    /**
     * Called when the user selects to give fleet feedback. Logs that it has happened and passes the
     * fleet feedback email content to the navigator.
     */
    fun onFleetFeedbackClick() {
        c_2.B(d_2.x(this), o0_2.c, null, {
            repository.logEvent(GiveFleetFeedbackSelectedEvent)
            // Fleet feedback reuses appFeedbackNavigator. Only the provider of the email content
            // differs.
            appFeedbackNavigator(fleetFeedbackProvider.provide())
        }, 2, null)
    }

}
