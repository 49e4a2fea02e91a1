package questions

import android.content.Intent
import app.context.ContextProvider
import app.core.BaseCoordinator
import app.navigation.NavigationParams

/**
 * Runs the questions (help) flow. Started from outside the flow it opens the questions activity
 * with the params; inside it the activity's own navigation shows the first question screen.
 */
class QuestionsCoordinator(private val contextProvider: ContextProvider) : BaseCoordinator {

    override suspend fun start(params: NavigationParams?) {
        val activity = contextProvider.getActivity()
        if (activity != null && activity.javaClass.name == ACTIVITY) return
        val context = activity ?: contextProvider.getApplicationContext()
        val intent = Intent().setClassName(context, ACTIVITY)
        if (params != null) intent.putExtra("EXTRA_NAVIGATION_PARAMS", params)
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val ACTIVITY = "com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity"
    }
}
