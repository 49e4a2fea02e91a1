package app.navigation

import android.content.Intent
import app.context.ContextProvider
import app.core.BaseCoordinator

/**
 * Runs a flow that lives in one activity ([activityClassName]). Started from outside the flow it
 * opens that activity with the params (under "EXTRA_NAVIGATION_PARAMS"); started inside it, the
 * activity's own navigation already shows the flow's first screen, so nothing more happens.
 */
class FlowActivityCoordinator(
    private val contextProvider: ContextProvider,
    private val activityClassName: String,
) : BaseCoordinator {

    override suspend fun start(params: NavigationParams?) {
        val activity = contextProvider.getActivity()
        if (activity != null && activity.javaClass.name == activityClassName) return
        val context = activity ?: contextProvider.getApplicationContext()
        val intent = Intent().setClassName(context, activityClassName)
        if (params != null) intent.putExtra("EXTRA_NAVIGATION_PARAMS", params)
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val ADD_PAYMENT_METHOD =
            "com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity"
        const val PROFILE = "com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity"
        const val TIPS = "com.belronex.passengerapp.presentation.tips.presentation.TipsActivity"
        const val HISTORY = "com.belronex.passengerapp.presentation.history.presentation.HistoryActivity"
    }
}
