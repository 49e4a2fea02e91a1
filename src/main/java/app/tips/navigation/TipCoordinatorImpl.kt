package app.tips.navigation

import androidx.fragment.app.FragmentActivity
import app.context.ContextProvider

/**
 * Navigation of the default-tip flow inside the tips activity: the custom tip screen is shown over
 * the tip options and taken off again when it is left; leaving the options finishes the activity.
 */
class TipCoordinatorImpl(private val contextProvider: ContextProvider) : TipCoordinator {

    private val activity: FragmentActivity?
        get() = contextProvider.getActivity() as? FragmentActivity

    override fun goToCustomTip() {
        val activity = activity ?: return
        activity.runOnUiThread {
            val fragmentManager = activity.supportFragmentManager
            val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, CUSTOM_TIP_FRAGMENT)
            fragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(CUSTOM_TIP_FRAGMENT)
                .commitAllowingStateLoss()
        }
    }

    override fun onDismissCustomTip() {
        val activity = activity ?: return
        activity.runOnUiThread { activity.supportFragmentManager.popBackStack() }
    }

    override fun onDismissDefaultTip() {
        val activity = activity ?: return
        activity.runOnUiThread { activity.finish() }
    }

    companion object {
        const val CUSTOM_TIP_FRAGMENT =
            "com.belronex.passengerapp.presentation.tips.presentation.SetCustomTipMenuFragment"
    }
}
