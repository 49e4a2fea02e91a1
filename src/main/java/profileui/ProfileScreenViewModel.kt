/*
 * Backs the profile screen: refresh reports the view to analytics, posts the business-account,
 * e-mail-confirmed and language-row flags from the IO dispatcher, then marks the screen loaded.
 * The row clicks only run the callbacks given at construction. Logout is guarded by isLoggingOut
 * and ends either in onLoggedOut on the main thread or in an error dialog.
 */
package profileui

import analytics.events.LogOutFailedEvent
import analytics.events.LogOutSelectedEvent
import analytics.events.LogOutSucceededEvent
import analytics.events.UserProfileViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountUseCase
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.result.Result
import app.ui.LoadState
import app.ui.ViewModelBase
import dispatch.DispatcherRunner
import emailconfirmed.IsUserEmailConfirmedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import languages.FetchCommunicationLanguagesUseCase
import logout.LogoutUseCase
import registration.RegistrationChecker
import result.ActionResult
import validation.LocaleValidator

/**
 * The user profile screen (fragment): rows to edit the names, the e-mail address (marked while it
 * is unconfirmed) and the communication language (shown when the device knows more than one of
 * the offered languages), and logging out.
 */
class ProfileScreenViewModel(
    application: Application,
    private val accountUseCase: AccountUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val analytics: DispatcherRunner,
    private val isBusinessAccountUseCase: RegistrationChecker,
    private val isUserEmailConfirmedUseCase: IsUserEmailConfirmedUseCase,
    private val localeValidator: LocaleValidator,
    private val fetchCommunicationLanguagesUseCase: FetchCommunicationLanguagesUseCase,
    private val onEditName: () -> Unit,
    private val onEditEmail: () -> Unit,
    private val onLanguage: () -> Unit,
    private val onLoggedOut: () -> Unit
) : ViewModelBase(application) {

    /**
     * Stays false until refresh posts the registration checker's answer.
     */
    val isBusinessAccount = MutableLiveData(false)

    /** False while the e-mail address is unconfirmed; null when that is not known. */
    val isEmailConfirmed = MutableLiveData<Boolean?>(null)
    /**
     * True only when more than one offered language passes the locale validator; for example, two
     * offered tags of which one is valid give a count of 1 and hide the row.
     */
    val isLanguageVisible = MutableLiveData(false)
    /**
     * Set on the main thread before the coroutine starts and cleared once the logout call returns,
     * whatever its result.
     */
    val isLoggingOut = MutableLiveData(false)

    override fun refresh() {
        // Every flag is set with postValue because this coroutine runs on the IO dispatcher, off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(UserProfileViewedEvent)
            isBusinessAccount.postValue(isBusinessAccountUseCase.isRegistered())
            // Any result other than Result.Success posts null (unknown) rather than false.
            isEmailConfirmed.postValue((isUserEmailConfirmedUseCase.execute() as? Result.Success)?.value)
            // A failed fetch counts as an empty list, which hides the language row.
            val languages = (fetchCommunicationLanguagesUseCase.execute() as? Result.Success)?.value.orEmpty()
            isLanguageVisible.postValue(languages.count { localeValidator.isValid(it.toLanguageTag()) } > 1)
            setLoadingState(LoadState.Loaded)
        }
    }

    fun onEditNameClick() = onEditName()

    fun onEditEmailClick() = onEditEmail()

    fun onLanguageClick() = onLanguage()

    fun onLogoutClick() {
        // A second tap while a logout is running returns here, so the use case runs once at a
        // time.
        if (isLoggingOut.value == true) return
        isLoggingOut.value = true
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(LogOutSelectedEvent)
            val result = logoutUseCase.logout()
            // Cleared before the branch so that success and failure both re-enable logout.
            isLoggingOut.postValue(false)
            when (result) {
                is ActionResult.Success -> {
                    analytics.dispatch(LogOutSucceededEvent)
                    // The callback is switched to the main dispatcher because this coroutine runs
                    // on IO.
                    withContext(Dispatchers.Main) { onLoggedOut() }
                }
                is ActionResult.Failure -> {
                    analytics.dispatch(LogOutFailedEvent)
                    // The dialog event is posted rather than set, since this runs off the main
                    // thread.
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }
}

/**
 * The profile screen's view model in the form the DI component's fragment provider (id 20) builds
 * it, `ProfileViewModel(application, ...12 arguments)`; the three-argument call of the activity
 * provider is the [ProfileViewModel] class itself.
 */
fun ProfileViewModel(
    application: Application,
    accountUseCase: AccountUseCase,
    logoutUseCase: LogoutUseCase,
    analytics: DispatcherRunner,
    isBusinessAccountUseCase: RegistrationChecker,
    isUserEmailConfirmedUseCase: IsUserEmailConfirmedUseCase,
    localeValidator: LocaleValidator,
    fetchCommunicationLanguagesUseCase: FetchCommunicationLanguagesUseCase,
    onEditName: () -> Unit,
    onEditEmail: () -> Unit,
    onLanguage: () -> Unit,
    onLoggedOut: () -> Unit
): ProfileScreenViewModel = ProfileScreenViewModel(
    application, accountUseCase, logoutUseCase, analytics, isBusinessAccountUseCase, isUserEmailConfirmedUseCase,
    localeValidator, fetchCommunicationLanguagesUseCase, onEditName, onEditEmail, onLanguage, onLoggedOut
)
