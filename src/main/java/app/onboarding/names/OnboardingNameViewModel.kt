/*
 * Drives the onboarding screen where the user enters a first and last name. populate must run
 * first: it sets the toolbar, wires both input fields so each keystroke writes into form, updates
 * the field state and recomputes the continue button, then marks loading finished. The button is
 * enabled only while repository.isValidName accepts the names in form, and it is also rebuilt
 * whenever isLoading changes. Its click runs onRequestNamesSubmit on the IO dispatcher. That
 * passes form to validator.execute and either calls onSubmit, or shows an error dialog, resets
 * loading and dispatches EnterNameFailedEvent through useCase.
 */
package app.onboarding.names

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events2.EnterNameFailedEvent
import analytics.events2.EnterNameViewedEvent
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.ui.LoadState
import app.ui.ViewModelBase
import app.ui.getAppString
import com.sixfiveninetaxis.passengerapp.R
import result.ActionResult
import kotlinx.coroutines.Dispatchers
import namevalidation.NameValidator
import dispatch.DispatcherRunner
import user.UserDetails as NameForm
import icon.IconModel
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import userupdate.UpdateUserUseCase
import kotlinx.coroutines.launch

class OnboardingNameViewModel(
    application: Application,
    private val repository: NameValidator,
    private val validator: UpdateUserUseCase,
    private val useCase: DispatcherRunner,
    private val onSubmit: suspend () -> Unit,
    private val onDismiss: () -> Unit
) : ViewModelBase(application) {

    val headerState = MutableLiveData<ToolbarModel?>()
    val firstNameField = mutableStateOf(InputFieldModel())
    val lastNameField = mutableStateOf(InputFieldModel())
    /**
     * The isLoading source rebuilds the button whenever setLoadingState changes it, even with no
     * field edit, so its loading flag stays in step.
     */
    val continueButtonState =
        MediatorLiveData<PrimaryButtonModel>().apply { addSource(isLoading) { updateContinueButton() } }

    /**
     * One mutable instance: the field callbacks write into it, and submit sends this same object.
     */
    private var form = NameForm()

    override fun requestDismiss() {
        onDismiss()
    }

    fun populate() {
        headerState.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = IconModel(
                    drawableRes = R.drawable.ic_arrow_left,
                    onClick = onDismiss
                )
            )
        )

        // The copy in each callback keeps the hint and callback and swaps only the value; without
        // that assignment the typed text would not appear in the field.
        firstNameField.value =
            InputFieldModel(
                hint = getAppString(R.string.registrationNames_screen_label_firstName),
                isFocused = false,
                onValueChange = {
                    form.firstName = it

                    firstNameField.value = firstNameField.value.copy(value = it)

                    updateContinueButton()
                }
            )

        lastNameField.value =
            InputFieldModel(
                hint = getAppString(R.string.registrationNames_screen_label_lastName),
                isFocused = false,
                onValueChange = {
                    form.lastName = it

                    lastNameField.value = lastNameField.value.copy(value = it)

                    updateContinueButton()
                }
            )

        updateContinueButton()

        setLoadingState(LoadState.Loaded)
    }

    fun updateContinueButton() {
        continueButtonState.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.continue_button_input),
                isLoading = isLoading.value ?: false,
                isEnabled = repository.isValidName(form.firstName, form.lastName),
                onClick = ::onRequestNamesSubmit
            )
        )
    }

    private fun onRequestNamesSubmit() {
        // This work runs off the main thread, which is why LiveData updates inside it use
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            setLoadingState(2)
            val result = validator.execute(form)
            when (result) {
                is ActionResult.Success -> {
                    // onSubmit is suspend, so it runs inside this coroutine; loading is not reset
                    // on success.
                    onSubmit()
                }
                is ActionResult.Failure -> {
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                    setLoadingState(LoadState.Loaded)
                    useCase.dispatch(EnterNameFailedEvent)
                }
            }
        }
    }

    override fun refresh() {
        // Only records the viewed event; fields and button are not rebuilt here.
        viewModelScope.launch(Dispatchers.IO) { useCase.dispatch(EnterNameViewedEvent) }
    }
}
