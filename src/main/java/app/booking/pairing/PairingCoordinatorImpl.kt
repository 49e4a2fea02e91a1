package app.booking.pairing

import androidx.navigation.NavController
import app.booking.navigation.FavouriteNavigationTask
import app.booking.navigation.PaymentNavigationTask
import app.lifecycle.AppLifecycleCallbacks
import app.ui.findNavController
import bookings.BookingRepository
import bookingview.BookingView
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.sixfiveninetaxis.passengerapp.booking.R
import dialog.DialogState
import app.navigation.NavigationParams
import network.ApiClient
import app.result.Result
import routing.StateRouter

/**
 * Each UI change is posted to the current activity's UI thread; with no current activity the call
 * is silently dropped.
 */
internal class PairingCoordinatorImpl(
    private val activityProvider: AppLifecycleCallbacks,
    private val tripRepository: BookingRepository,
    private val sessionRepository: ApiClient,
    private val stateRouter: StateRouter
) : BookingView {

    /**
     * The action is posted only after awaitDismissal returns.
     */
    override suspend fun onDismissFinalization() {
        tripRepository.awaitDismissal()
        activityProvider.currentActivity?.runOnUiThread(
            PairingUiAction(this, 1)
        )
    }

    /**
     * A failed fetch posts nothing.
     */
    override suspend fun onBookingConfirmed() {
        val result = tripRepository.fetchBooking()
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

    override suspend fun onPaymentAuthorizationDismissed() {
        tripRepository.awaitDismissal()
        activityProvider.currentActivity?.runOnUiThread(
            PairingUiAction(this, 2)
        )
    }

    override fun showError() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 10))
    }

    override fun hideContent() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 3))
    }

    override fun showContent() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 11))
    }

    override fun showEmpty() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 13))
    }

    override fun clearError() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 9))
    }

    /**
     * Same task type as showMessage, built here from pairing info and reference instead of title
     * and message.
     */
    override fun showPairingInfo(pairingInfo: DomainPairingInfo, reference: String) {
        activityProvider.currentActivity?.runOnUiThread(
            PaymentNavigationTask(pairingInfo, reference, this)
        )
    }

    override fun showFavourite(favourite: DomainFavourite) {
        activityProvider.currentActivity?.runOnUiThread(
            FavouriteNavigationTask(favourite, this)
        )
    }

    override fun onRetry() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 5))
    }

    override fun onBack() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 0))
    }

    override fun dismiss() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 6))
    }

    override fun showMessage(title: String, message: String) {
        activityProvider.currentActivity?.runOnUiThread(
            PaymentNavigationTask(title, message, this)
        )
    }

    /**
     * Unlike the other methods, this calls stateRouter directly and does not post to the UI
     * thread.
     */
    override fun showDialog(dialog: DialogState.Dialog) {
        stateRouter.showDialog(dialog)
    }

    override suspend fun onPaymentStateChanged(navParams: NavigationParams) {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 4))
    }

    override suspend fun loadFavourites() {
        activityProvider.currentActivity?.runOnUiThread(PairingUiAction(this, 12))
    }

    /**
     * Resolves the booking nav host in whichever activity is current at call time.
     */
    fun getNavController(): NavController {
        return findNavController(
            activityProvider.currentActivity,
            R.id.activity_booking_nav_host
        )
    }
}
