package app.favourites

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.context.ContextProvider
import com.sixfiveninetaxis.passengerapp.R

/**
 * The screens of a favourites flow activity: the flow's graph runs in the activity's nav host
 * (R.id.nav_host_fragment). UI work is posted to the current activity's UI thread; with no current
 * activity it is dropped.
 */
internal class FavouriteFlowScreens(private val contextProvider: ContextProvider) {

    val activity: FragmentActivity?
        get() = contextProvider.getActivity() as? FragmentActivity

    /** Nav controller of the flow's nav host, while the host fragment is shown. */
    fun navController(): NavController? =
        (activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController

    /** Whether the current activity is the flow activity [activityClassName]. */
    fun isShowing(activityClassName: String): Boolean = activity?.javaClass?.name == activityClassName

    /** One screen back; on the first screen the flow ends. */
    fun back() = onUi { activity -> if (navController()?.popBackStack() != true) activity.finish() }

    /** Ends the flow: its activity finishes. */
    fun close() = onUi { it.finish() }

    /** Runs [action] with the flow's nav controller on the UI thread. */
    fun navigate(action: (NavController) -> Unit) = onUi { navController()?.let(action) }

    fun onUi(action: (FragmentActivity) -> Unit) {
        val activity = activity ?: return
        activity.runOnUiThread { action(activity) }
    }
}
