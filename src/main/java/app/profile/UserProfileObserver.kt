package app.profile

import androidx.lifecycle.Observer
import com.belronex.passengerapp.databinding.UserProfileBinding
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import com.sixfiveninetaxis.passengerapp.R
import user.UserDetails
import util.GeoTimeHelper

/**
 * Writes the profile the view model loaded into the profile screen's rows: the names, the e-mail
 * address, the phone number and the communication language (the device's when the profile names
 * none), each under its label.
 */
class UserProfileObserver(
    private val binding: UserProfileBinding,
    private val fragment: UserProfileFragment
) : Observer<UserDetails> {

    override fun onChanged(value: UserDetails) {
        if (!fragment.isAdded) return
        val name = listOf(value.firstName, value.lastName).filter { it.isNotBlank() }.joinToString(" ")
        binding.nameItem.labelView.setText(R.string.profile_screen_name_label)
        binding.nameItem.setProfileText(name)
        binding.emailItem.labelView.setText(R.string.profile_screen_email_label)
        binding.emailItem.setProfileText(value.email)
        binding.phoneItem.labelView.setText(R.string.profile_screen_phone_label)
        binding.phoneItem.setProfileText(value.phoneNumber)
        binding.languageItem.labelView.setText(R.string.profile_screen_language_label)
        binding.languageItem.setProfileText(GeoTimeHelper.displayName(value.locale ?: java.util.Locale.getDefault()))
    }
}
