/*
 * Carries out ride-tracking navigation on whichever activity activityProvider reports as current,
 * posting NavController moves to that activity's UI thread within the activity_booking_nav_host
 * graph. Most methods do nothing when there is no current activity, and getNavController looks the
 * activity up again inside each posted block. updateElnoViaStep fetches the active ride from
 * statusRepository and maps its state to a screen. endRide and goToStore wait for delay.load()
 * before acting. Dialling goes through the injected dialer, whose Boolean result is turned into an
 * ActionResult, and toasts carry error and ride messages.
 */
package vc

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.domain.appinfo.ApplicationInfoRepository as StoreConfig
import com.belronex.core.domain.model.booking.DomainBooking
import booking.DomainBookingStatus
import booking.DomainWaitingType
import com.sixfiveninetaxis.passengerapp.R
import com.sixfiveninetaxis.passengerapp.booking.R as BookingR
import errors.ErrorInfo
import app.ui.findNavController
import checks.BookingChecks
import app.lifecycle.AppLifecycleCallbacks
import result.ActionResult
import app.result.Result
import app.navigation.flow.ScreenNavigator as PhoneDialer
import android.widget.Toast
import com.belronex.booking.presentation.elnovia.presentation.pending.PendingElnoViaFragment
import app.navigation.NavigationParams
import app.delegate.DataSource

/**
 * The constructor's PhoneDialer is the imported alias of ScreenNavigator, which is a different
 * type from the coordinator.PhoneDialer this class implements.
 */
