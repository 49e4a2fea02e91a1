/*
 * Runs the profile e-mail screen. refresh loads the profile, fills the field if it is still empty,
 * then fetches the confirmation state. onEmailChanged validates each keystroke on the main thread,
 * and onSaveClick re-validates the trimmed text, saves it and calls onDone. The LiveData fields
 * are shared by these paths; coroutines write them with postValue and the main-thread callbacks
 * with setValue.
 */
package emailui

import analytics.events.ResendVerificationEmailSelectedEvent
import analytics.events.UpdateEmailNotValidatedMessageDisplayedEvent
import analytics.events.UpdateEmailSaveFailedEvent
import analytics.events.UpdateEmailSaveSelectedEvent
import analytics.events.UpdateEmailSaveSucceededEvent
import analytics.events.UpdateEmailValidatedMessageDisplayedEvent
import analytics.events.UpdateEmailViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.di3.UpdatingEmailLoadingState
import app.domain.validation.GetValidatedEmailUseCase
import app.email.EmailRepository
import app.email.SendEmailVerificationUseCase
import app.event.Event
import app.profile.usecase.FetchUserProfileUseCase
import app.result.Result
import app.ui.LoadState
import app.ui.ViewModelBase
import dispatch.DispatcherRunner
import emailconfirmed.IsUserEmailConfirmedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.ActionResult
import validation.ValidationResult

/**
 * The e-mail screen of the profile: the user types an address, which is checked as they type and
 * saved to the profile; while the current address is unconfirmed the screen says so and offers to
 * send the verification e-mail again.
 */
class EditEmailViewModel(
    application: Application,
    private val getValidatedEmailUseCase: GetValidatedEmailUseCase,
    private val fetchUserProfileUseCase: FetchUserProfileUseCase,
    private val emailRepository: EmailRepository,
    private val isUserEmailConfirmedUseCase: IsUserEmailConfirmedUseCase,
    private val analytics: DispatcherRunner,
    private val sendEmailVerificationUseCase: SendEmailVerificationUseCase,
    private val onDone: () -> Unit,
    private val onBack: () -> Unit
) : ViewModelBase(application) {

    /**
     * Set directly by onEmailChanged, and posted from refresh's IO coroutine only while it is
     * still empty.
     */
    val email = MutableLiveData("")
    val isEmailValid = MutableLiveData(false)
    /**
     * Only ever set together with isEmailValid and to the same value, so both start false and
     * change as one.
     */
    val isSaveEnabled = MutableLiveData(false)

    /** True or false once the server said whether the address is confirmed; null while unknown. */
    val isEmailConfirmed = MutableLiveData<Boolean?>(null)

    override fun refresh() {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(UpdateEmailViewedEvent)
            val profile = fetchUserProfileUseCase.fetchUserProfile()
            // A failed profile read shows the error state and skips both the confirmation lookup
            // and its analytics events.
            if (profile !is Result.Success) {
                setLoadingState(LoadState.Error)
                return@launch
            }
            // The field starts with the profile's address until the user types another.
            if (email.value.isNullOrEmpty()) email.postValue(profile.value.email)
            // A failed confirmation lookup is treated like an unknown state: null, no analytics
            // event, and no notice.
            val confirmed = (isUserEmailConfirmedUseCase.execute() as? Result.Success)?.value
            when (confirmed) {
                true -> analytics.dispatch(UpdateEmailValidatedMessageDisplayedEvent)
                false -> analytics.dispatch(UpdateEmailNotValidatedMessageDisplayedEvent)
                null -> Unit
            }
            isEmailConfirmed.postValue(confirmed)
            setLoadingState(LoadState.Loaded)
        }
    }

    override fun requestDismiss() = onBack()

    fun onEmailChanged(value: String) {
        email.value = value
        // Checks the text as typed, untrimmed; onSaveClick checks the trimmed text again before
        // saving.
        val valid = getValidatedEmailUseCase(value) is ValidationResult.Valid
        isEmailValid.value = valid
        isSaveEnabled.value = valid
    }

    fun onSaveClick() {
        val address = email.value.orEmpty().trim()
        // If the trimmed address fails the check, the tap does nothing and shows no message.
        if (getValidatedEmailUseCase(address) !is ValidationResult.Valid) return
        // Set on the main thread before the coroutine starts, so the updating state shows at once;
        // it is cleared with EmptyLoadingState once the save returns, whether it succeeded or
        // failed.
        loadingState.value = Event(UpdatingEmailLoadingState)
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(UpdateEmailSaveSelectedEvent)
            val result = emailRepository.saveEmail(address)
            loadingState.postValue(Event(EmptyLoadingState))
            when (result) {
                is Result.Success -> {
                    analytics.dispatch(UpdateEmailSaveSucceededEvent)
                    // The coroutine runs on IO, so it switches to Main for the screen's onDone
                    // callback.
                    withContext(Dispatchers.Main) { onDone() }
                }
                is Result.Failure -> {
                    analytics.dispatch(UpdateEmailSaveFailedEvent)
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }

    fun onResendVerificationClick() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(ResendVerificationEmailSelectedEvent)
            // Only a Failure shows the error dialog. A success gives no feedback here and leaves
            // isEmailConfirmed unchanged.
            if (sendEmailVerificationUseCase.send() is ActionResult.Failure) {
                dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
