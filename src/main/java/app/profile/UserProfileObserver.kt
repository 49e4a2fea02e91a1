package app.profile

import androidx.lifecycle.Observer
import com.belronex.passengerapp.databinding.UserProfileBinding
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import user.UserDetails

/** Writes the profile the view model loaded into the profile screen's name row. */
class UserProfileObserver(
    private val binding: UserProfileBinding,
    private val fragment: UserProfileFragment
) : Observer<UserDetails> {

    override fun onChanged(value: UserDetails) {
        if (!fragment.isAdded) return
        val name = listOf(value.firstName, value.lastName).filter { it.isNotBlank() }.joinToString(" ")
        binding.nameItem.setProfileText(name)
    }
}
