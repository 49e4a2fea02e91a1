package app.favourites

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.context.ContextProvider
import com.sixfiveninetaxis.passengerapp.R

/**
 * The screens of a favourites flow activity: each step is shown in the activity's nav host container
 * (R.id.nav_host_fragment) and kept on the back stack under its fragment class name. UI work is posted
 * to the current activity's UI thread; with no current activity it is dropped.
 */
internal class FavouriteFlowScreens(private val contextProvider: ContextProvider) {

    val activity: FragmentActivity?
        get() = contextProvider.getActivity() as? FragmentActivity

    /** Nav controller of the flow's nav host, while the host fragment is shown. */
    fun navController(): NavController? =
        (activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController

    /** Whether the current activity is the flow activity [activityClassName]. */
    fun isShowing(activityClassName: String): Boolean = activity?.javaClass?.name == activityClassName

    /** Shows the step [fragmentClassName] with [arguments]; the step before it stays on the back stack. */
    fun show(fragmentClassName: String, arguments: Bundle?, addToBackStack: Boolean = true) = onUi { activity ->
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, fragmentClassName)
        fragment.arguments = arguments
        val transaction = fragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment)
        if (addToBackStack) transaction.addToBackStack(fragmentClassName)
        transaction.commitAllowingStateLoss()
    }

    /** Class name of the step shown now, or null. */
    fun shownStep(): String? = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)?.javaClass?.name

    /** Arguments of the step shown now, or null. */
    fun shownStepArguments(): Bundle? =
        activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)?.arguments

    /** One step back; on the first step the flow ends. */
    fun back() = onUi { activity ->
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else activity.finish()
    }

    /** Back to the step [fragmentClassName] (kept), or to the flow's first screen when it is null. */
    fun backTo(fragmentClassName: String?) = onUi { activity ->
        val flags = if (fragmentClassName == null) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        activity.supportFragmentManager.popBackStack(fragmentClassName, flags)
    }

    /** Ends the flow: its activity finishes. */
    fun close() = onUi { it.finish() }

    private fun onUi(action: (FragmentActivity) -> Unit) {
        val activity = activity ?: return
        activity.runOnUiThread { action(activity) }
    }
}
