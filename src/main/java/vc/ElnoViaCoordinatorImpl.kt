package vc

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import app.navigation.StoreConfig
import com.belronex.core.domain.model.booking.DomainBooking
import booking.DomainBookingStatus
import bf.DomainWaitingType
import bg.BookingRepository
import com.sixfiveninetaxis.passengerapp.R
import com.sixfiveninetaxis.passengerapp.booking.R as BookingR
import errors.ErrorInfo
import app.ui.findNavController
import f.BookingChecks
import app.lifecycle.AppLifecycleCallbacks
import result.ActionResult
import app.result.Result
import km.PhoneDialer
import app.navigation.NavigationParams
import app.delegate.DataSource

class ElnoViaCoordinatorImpl(
    val activityProvider: AppLifecycleCallbacks,
    val delay: DataSource,
    val statusRepository: BookingRepository,
    val supportPhoneDialer: PhoneDialer,
    val storeConfig: StoreConfig
): ElnoViaCoordinator {


    override suspend fun showLoadingDialog() {
        activityProvider.currentActivity?.runOnUiThread { }
    }

    /**
     * The pop waits until delay.load() returns; with no current activity, nothing is popped.
     */
    override suspend fun endRide() {
        delay.load()
        activityProvider.currentActivity?.runOnUiThread {
            getNavController().popBackStack()
        }
    }

    override fun callSupport(): ActionResult {
        // With no current activity, the support number string cannot be read, so a Failure is
        // returned and nothing is dialed.
        return activityProvider.currentActivity?.let { activity ->
            supportPhoneDialer.dial(activity.getString(R.string.support_phone_number))
        } ?: ActionResult.Failure(ErrorInfo("Failed to call support"))

    }

    override fun showCancelledMessage() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().popBackStack() }
    }
    override suspend fun showDriverArrived() {
        activityProvider.currentActivity?.runOnUiThread { getNavController().popBackStack() }
    }

    override fun showRideCompleted() {
        activityProvider.currentActivity?.runOnUiThread { getNavController() }
    }

    override fun showRideStarted() {
        activityProvider.currentActivity?.runOnUiThread { getNavController() }
    }

    override suspend fun updateElnoViaStep() {
        // Only a Success result changes the screen; any other result is ignored.
        statusRepository.getStatus().let { result ->
            when (result) {
                is Result.Success<DomainBooking> -> {
                    val booking = result.value
                    when {
                        // Started is checked before cancelled, so a booking matching both checks
                        // is handled as started.
                        BookingChecks.isStarted(booking) ->{
                            activityProvider.currentActivity?.runOnUiThread { getNavController() }
                        }

                        BookingChecks.isCancelled(booking) -> {
                            activityProvider.currentActivity?.runOnUiThread { getNavController().popBackStack() }

                        }

                        booking.status == DomainBookingStatus.ASSIGNING_DRIVER -> {
                            // A null waitingType is treated like WAITING_CONFIRMATION; any other
                            // waiting type does nothing.
                            when(booking.waitingType) {
                                DomainWaitingType.ASSIGNING_DRIVER -> {
                                    activityProvider.currentActivity?.runOnUiThread { }
                                }
                                null,
                                DomainWaitingType.WAITING_CONFIRMATION -> {

                                    activityProvider.currentActivity?.runOnUiThread {  }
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
    override suspend fun start(params: NavigationParams?) {
        activityProvider.currentActivity?.runOnUiThread { }
    }
    override fun showErrorMessage() {
        activityProvider.currentActivity?.runOnUiThread { }
    }

    override suspend fun showRideRating() {
        activityProvider.currentActivity?.runOnUiThread { }
    }

    override suspend fun goToStore() {
        // Returns before delay.load() when no activity is current, so nothing loads and no intent
        // starts.
        val activity = activityProvider.currentActivity ?: return
        delay.load()
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Produces ".../details?id=<appId>", and appendQueryParameter encodes the id.
            data = Uri.parse("https://play.google.com/store/apps/details")
                .buildUpon()
                .appendQueryParameter("id", storeConfig.appInfo.appId())
                .build()
            // Limits the intent to the Play Store app; if that app is missing, startActivity
            // throws ActivityNotFoundException.
            setPackage("com.android.vending")
        }
        activity.startActivity(intent)
    }


    override fun showRetryDialog() {
        activityProvider.currentActivity?.runOnUiThread { }
    }


    /**
     * Finds the NavController for the current activity.
     */
    fun getNavController(): NavController {
        // currentActivity is read again here, so it can differ from the activity that posted the
        // runnable.
        return findNavController(activityProvider.currentActivity, BookingR.id.activity_booking_nav_host)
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

        // The activity's first fragment is taken to be the nav host; with no fragments the result
        // is false.
        val navHost =
            fm.fragments.firstOrNull()
                ?: return false

        val fragments =
            navHost.childFragmentManager.fragments

        // Matches fully qualified class names, so fragmentTag must be a Class.name value, not a
        // simple name or a fragment tag.
        return fragments.any { fragment ->

            fragment::class.java.name == fragmentTag
        }
    }

    override fun hideProgress() {
        activityProvider.currentActivity?.runOnUiThread { }
    }

    override fun showNoDriverFound() {
        activityProvider.currentActivity?.runOnUiThread { }
    }

    override fun showPaymentPrompt() {
        activityProvider.currentActivity?.runOnUiThread { }
    }

    override suspend fun showRideCancelledDialog() {
        activityProvider.currentActivity?.runOnUiThread { }
    }


    override fun dialNumber(phoneNumber: String): ActionResult {
        // Unlike callSupport, this dials with no current-activity check.
        return supportPhoneDialer.dial(phoneNumber)
    }
}
