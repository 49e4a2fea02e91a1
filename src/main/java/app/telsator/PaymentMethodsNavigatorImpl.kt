/*
 * Navigates the payment methods graph in the current activity's nav host, which is looked up by id
 * on every call. Navigation and finishing go through runOnUiThread, and each method quietly does
 * nothing when there is no current activity or nav controller.
 */
package app.telsator

import androidx.navigation.NavController
import app.lifecycle.AppLifecycleCallbacks
import app.navigation.NavigationParams
import app.ui.findNavHostController
import com.sixfiveninetaxis.passengerapp.R

internal class PaymentMethodsNavigatorImpl(
    private val activityProvider: AppLifecycleCallbacks
) : PaymentMethodsNavigator {

    override fun openPaymentMethods() =
        activityProvider.currentActivity?.runOnUiThread {
            getNavController()?.navigate(R.navigation.nav_graph_manage_payment_methods)
        } ?: Unit

    override suspend fun start(params: NavigationParams?) {
        // findNode returns null when the graph lacks this id, and then nothing is navigated.
        getNavController()?.graph?.run {
            val destination =
                findNode(R.navigation.nav_graph_manage_payment_methods)

            activityProvider.currentActivity?.runOnUiThread {
                destination?.let { getNavController()?.navigate(it.id) }
            }
            // A back navigation additionally refreshes the screen
            if (params is NavigationParams.Back) {
                // For Back params the activity is finished too, after the navigation posted above.
                activityProvider.currentActivity?.runOnUiThread { activityProvider.currentActivity?.finish() }
            }
        }
    }

    override fun refreshScreen() =
        activityProvider.currentActivity?.runOnUiThread { activityProvider.currentActivity?.finish() } ?: Unit

    /**
     * Not cached, so it follows whichever activity is current when called.
     */
    fun getNavController(): NavController? = activityProvider.currentActivity?.let {
        it.findNavHostController(R.id.activity_manage_payment_methods_flow_nav_host)
    }

    override fun finish() =
        activityProvider.currentActivity?.runOnUiThread { activityProvider.currentActivity?.finish() } ?: Unit

    override fun goToAddPaymentMethod() =
        activityProvider.currentActivity?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_manage_payment_methods_action_add)
        } ?: Unit

    override fun onAddPaymentMethodDismiss() =
        activityProvider.currentActivity?.runOnUiThread { getNavController()?.popBackStack() } ?: Unit

    override fun onPaymentMethodsDismiss() = finish()
}
