/*
 * Runs a login screen with a personal and a business button, each with its own enabled flag and
 * loading flag. Each of the four flags is added as a source of its button's MediatorLiveData, with
 * a ScreenStateObserver given its own integer tag from 0 to 3. refresh reads the feature flags on
 * the IO dispatcher. load posts the screen texts and, depending on navigation params, may start a
 * business login or show a session-expired dialog. Clicks start a login through LoginUseCase, and
 * the flow finishes in onRedirect, which either calls onLoginSuccess and posts redirectEvent or
 * clears both loading flags and may post a dialog error.
 */
package app.login.presentation

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.result.Result
import app.di3.ChallengeExpiredError
import app.di3.CorporationDoesNotExistError
import app.di3.DialogEvent
import app.di3.GenericDialogErrorEvent
import app.di3.SessionExpiredError
import app.di3.TooManyAttemptsError
import app.ui.LoadState
import dispatch.DispatcherRunner
import flags.FlagSource
import app.navigation.params.NavigationParamsUseCase
import app.login.domain.AccountType
import app.login.domain.LoginUseCase
import token.TokenRefreshResult
import app.navigation.NavigationParams
import analytics.events2.BusinessAccountSelectedEvent
import analytics.events2.GetStartedSelectedEvent
import analytics.events2.LoginViewedEvent
import analytics.events2.LogoutAlertViewedEvent
import app.ui.ViewModelBase
import app.ui.dispatch
import app.ui.getAppString
import app.ui.getFormattedString
import app.ui.sendEvent
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PrimaryButtonModel

