package app.profile.userprofile

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import app.profile.userprofile.UserProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The logout dialog's confirm action: starts the logout on the IO dispatcher and returns without
 * waiting for it.
 */
internal class LoadUserProfileAction(private val fragment: UserProfileFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.logout() }
    }
}
