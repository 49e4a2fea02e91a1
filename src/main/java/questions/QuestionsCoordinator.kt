package questions

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.context.ContextProvider
import app.core.BaseCoordinator
import app.navigation.NavigationParams
import com.sixfiveninetaxis.passengerapp.R

/**
 * Runs the questions (help) flow. Started from outside the flow it opens the questions activity
 * with the params; inside it the coordinator shows the page the params name ([WEB_FRAGMENT]) in the
 * activity.
 */
class QuestionsCoordinator(private val contextProvider: ContextProvider) : BaseCoordinator {

    override suspend fun start(params: NavigationParams?) {
        val activity = contextProvider.getActivity()
        if (activity is FragmentActivity && activity.javaClass.name == ACTIVITY) {
            activity.runOnUiThread { showPage(activity) }
            return
        }
        val context = activity ?: contextProvider.getApplicationContext()
        val intent = Intent().setClassName(context, ACTIVITY)
        if (params != null) intent.putExtra("EXTRA_NAVIGATION_PARAMS", params)
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The questions flow was dismissed: its activity closes. */
    fun onQuestionsDismissed() {
        val activity = contextProvider.getActivity() ?: return
        if (activity.javaClass.name == ACTIVITY) activity.runOnUiThread { activity.finish() }
    }

    /** Shows the web page in the activity's container; a page already shown (after recreation) is kept. */
    private fun showPage(activity: FragmentActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.findFragmentById(R.id.nav_host_fragment)?.javaClass?.name == WEB_FRAGMENT) return
        val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, WEB_FRAGMENT)
        fragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commitAllowingStateLoss()
    }

    companion object {
        const val WEB_FRAGMENT = "com.belronex.passengerapp.presentation.web.WebFragment"
        const val ACTIVITY = "com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity"
    }
}
