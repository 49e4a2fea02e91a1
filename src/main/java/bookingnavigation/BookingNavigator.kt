package bookingnavigation

import app.navigation.FlowNavigator
import app.navigation.LauncherFlowCoordinatorImpl
import app.navigation.NavigationParams

/** Opens the booking flow (the app's main screen), in place of the screens open now. */
class BookingNavigator(private val flowNavigator: FlowNavigator) {

    suspend fun goToBooking(params: NavigationParams? = null) {
        flowNavigator.navigate(LauncherFlowCoordinatorImpl.BOOKING_ACTIVITY, params)
    }
}
