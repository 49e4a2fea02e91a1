package app.profile.userprofile

import android.view.View
import androidx.fragment.app.Fragment
import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment

/**
 * Click handler of the profile screen. [kind] selects the control: 0 the toolbar's back arrow, 1 the
 * name row (opens the names screen), 2 the e-mail row (opens the e-mail screen), 3 the phone row,
 * which opens nothing.
 */
class UserProfileClickListener(private val fragment: UserProfileFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> open(EditNamesFragment())
            2 -> open(EmailFragment())
        }
    }

    /** Shows [screen] in the profile screen's container; back returns to the profile. */
    private fun open(screen: Fragment) {
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, screen)
            .addToBackStack(null)
            .commit()
    }
}
