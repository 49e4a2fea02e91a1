package app.booking.pairing

import androidx.navigation.NavController
import app.booking.navigation.FavouriteNavigationTask
import app.booking.navigation.PaymentNavigationTask
import app.lifecycle.AppLifecycleCallbacks
import app.ui.findNavController
import app.booking.BookingRepository
import bookingview.BookingView
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.sixfiveninetaxis.passengerapp.booking.R
import app.di3.DialogEvent
import app.navigation.NavigationParams
import app.api.ApiClient
import app.result.Result
import routing.StateRouter

/**
 * The pairing flow's navigation over the booking screen's nav host. Each UI change is posted to
 * the current activity's UI thread; with no current activity the call is silently dropped.
 */
internal class PairingCoordinatorImpl(
    internal val activityProvider: AppLifecycleCallbacks,
    private val tripRepository: BookingRepository,
    private val sessionRepository: ApiClient,
    private val stateRouter: StateRouter
) : BookingView {

    /**
     * The action is posted only after the kept (paired) booking is forgotten.
     */
    override suspend fun onDismissFinalization() {
        tripRepository.clear()
        activityProvider.currentActivity?.runOnUiThread(
            PairingUiAction(this, 1)
        )
    }

    /**
     * A failed fetch posts nothing.
     */
    override suspend fun onBookingConfirmed() {
        val result = tripRepository.getBooking()
        if (result is Result.Success) {
            // Navigation depends on whether the booking has a vehicle.
            result.value.vehicle?.let {
                // With no current activity, let yields null, so the elvis branch is evaluated too.
                activityProvider.currentActivity?.runOnUiThread(
                    PairingUiAction(this, 7)
                )
            } ?: activityProvider.currentActivity?.runOnUiThread(
                PairingUiAction(this, 8)
            )
        }
    }

    /**
     * An authorization left unfinished ends the paired ride: the kept booking is forgotten first.
     */
    override suspend fun onPaymentAuthorizationDismissed() {
        tripRepository.clear()
        activityProvider.currentActivity?.runOnUiThread(
            PairingUiAction(this, 2)
        )
    }

    override fun dismissPaymentSelector() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 10))
    }

    override fun goToDestination() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 3))
    }

    override fun goToAddCreditCard() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 11))
    }

    override fun end() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 13))
    }

    override fun onDestinationDismissed() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 9))
    }

    /**
     * Same task type as goToPaymentAuthorization, built here from the pairing info and the pairing
     * intent id instead of the payment method id and client secret.
     */
    override fun goToCodeValidation(pairingInfo: DomainPairingInfo, pairingIntentId: String) {
        activityProvider.currentActivity?.runOnUiThread(
            PaymentNavigationTask(pairingInfo, pairingIntentId, this)
        )
    }

    override fun goToFavouriteActions(favourite: DomainFavourite) {
        activityProvider.currentActivity?.runOnUiThread(
            FavouriteNavigationTask(favourite, this)
        )
    }

    override fun goToDepartments() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 5))
    }

    override fun open() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 0))
    }

    override fun goToPaymentSelector() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 6))
    }

    override fun goToPaymentAuthorization(paymentMethodId: String?, clientSecret: String?) {
        activityProvider.currentActivity?.runOnUiThread(
            PaymentNavigationTask(paymentMethodId, clientSecret, this)
        )
    }

    override fun goToFinalization() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 14))
    }

    /**
     * Unlike the other methods, this calls stateRouter directly and does not post to the UI
     * thread.
     */
    override fun showDialog(dialog: DialogEvent) {
        stateRouter.showDialog(dialog)
    }

    override suspend fun onPaymentStateChanged(navParams: NavigationParams) {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 4))
    }

    override suspend fun onPairingInfoSelectionDismissed() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 12))
    }

    /**
     * Resolves the booking nav host in whichever activity is current at call time.
     */
    fun getNavController(): NavController? {
        return activityProvider.currentActivity.findNavController(R.id.activity_booking_nav_host)
    }
}
