package app.booking.pairing

import android.content.Intent
import com.sixfiveninetaxis.passengerapp.booking.R
import paymentnavigation.PaymentNavigator

/**
 * One navigation step of the pairing flow, posted to the UI thread by PairingCoordinatorImpl; the
 * action number picks the step. Every step that needs the booking nav host does nothing without
 * one.
 *
 * 0 opens the taxi search; 3 the destination search; 5 the departments; 6 the payment method
 * sheet; 14 the paired ride's offer (the search and code steps leave the back stack); 11 starts
 * adding a card. 4 goes back to the offer; 9 and 10 close the destination search and the
 * payment method sheet; 1, 2, 12 and 13 leave the pairing for the pickup sheet. 7 shows the ride's
 * driver (the booking has a vehicle), 8 the search for one.
 */
internal class PairingUiAction(
    private val coordinator: PairingCoordinatorImpl,
    private val action: Int,
) : Runnable {

    override fun run() {
        if (action == 11) {
            val activity = coordinator.activityProvider.currentActivity ?: return
            activity.startActivity(Intent().setClassName(activity, PaymentNavigator.ADD_PAYMENT_METHOD))
            return
        }
        val navController = coordinator.getNavController() ?: return
        when (action) {
            0 -> navController.navigate(R.id.nav_graph_pairing_info_selection)
            3 -> navController.navigate(R.id.nav_graph_pairing_destination)
            5 -> navController.navigate(R.id.nav_graph_pairing_departments)
            6 -> navController.navigate(R.id.nav_graph_pairing_finalization_payment_selector)
            14 -> {
                navController.popBackStack(R.id.nav_graph_booking_pickup_address, false)
                navController.navigate(R.id.nav_graph_pairing_finalization)
            }
            4 -> navController.popBackStack(R.id.nav_graph_pairing_finalization, false)
            9, 10 -> navController.popBackStack()
            1, 2, 12, 13 -> navController.popBackStack(R.id.nav_graph_booking_pickup_address, false)
            7 -> navController.navigate(R.id.nav_graph_ride_tracking_action_driver_details)
            8 -> navController.navigate(R.id.nav_graph_ride_tracking_action_assigning_driver)
            else -> throw IllegalArgumentException("Unknown pairing action $action")
        }
    }
}
