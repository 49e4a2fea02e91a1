/*
 * Backs the email screen. load reads the user profile on the IO dispatcher and publishes its email
 * to emailText. It then asks emailUpdateUseCase whether the address is verified, and the answer
 * sets isEmailValid and isSaveEnabled. The save and resend actions live in separate request
 * classes, which read the validator, dispatcher, resend use case and onEmailSaved callback exposed
 * here. Because loading runs off the main thread, every LiveData update in this class uses
 * postValue.
 */
package useremail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events.UpdateEmailNotValidatedMessageDisplayedEvent
import analytics.events.UpdateEmailValidatedMessageDisplayedEvent
import analytics.events.UpdateEmailViewedEvent
import app.ui.ViewModelBase
import app.ui.dispatch
import emailscreen.EmailScreenUseCase
import app.email.SendEmailVerificationUseCase
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.ProfileRepository
import dispatch.DispatcherRunner
import emailupdate.EmailUpdateUseCase
import userprofile.UserProfile
import app.validation.EmailValidator

class EmailViewModel(
    application: Application,
    private val emailScreenUseCase: EmailScreenUseCase,
    private val profileRepository: ProfileRepository,
    val emailValidator: EmailValidator,
    private val emailUpdateUseCase: EmailUpdateUseCase,
    val dispatcher: DispatcherRunner,
    val resendUseCase: SendEmailVerificationUseCase,
    val onEmailSaved: () -> Unit,
    private val onDismissRequested: () -> Unit
) : ViewModelBase(application) {

    private var currentEmail: UserProfile? = null

    val emailText = MutableLiveData<String>()
    val isSaving = MutableLiveData<Boolean>()

    val isEmailValid = MutableLiveData<Boolean>()
    val isSaveEnabled = MutableLiveData<Boolean>()

    override fun refresh() {
        dispatch(dispatcher, UpdateEmailViewedEvent)
    }

    override fun requestDismiss() {
        onDismissRequested()
    }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = profileRepository.getProfile()) {
                is Result.Success -> {
                    currentEmail = result.value
                    emailText.postValue(result.value.email)

                    fetchEmailValidationState(result.value)
                }
                is Result.Failure -> {
                    // On a profile failure the validation state is not fetched, so isEmailValid
                    // and isSaveEnabled keep whatever values they had, possibly none.
                    emailText.postValue("")
                }
            }
        }
    }

    private suspend fun fetchEmailValidationState(profileData: UserProfile) {
        when (val validationResult = emailUpdateUseCase.fetchValidationState()) {
            is Result.Success -> {
                val isValid = validationResult.value
                // A true result sends the validated event and a false result sends the
                // not-validated one.
                val eventToDispatch = if (isValid) UpdateEmailValidatedMessageDisplayedEvent else
                    UpdateEmailNotValidatedMessageDisplayedEvent
                dispatcher.dispatch(eventToDispatch)

                isEmailValid.postValue(isValid)
                // Saving is enabled whenever the profile email is non-empty, whether or not it is
                // verified; for example, isValid false with a stored address still enables save.
                isSaveEnabled.postValue(profileData.email.isNotEmpty())
            }

            else -> {
                // Any non-success validation result disables save and leaves isEmailValid
                // unchanged.
                isSaveEnabled.postValue(false)
            }
        }
    }
}
