package app.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.passenger.Passenger
import app.result.Result
import app.ui.ViewModelBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The main screen's passenger: the name it greets them with, and signing out.
 */
class MainViewModel(
    application: Application,
    private val passenger: Passenger,
) : ViewModelBase(application) {

    /** The passenger's first name; empty until the profile is loaded. */
    val firstName = MutableLiveData<String>()

    /** Turns true once the passenger signed out. */
    val isSignedOut = MutableLiveData<Boolean>()

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val profile = passenger.getProfile()) {
                is Result.Success -> firstName.postValue(profile.value.firstName)
                is Result.Failure -> firstName.postValue("")
            }
        }
    }

    fun signOut() {
        viewModelScope.launch(Dispatchers.IO) {
            passenger.signOut()
            isSignedOut.postValue(true)
        }
    }
}
