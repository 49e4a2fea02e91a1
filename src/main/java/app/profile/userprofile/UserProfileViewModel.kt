package app.profile.userprofile

import analytics.events.LogOutFailedEvent
import analytics.events.LogOutSelectedEvent
import analytics.events.LogOutSucceededEvent
import analytics.events.UserProfileViewedEvent
import analytics.events2.LogoutAlertViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.profile.usecase.FetchUserProfileUseCase
import app.result.Result
import app.ui.ViewModelBase
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logout.LogoutUseCase
import result.ActionResult
import user.UserDetails

/**
 * The user's profile screen: [profile] holds the details last read (an error dialog when they could
 * not be read); the language row opens the communication language screen; logging out is asked to
 * be confirmed first ([state] posts a [LogoutRequest]), then [logout] ends the session.
 */
class UserProfileViewModel(
    application: Application,
    private val fetchUserProfileUseCase: FetchUserProfileUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val analytics: DispatcherRunner,
    private val onLanguage: () -> Unit,
    private val onLoggedOut: () -> Unit,
) : ViewModelBase(application) {

    val profile = MutableLiveData<UserDetails>()
    val state = MutableLiveData<Event<LogoutRequest>>()

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(UserProfileViewedEvent)
            loadUserProfile()
        }
    }

    /** Reads the profile again and posts it (or the error); callers run it off the main thread. */
    suspend fun loadUserProfile() {
        when (val result = fetchUserProfileUseCase.fetchUserProfile()) {
            is Result.Success -> profile.postValue(result.value)
            is Result.Failure -> dialogEvent.postValue(Event(GenericDialogErrorEvent()))
        }
    }

    fun onLanguageClick() = onLanguage()

    fun onLogoutClick() {
        state.value = Event(LogoutRequest)
        viewModelScope.launch(Dispatchers.IO) { analytics.dispatch(LogoutAlertViewedEvent) }
    }

    /** Ends the session (the user confirmed); once ended the user leaves for the login screen. */
    suspend fun logout() {
        analytics.dispatch(LogOutSelectedEvent)
        when (logoutUseCase.logout()) {
            is ActionResult.Success -> {
                analytics.dispatch(LogOutSucceededEvent)
                withContext(Dispatchers.Main) { onLoggedOut() }
            }
            is ActionResult.Failure -> {
                analytics.dispatch(LogOutFailedEvent)
                dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
