/*
 * Drives the onboarding email screen: setupScreen fills the toolbar, input field and button
 * models, each keystroke stores the text and rebuilds the button, and the button's click saves the
 * email on the IO dispatcher. The button's enabled flag follows EmailValidator, and its spinner
 * follows the base class's isLoading, which buttonState observes. The navigator field is used only
 * to dispatch analytics events. On a successful save saveEmailAction takes over, while a failure
 * shows the generic error dialog and returns to Loaded. setupScreen must run before typing, since
 * it installs the onValueChange callback.
 */
package app.onboarding.email

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events2.EnterEmailFailedEvent
import analytics.events2.EnterEmailSubmitSelectedEvent
import analytics.events2.EnterEmailViewedEvent
import app.di3.GenericDialogErrorEvent
import app.email.EmailRepository
import app.event.Event
import app.loading.LoadingController
import app.result.Result
import app.ui.LoadState
import validation.ValidationResult
import dispatch.DispatcherRunner as AnalyticsTracker
import app.ui.ViewModelBase
import app.ui.getAppString
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import icon.IconModel as ToolbarNavigationIconModel
import app.validation.EmailValidator
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingEmailViewModel(
    application: Application,
    private val emailValidator: EmailValidator,
    private val emailRepository: EmailRepository,
    private val loadingController: LoadingController,
    private val navigator: AnalyticsTracker,
    private val saveEmailAction: suspend () -> Unit,
    private val dismissAction: () -> Unit
) : ViewModelBase(application) {

    // ----------------------------------------------
    // region Public Observables
    // ----------------------------------------------
    val toolbarState = MutableLiveData<ToolbarModel>()
    val inputState = mutableStateOf(InputFieldModel())
    /**
     * Any change to isLoading rebuilds the button, so the spinner follows the loading state
     * without each caller having to call updateSaveButton.
     */
    val buttonState = MediatorLiveData<PrimaryButtonModel>().apply { addSource(isLoading) { updateSaveButton() } }
    // endregion

    // ----------------------------------------------
    // region Private Vars
    // ----------------------------------------------
    private var email = ""
    // endregion

    // ----------------------------------------------
    // region Overrides
    // ----------------------------------------------
    override fun requestDismiss() = dismissAction()
    // endregion

    // ----------------------------------------------
    // region Functions
    // ----------------------------------------------
    fun setupScreen() {
        toolbarState.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = ToolbarNavigationIconModel(
                    drawableRes = R.drawable.ic_arrow_left,
                    onClick = { requestDismiss() }
                )
            )
        )

        inputState.value = InputFieldModel(
            hint = getAppString(R.string.addEmail_screen_hint_email),
            onValueChange = { newValue -> onEmailChange(newValue) }
        )

        updateSaveButton()
        setLoadingState(LoadState.Loaded)
    }

    fun updateSaveButton() {
        val buttonText = getAppString(R.string.continue_button_input)
        // A null isLoading, before any state is set, counts as not loading.
        val showLoading = isLoading.value ?: false
        // The button is enabled only while the entered email is valid
        val buttonIsActive = when (emailValidator.validate(email)) {
            is ValidationResult.Valid -> true
            is ValidationResult.Invalid -> false
        }
        // postValue lets this run from the IO coroutine as well as the main thread; onClick reads
        // email when tapped, not when the model is built.
        buttonState.postValue(
            PrimaryButtonModel(
                title = buttonText,
                isLoading = showLoading,
                isEnabled = buttonIsActive,
                onClick = { onRequestSaveEmail() }
            )
        )
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { navigator.dispatch(EnterEmailViewedEvent) }
    }

    private fun onEmailChange(newValue: String) {
        email = newValue
        // copy keeps the hint and onValueChange set in setupScreen and replaces only the shown
        // text.
        inputState.value = inputState.value.copy(value = newValue)
        updateSaveButton()
    }


    private fun onRequestSaveEmail() {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            navigator.dispatch(EnterEmailSubmitSelectedEvent)
            when (emailRepository.saveEmail(email)) {
                is Result.Success -> {
                    // On success nothing returns the screen to Loaded; the shared
                    // LoadingController is switched on before saveEmailAction continues the flow.
                    loadingController.setLoading(true)
                    saveEmailAction.invoke()
                }
                is Result.Failure -> {
                    navigator.dispatch(EnterEmailFailedEvent)
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                    // Returning to Loaded lets the user correct the email and retry.
                    setLoadingState(LoadState.Loaded)
                }
            }
        }
    }
    // endregion
}
