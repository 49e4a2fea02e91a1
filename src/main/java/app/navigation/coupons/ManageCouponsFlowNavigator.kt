/*
 * Opens the coupons flow by class name through the shared FlowNavigator, without params.
 */
package app.navigation.coupons

import app.navigation.FlowNavigator

/** Opens the manage-coupons flow. */
class ManageCouponsFlowNavigator(
    private val flowNavigator: FlowNavigator
) {

    fun openManageCoupons() {
        flowNavigator.navigate(ACTIVITY)
    }

    private companion object {
        /**
         * A typo in this name is not caught at compile time, only when the activity is started.
         */
        const val ACTIVITY = "com.belronex.passengerapp.presentation.coupon.presentation.ManageCouponsFlowActivity"
    }
}
