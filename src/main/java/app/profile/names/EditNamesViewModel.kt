package app.profile.names

import android.app.Application
import androidx.lifecycle.MediatorLiveData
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
import result.ActionResult
import user.UserDetails
import userupdate.UpdateUserUseCase

/**
 * Editing the user's first and last name. [load] fills [firstName] and [lastName] from the
 * profile; [updateState] says whether both names are given (the screen's OK item is enabled only
 * then); [saveName] sends the changed names and goes back to the profile, or shows an error.
 */
class EditNamesViewModel(
    application: Application,
    private val fetchUserProfileUseCase: FetchUserProfileUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    /** Where the screen's analytics events go. */
    val actions: DispatcherRunner,
    /** Leaves the names screen (back arrow). */
    @JvmField val onNavigateBack: () -> Unit
) : ViewModelBase(application) {

    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val updateState = MediatorLiveData<Boolean>().apply {
        addSource(firstName) { value = newName != null }
        addSource(lastName) { value = newName != null }
    }

    private var profile: UserDetails? = null

    /** The names to save, or null while either is blank. */
    val newName: Pair<String, String>?
        get() {
            val first = firstName.value?.trim().orEmpty()
            val last = lastName.value?.trim().orEmpty()
            return if (first.isEmpty() || last.isEmpty()) null else first to last
        }

    override fun requestDismiss() = onNavigateBack()

    fun load() {
        if (profile == null) refresh()
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { loadProfile() }
    }

    private suspend fun loadProfile() {
        when (val result = fetchUserProfileUseCase.fetchUserProfile()) {
            is Result.Success -> {
                profile = result.value
                firstName.postValue(result.value.firstName)
                lastName.postValue(result.value.lastName)
            }
            is Result.Failure -> dialogEvent.postValue(Event(GenericDialogErrorEvent()))
        }
    }

    suspend fun saveName(name: Pair<String, String>) {
        val current = profile ?: UserDetails()
        val updated = current.copy(firstName = name.first, lastName = name.second)
        val result = updateUserUseCase.execute(updated)
        if (result is ActionResult.Success) {
            profile = updated
            withContext(Dispatchers.Main) { onNavigateBack() }
        } else {
            dialogEvent.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}
