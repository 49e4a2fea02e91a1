/*
 * Every action looks up the current activity afresh from contextProvider. It does nothing when
 * that activity is missing or is not a FragmentActivity, and otherwise posts its fragment or
 * finish work to the UI thread, so callers need not be on it.
 */
package app.profile

import androidx.fragment.app.FragmentActivity
import app.context.ContextProvider
import com.sixfiveninetaxis.passengerapp.R

/**
 * Navigation of the profile flow inside its activity: each editor is shown over the profile (and
 * taken off again by going back); dismissing the profile finishes the activity.
 */
class UserProfileNavigatorImpl(private val contextProvider: ContextProvider) : UserProfileNavigator {

    /**
     * This is a getter, not a stored value, so each call sees whichever activity is current at
     * that moment.
     */
    private val activity: FragmentActivity?
        get() = contextProvider.getActivity() as? FragmentActivity

    override fun goToEditNames() = show(EDIT_NAMES_FRAGMENT)

    override fun goToUserEmailEntry() = show(EMAIL_FRAGMENT)

    override fun goToUserCommunicationLanguage() = show(COMMUNICATION_LANGUAGE_FRAGMENT)

    override fun goBackToUserProfile() {
        val activity = activity ?: return
        // popBackStack runs asynchronously and removes the topmost entry, which show pushed.
        activity.runOnUiThread { activity.supportFragmentManager.popBackStack() }
    }

    override fun dismissProfile() {
        val activity = activity ?: return
        activity.runOnUiThread { activity.finish() }
    }

    private fun show(fragmentClassName: String) {
        val activity = activity ?: return
        activity.runOnUiThread {
            val fragmentManager = activity.supportFragmentManager
            // The fragment factory builds the editor from its class name alone, so the class needs
            // a constructor the factory can call.
            val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, fragmentClassName)
            // commitAllowingStateLoss lets the change go through even after the activity saved its
            // state, at the cost that the change may be lost.
            fragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, fragment)
                .addToBackStack(fragmentClassName)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        private const val SCREENS = "com.belronex.passengerapp.presentation.profile.presentation"
        const val EDIT_NAMES_FRAGMENT = "$SCREENS.username.EditNamesFragment"
        const val EMAIL_FRAGMENT = "$SCREENS.useremail.EmailFragment"
        const val COMMUNICATION_LANGUAGE_FRAGMENT = "$SCREENS.usercommunicationlanguage.UserCommunicationLanguageFragment"
    }
}
