package app.profile.userprofile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.profile.usecase.FetchUserProfileUseCase
import app.result.Result
import app.ui.ViewModelBase
import errors.ErrorInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserDetails

/**
 * The user's profile screen: [profile] holds the details last read, [state] an error when they
 * could not be read.
 */
class UserProfileViewModel(
    application: Application,
    private val fetchUserProfileUseCase: FetchUserProfileUseCase
) : ViewModelBase(application) {

    val profile = MutableLiveData<UserDetails>()
    val state = MutableLiveData<Event<ErrorInfo?>>()

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { loadUserProfile() }
    }

    /** Reads the profile again and posts it (or the error); callers run it off the main thread. */
    suspend fun loadUserProfile() {
        when (val result = fetchUserProfileUseCase.fetchUserProfile()) {
            is Result.Success -> profile.postValue(result.value)
            is Result.Failure -> state.postValue(Event(result.error))
        }
    }
}