class ElnoViaCoordinatorImpl(
    val activityProvider: AppLifecycleCallbacks,
    val delay: DataSource,
    val statusRepository: source.ActiveRideSource,
    val supportPhoneDialer: PhoneDialer,
    val storeConfig: StoreConfig
): ElnoViaCoordinator, coordinator.PhoneDialer {


    override suspend fun showLoadingDialog() {
        // The pending screen shows while the ride's state is looked up.
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_action_pending_ride_tracking) }
    }

    /**
     * Leaves the ride's screens for the booking screen's start (pickup) once delay.load() returns and
     * the ride followed is forgotten; with no current activity, nothing is popped.
     */
    override suspend fun endRide() {
        // The ride is ended and the screens are popped only after load returns; if load throws,
        // neither step happens.
        delay.load()
        statusRepository.end()
        activityProvider.currentActivity?.runOnUiThread {
            getNavController().let { it.popBackStack(it.graph.startDestinationId, false) }
        }
    }

    override fun callSupport(): ActionResult {
        // The support number is read from the app's string resources through the current activity;
        // with no activity, a Failure is returned and nothing is dialled.
        return activityProvider.currentActivity?.let { activity ->
            supportPhoneDialer.dial(activity.getString(R.string.support_phone_number)).asDialResult()
        } ?: ActionResult.Failure(ErrorInfo("Failed to call support"))

    }

    /**
     * Pops a single destination; unlike showRideCancelledDialog, no toast is shown.
     */
    override fun showCancelledMessage() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().popBackStack() }
    }
    override suspend fun showDriverArrived() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().popBackStack() }
    }

    /**
     * Opens the same rating destination as showRideRating and goToRideRating; updateElnoViaStep
     * also reaches it for completed rides.
     */
    override fun showRideCompleted() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_rating) }
    }

    override fun showRideStarted() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_action_driver_details) }
    }

    override suspend fun updateElnoViaStep() {
        // fetch is passed null, and any result other than Success leaves the current screen as it
        // is.
        statusRepository.fetch(null).let { result ->
            when (result) {
                is Result.Success<DomainBooking> -> {
                    val booking = result.value
                    // The branches are tried in order, so a booking that BookingChecks reports as
                    // started opens driver details even when its status would also match a later
                    // branch.
                    when {
                        BookingChecks.isStarted(booking) ->{
                            activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_action_driver_details) }
                        }

                        BookingChecks.isCancelled(booking) -> {
                            activityProvider.currentActivity?.runOnUiThread { getNavController().popBackStack() }

                        }

                        booking.status == DomainBookingStatus.COMPLETED -> showRideCompleted()

                        booking.status == DomainBookingStatus.ASSIGNING_DRIVER -> {
                            // For example, status ASSIGNING_DRIVER with waitingType
                            // ASSIGNING_DRIVER opens the assigning-driver screen; with waitingType
                            // null or WAITING_CONFIRMATION it opens waiting confirmation; any
                            // other waiting type leaves the screen unchanged.
                            when(booking.waitingType) {
                                DomainWaitingType.ASSIGNING_DRIVER -> {
                                    activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_action_assigning_driver) }
                                }
                                null,
                                DomainWaitingType.WAITING_CONFIRMATION -> {

                                    activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_action_waiting_confirmation) }
                                }
                                else -> Unit
                            }
                        }
                        else -> Unit
                    }

                }
                else -> {}
            }
        }


    }
    /**
     * params is not read, so every start opens the same screen.
     */
    override suspend fun start(params: NavigationParams?) {
        // Ride tracking opens on the pending screen, whose view model then looks the ride's state up.
        showLoadingDialog()
    }
    override fun showErrorMessage() {
        activityProvider.currentActivity?.runOnUiThread { toast(R.string.generic_error_title) }
    }

    override suspend fun showRideRating() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_rating) }
    }

    override suspend fun goToStore() {
        // The activity is captured before load is awaited, and the intent is started on that same
        // activity once load returns.
        val activity = activityProvider.currentActivity ?: return
        delay.load()
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Builds the store details URL with the application id from storeConfig as its id
            // query parameter.
            data = Uri.parse("https://play.google.com/store/apps/details")
                .buildUpon()
                .appendQueryParameter("id", storeConfig.getApplicationId())
                .build()
            // Limits the intent to the Play Store app, so neither a browser nor a chooser handles
            // it.
            setPackage("com.android.vending")
        }
        activity.startActivity(intent)
    }


    /**
     * Shows the generic error subtitle as a toast; no dialog is opened.
     */
    override fun showRetryDialog() {
        activityProvider.currentActivity?.runOnUiThread { toast(R.string.generic_error_subtitle) }
    }


    /**
     * Finds the NavController for the current activity.
     */
    fun getNavController(): NavController {
        // currentActivity is read afresh on each call, so inside a posted block it can differ from
        // the activity that posted it; checkNotNull throws IllegalStateException when the lookup
        // gives null.
        return checkNotNull(activityProvider.currentActivity.findNavController(BookingR.id.activity_booking_nav_host))
    }

    /**
     * Checks whether a fragment with the given class name is among the nav host's child fragments.
     */
    fun containsFragment(
        fragmentTag: String
    ): Boolean {

        val currentActivity =
            activityProvider.currentActivity
                ?: return false

        val fm = currentActivity.supportFragmentManager

        // Takes the first fragment the activity holds to be the nav host; when there is none, the
        // answer is false.
        val navHost =
            fm.fragments.firstOrNull()
                ?: return false

        val fragments =
            navHost.childFragmentManager.fragments

        // Compares fully qualified class names, so a subclass of the wanted fragment class does
        // not match.
        return fragments.any { fragment ->

            fragment::class.java.name == fragmentTag
        }
    }

    override fun hideProgress() {
        // Leaves the pending screen, if it is shown.
        activityProvider.currentActivity?.runOnUiThread {
            // The check runs inside the UI-thread block, so the check and the pop see the same
            // fragment state.
            if (containsFragment(PendingElnoViaFragment::class.java.name)) getNavController().popBackStack()
        }
    }

    override fun showNoDriverFound() {
        activityProvider.currentActivity?.runOnUiThread { toast(BookingR.string.elnoVia_no_driver_found) }
    }

    override fun showPaymentPrompt() {
        activityProvider.currentActivity?.runOnUiThread { toast(R.string.elnoVia_dialog_text_preAuthFailed) }
    }

    override suspend fun showRideCancelledDialog() {
        // The toast and the pop are posted together, so the message appears as the screen is
        // popped.
        activityProvider.currentActivity?.runOnUiThread {
            toast(BookingR.string.elnoVia_ride_cancelled)
            getNavController().popBackStack()
        }
    }


    override fun dialNumber(phoneNumber: String): ActionResult {
        // Needs no current activity; the dialer's Boolean alone decides between Success and
        // Failure.
        return supportPhoneDialer.dial(phoneNumber).asDialResult()
    }

    override fun onCallDismissed() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().popBackStack() }
    }

    override fun goToDriverDetails() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_action_driver_details) }
    }

    /**
     * Each of these methods opens a cancellation-reason destination that is specific to the step
     * it names.
     */
    override suspend fun goToDriverDetailsCancellationReasons() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_driver_details_cancellation_reasons) }
    }

    override fun goToAssigningDriver() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_action_assigning_driver) }
    }

    override suspend fun goToAssigningDriverCancellationReasons() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_assigning_driver_cancellation_reasons) }
    }

    override fun goToWaitingConfirmation() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_action_waiting_confirmation) }
    }

    override suspend fun goToWaitingConfirmationCancellationReasons() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_waiting_confirmation_cancellation_reasons) }
    }

    override fun goToSetTip() {
        // The tip screen is left again through onSetTipDismissed, which pops one destination.
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_tips) }
    }

    override fun onSetTipDismissed() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().popBackStack() }
    }

    override fun goToRideRating() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().navigate(BookingR.id.nav_graph_ride_tracking_rating) }
    }

    // Shows a short message over the current activity.
    private fun toast(message: Int) {
        // message is a string resource id; with no current activity, nothing is shown.
        activityProvider.currentActivity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    // The dialler was opened; false means no app on the device dials.
    private fun Boolean.asDialResult(): ActionResult =
        if (this) ActionResult.Success else ActionResult.Failure(ErrorInfo("No app can dial"))
}
