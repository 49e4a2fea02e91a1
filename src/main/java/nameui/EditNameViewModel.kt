/*
 * Keeps the two name fields and a Save flag in LiveData, plus the profile last fetched or saved.
 * refresh loads the profile on the IO dispatcher and fills the fields. Each edit recomputes the
 * Save flag against that profile. onSaveClick validates the trimmed names and sends a copy of the
 * profile carrying them. It reports through the loading state, analytics events and either onDone
 * or an error dialog. Edits set LiveData values directly and so run on the main thread, while the
 * coroutines post theirs.
 */
package nameui

import analytics.events.UpdateNameFailedEvent
import analytics.events.UpdateNameSelectedEvent
import analytics.events.UpdateNameSucceededEvent
import analytics.events.UpdateNameViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di3.EditNameLoadingState
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.event.Event
import app.profile.usecase.FetchUserProfileUseCase
import app.result.Result
import app.ui.LoadState
import app.ui.ViewModelBase
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import namevalidation.NameValidator
import result.ActionResult
import user.UserDetails
import userupdate.UpdateUserUseCase

/**
 * The names screen of the profile: shows the user's first and last name, lets them change both and
 * saves valid names to the profile (keeping its other details, such as the language).
 */
class EditNameViewModel(
    application: Application,
    private val nameValidator: NameValidator,
    private val fetchUserProfileUseCase: FetchUserProfileUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val analytics: DispatcherRunner,
    private val onDone: () -> Unit,
    private val onBack: () -> Unit
) : ViewModelBase(application) {

    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val isSaveEnabled = MutableLiveData(false)

    /**
     * Null until refresh succeeds. Save copies it, so its other details survive, and
     * updateSaveEnabled compares against it.
     */
    private var profile: UserDetails? = null

    override fun refresh() {
        setLoadingState(2)
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(UpdateNameViewedEvent)
            when (val result = fetchUserProfileUseCase.fetchUserProfile()) {
                is Result.Success -> {
                    profile = result.value
                    firstName.postValue(result.value.firstName)
                    lastName.postValue(result.value.lastName)
                    isSaveEnabled.postValue(false)
                    setLoadingState(LoadState.Loaded)
                }
                is Result.Failure -> setLoadingState(LoadState.Error)
            }
        }
    }

    override fun requestDismiss() = onBack()

    fun onFirstNameChanged(value: String) {
        firstName.value = value
        updateSaveEnabled()
    }

    fun onLastNameChanged(value: String) {
        lastName.value = value
        updateSaveEnabled()
    }

    fun onSaveClick() {
        val first = firstName.value.orEmpty().trim()
        val last = lastName.value.orEmpty().trim()
        // Invalid trimmed names end the click here, before any request or loading state.
        if (!nameValidator.isValidName(first, last)) return
        // Before a profile is loaded, the update starts from a default UserDetails.
        val details = (profile ?: UserDetails()).copy(firstName = first, lastName = last)
        loadingState.value = Event(EditNameLoadingState)
        viewModelScope.launch(Dispatchers.IO) {
            analytics.dispatch(UpdateNameSelectedEvent)
            val result = updateUserUseCase.execute(details)
            // Cleared before the outcome is handled, so success and failure both end the loading
            // state.
            loadingState.postValue(Event(EmptyLoadingState))
            when (result) {
                is ActionResult.Success -> {
                    analytics.dispatch(UpdateNameSucceededEvent)
                    // The saved names become the new baseline, so typing them again no longer
                    // enables Save.
                    profile = details
                    withContext(Dispatchers.Main) { onDone() }
                }
                is ActionResult.Failure -> {
                    analytics.dispatch(UpdateNameFailedEvent)
                    dialogEvent.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }
    }

    private fun updateSaveEnabled() {
        val first = firstName.value.orEmpty().trim()
        val last = lastName.value.orEmpty().trim()
        // Example: with profile Ann Lee, a typed "Ann " trims to Ann and equals both names, so
        // Save stays off. With no profile yet, the comparison with null always counts as changed.
        val changed = first != profile?.firstName || last != profile?.lastName
        isSaveEnabled.value = changed && nameValidator.isValidName(first, last)
    }
}