class LoginViewModel(
    application: Application,
    private val loginUseCase: LoginUseCase,
    private val onLoginSuccess: suspend () -> Unit,
    private val personalEnabledSource: FlagSource<Boolean>,
    private val businessEnabledSource: FlagSource<Boolean>,
    private val configRepository: NavigationParamsUseCase,
    private val navigator: DispatcherRunner
) : ViewModelBase(application) {

    /**
     * Posted from IO coroutines with postValue, so main-thread observers get updates later. Null
     * until first posted, which the build methods treat as not loading.
     */
    var isPersonalLoading = MutableLiveData<Boolean>()
    /**
     * Null until refresh posts the flag; the build methods treat null as visible.
     */
    var isPersonalEnabled = MutableLiveData<Boolean>()
    var isBusinessLoading = MutableLiveData<Boolean>()
    var isBusinessEnabled = MutableLiveData<Boolean>()

    /**
     * Receives dialog errors from non-pending login results, failed redirects, and Logout
     * navigation params.
     */
    val errorEvent = MutableLiveData<Event<DialogEvent>>()

    /**
     * Only ever posted with true, and only after onLoginSuccess has returned for a successful
     * redirect.
     */
    val redirectEvent = MutableLiveData<Event<Boolean>>()

    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val copyrightText = MutableLiveData<String>()

    val personalScreenState = MediatorLiveData<PrimaryButtonModel>()

    val businessScreenState = MediatorLiveData<PrimaryButtonModel>()

    init {
        // These sources are registered in init, so the button models follow flag changes from
        // construction onward.
        personalScreenState.addSource(isPersonalEnabled, ScreenStateObserver(personalScreenState, this, 0))
        personalScreenState.addSource(isPersonalLoading, ScreenStateObserver(personalScreenState, this, 1))
        businessScreenState.addSource(isBusinessEnabled, ScreenStateObserver(businessScreenState, this, 2))
        businessScreenState.addSource(isBusinessLoading, ScreenStateObserver(businessScreenState, this, 3))
    }

    /**
     * Pending leaves both spinners on, because the flow continues through onRedirect. Any other
     * result clears both loading flags and posts a generic error dialog.
     */
    private fun handleLoginResult(result: TokenRefreshResult) = when (result) {
        is TokenRefreshResult.Pending -> {
        }

        else -> {
            isPersonalLoading.postValue(false)
            isBusinessLoading.postValue(false)
            errorEvent.postValue(Event(GenericDialogErrorEvent()))
        }
    }

    /**
     * Unset values default to idle and visible. Before refresh posts the flags, the button
     * therefore shows enabled and not loading. The click handler is bound as a function reference.
     */
    fun buildBusinessState(): PrimaryButtonModel {
        val loading = isBusinessLoading.value ?: false
        val enabled = isBusinessEnabled.value ?: true
        return PrimaryButtonModel(
            title = getAppString(R.string.welcome_screen_button_business),
            isLoading = loading,
            isVisible = enabled,
            onClick = ::onBusinessLoginClick
        )
    }

    /**
     * Same defaults as buildBusinessState, applied to the personal flags and click handler.
     */
    fun buildPersonalState(): PrimaryButtonModel {
        val loading = isPersonalLoading.value ?: false
        val enabled = isPersonalEnabled.value ?: true
        return PrimaryButtonModel(
            title = getAppString(R.string.welcome_screen_button_getStarted),
            isLoading = loading,
            isVisible = enabled,
            onClick = ::onPersonalLoginClick
        )
    }

    /**
     * The flag reads land later via postValue, but the view event and Loaded state are set right
     * away, so the buttons can briefly show as visible.
     */
    override fun refresh() {
        // Get the flags
        viewModelScope.launch(Dispatchers.IO) {
            isPersonalEnabled.postValue(personalEnabledSource.get())
            isBusinessEnabled.postValue(businessEnabledSource.get())
        }

        dispatch(navigator, LoginViewedEvent)
        setLoadingState(LoadState.Loaded)
    }

    fun onBusinessLoginClick() {
        viewModelScope.launch(Dispatchers.IO) {
            sendEvent(navigator, BusinessAccountSelectedEvent)
            // The analytics event is sent first, then loading is set before the suspend login
            // call, so the spinner covers the whole call.
            isBusinessLoading.postValue(true)
            val result = loginUseCase.login(AccountType.BUSINESS)
            handleLoginResult(result)
        }
    }

    fun onPersonalLoginClick() {
        viewModelScope.launch(Dispatchers.IO) {
            sendEvent(navigator, GetStartedSelectedEvent)
            isPersonalLoading.postValue(true)
            val result = loginUseCase.login(AccountType.PERSONAL)
            handleLoginResult(result)
        }
    }

    /**
     * Takes the intent returned by the auth flow. On success the loading flags are not cleared,
     * and onLoginSuccess finishes before redirectEvent is posted.
     */
    fun onRedirect(intent: Intent) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = loginUseCase.handleRedirect(intent)) {
                is TokenRefreshResult.Success -> {
                    onLoginSuccess()
                    redirectEvent.postValue(Event(true))
                }
                else -> {
                    isPersonalLoading.postValue(false)
                    isBusinessLoading.postValue(false)

                    val error: DialogEvent? = when (result) {
                        is TokenRefreshResult.Cancelled -> null // No-op if auth is cancelled
                        is TokenRefreshResult.TooManyAttempts -> TooManyAttemptsError
                        is TokenRefreshResult.ChallengeExpired -> ChallengeExpiredError
                        is TokenRefreshResult.CorporationDoesNotExist -> CorporationDoesNotExistError
                        else -> GenericDialogErrorEvent()
                    }

                    // Cancelled maps to null, so loading is cleared but no dialog appears.
                    error ?: return@launch

                    errorEvent.postValue(Event(error))
                }
            }
        }
    }

    fun load() {
        // The title is the welcome format string filled with the app name.
        titleText.postValue(
            getFormattedString(
                R.string.welcome_screen_title,
                getAppString(R.string.app_name)
            )
        )
        subtitleText.postValue(getAppString(R.string.login_splash_subtitle))
        copyrightText.postValue(getAppString(R.string.copyright))

        // A Failure result, or params other than Login and Logout, leaves the screen as it is.
        when (val parameters = configRepository.getNavigationParams()) {
            is Result.Success -> {
                when (val params = parameters.value) {
                    is NavigationParams.Login -> {
                        // Automatically start the business login flow
                        viewModelScope.launch(Dispatchers.IO) {
                            // Login params carry credentials, so the business login starts without
                            // a tap, and only the business spinner turns on.
                            isBusinessLoading.postValue(true)
                            val result = loginUseCase.login(
                                accountType = AccountType.BUSINESS,
                                credentials = params.credentials
                            )
                            handleLoginResult(result)
                        }
                    }
                    is NavigationParams.Logout -> {
                        // The logout analytics event sits inside the dialog's lambda, so it is
                        // dispatched only if SessionExpiredError calls that lambda.
                        errorEvent.postValue(Event(SessionExpiredError {
                            dispatch(navigator, LogoutAlertViewedEvent)
                        }))
                    }
                    else -> {}
                }
            }
            is Result.Failure -> {}
        }
    }
}
