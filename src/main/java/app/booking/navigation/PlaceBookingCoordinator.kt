/*
 * Turns booking-flow callbacks from OfferFlowController into screen changes, dialogs and resets of
 * booking state. Most methods read the current activity from activityProvider, return quietly when
 * there is none, and hand a navigation task to runOnUiThread: a FragmentNavigationTask with an
 * integer code, or a task built from a favourite, fleet, message, address field or payment text.
 * Other methods pass work to collaborators: the address picker, the booking and pending-booking
 * views, the manage-favourites flow, system settings screens, and date and time dialogs that
 * suspend until the user picks or leaves. Three paths (onBookingConfirmed, goBackToPickup,
 * onOfferScreenDismissed) clear the ETA publisher, refresh trip state, reload driver info, hide
 * progress and clear stored offers before navigating. The current booking fetched from
 * favouritesUseCase decides where confirmation and goToElnoVia lead.
 */
package app.booking.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.NavController
import app.lifecycle.AppLifecycleCallbacks
import app.ui.findNavController
import booking.DomainBookingStatus
import booking.DomainFleet
import booking.DomainWaitingType
import repository.BookingRepository
import bookingview.BookingView
import app.booking.BookingState
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.sixfiveninetaxis.passengerapp.booking.R
import checks.BookingChecks
import com.belronex.core.domain.model.address.DomainAddress
import app.domain.department.Department
import helpers.ApiEvent
import helper.GeoTimeHelper
import result.ActionResult
import app.result.Result
import coordinator.ApiClient
import app.core.RideRepository
import navigation.FavouritesNavigator
import navigation.OfferFlowController
import coordinator.PhoneDialer
import coordinator.ScreenState
import routing.EventRouter
import app.navigation.StateRouter
import app.eta.EtaPublisher
import app.presentation.departments.DepartmentsPage
import app.eta.model.EstimatedArrival
import app.navigation.NavigationParams
import driver.DriverInfoUseCase
import trip.TripStateUseCase
import progress.ProgressController
import offer.OfferStorage
import address.AddressPicker
import session.SessionChecker
import dependency.CoordinatorDependency
import tracking.Analytics
import app.presentation.managefavourites.ManageFavouritesFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime
import result.NavigationResult
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import kotlin.coroutines.resume
import android.text.format.DateFormat
import org.threeten.bp.LocalDate

/**
 * Every collaborator comes in through the constructor and the class holds no mutable state of its
 * own, so each call's outcome depends only on the current activity and on what the collaborators
 * return.
 */
class PlaceBookingCoordinator(
    @JvmField val activityProvider: AppLifecycleCallbacks,
    private val apiClient: ApiClient,
    private val progressReporter: ApiClient,
    coordinatorDependency: CoordinatorDependency,
    val primaryEventSink: StateRouter,
    val secondaryEventSink: EventRouter,
    private val favouritesUseCase: BookingRepository,
    private val tripStateUseCase: TripStateUseCase,
    private val driverInfoUseCase: DriverInfoUseCase,
    private val progressController: ProgressController<DepartmentsPage<Department>>,
    private val offerStorage: OfferStorage,
    private val screenState: ScreenState,
    private val bookingFlow: FavouritesNavigator,
    private val pendingBookingFlow: BookingView,
    private val sessionChecker: SessionChecker,
    private val addressPicker: AddressPicker,
    private val analytics: Analytics,
    private val deliveryFlow: PhoneDialer,
    private val appInfo: BookingAppInfo,
    private val addressMapper: RideRepository,
    private val bookingStatusFlow: EtaPublisher<EstimatedArrival>,
    private val manageFavouritesFlow: ManageFavouritesFlow
) : OfferFlowController {

    /**
     * State goes to the secondary sink's dispatch, while dispatchCommand sends commands to the
     * primary sink's route; the method a caller picks decides which sink receives the event.
     */
    fun publishState(state: NavigationParams) {
        secondaryEventSink.dispatch(event = state)
    }

    override fun onCouponsDismissed() {
        // The elvis return makes this and the similar handlers a no-op whenever currentActivity is
        // null. runOnUiThread runs the task at once on the main thread and posts it from any other
        // thread, so suspend callers on background dispatchers still navigate on the main thread.
        val activity = activityProvider.currentActivity ?: return
        // The integer selects the navigation the task performs. Across this class each method
        // passes a different FragmentNavigationTask code, from 0 to 28, so a new navigation needs
        // an unused code.
        activity.runOnUiThread(FragmentNavigationTask(this, 5))
    }

    override fun onCustomFieldsDismissed() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 15))
    }

    override suspend fun goToOfferScreenFromAddress() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 3))
    }

    /**
     * Unlike most handlers this one does not return early: the safe call skips only the
     * navigation, and BOOKING_FAILED is still sent through progressReporter with no activity.
     */
    override suspend fun onBackFromPaymentAuthorizationOnPreAuthError() {
        val activity = activityProvider.currentActivity
        activity?.runOnUiThread(FragmentNavigationTask(this, 24))
        progressReporter.send(ApiEvent.BOOKING_FAILED)
    }

    override suspend fun onBookingConfirmationDismissed() {
        val activity = activityProvider.currentActivity ?: return
        // PendingRideNavigationTask takes code 0 here; goToElnoVia uses code 1 for a booking that
        // is not completed.
        activity.runOnUiThread(PendingRideNavigationTask(this, 0))
    }

    override fun onNotesDismissed() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 14))
    }

    override fun goToCustomFields() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 19))
    }

    override fun onFavouriteActionsDismissed() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 21))
    }

    override fun showCancelledByDriver() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 23))
    }

    override fun onOfferListDismissed() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 2))
    }

    override fun goToPaymentSelector() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 4))
    }

    override suspend fun goToDelivery() {
        // Both calls suspend, so bookingFlow opens only after the session check returns, and an
        // exception from the check stops the call before anything opens.
        sessionChecker.check()
        bookingFlow.open()
    }

    override fun goToFavouriteActions(desiredAddress: DomainFavourite) {
        val activity = activityProvider.currentActivity ?: return
        // The same task type is also built from nullable text in goToRideRating and start, and
        // from a fleet in goToOfferList.
        activity.runOnUiThread(FavouriteNavigationTask(desiredAddress, this))
    }

    override suspend fun showArrivalNotice() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 9))
    }

    override fun goBack() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 10))
    }

    override suspend fun dismissAddressFromOffer() {
        val activity = activityProvider.currentActivity
        // Code 8 is handed to the UI thread before onOfferScreenDismissed resets state and hands
        // over code 22. That reset and the picker still run when no activity exists, because only
        // the navigation uses the safe call.
        activity?.runOnUiThread(FragmentNavigationTask(this, 8))
        onOfferScreenDismissed()
    }

    override fun goToRideRating(content: String?) {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FavouriteNavigationTask(content, this))
    }

    override suspend fun onFavSelectedFromPickup() {
        val bookingResult = favouritesUseCase.fetchCurrentBooking()
        // Only a successful fetch goes on; any other Result ends the call without showing
        // anything.
        if (bookingResult is Result.Success) {
            val pair = bookingResult.value
            val routeResult = GeoTimeHelper.submit(
                first = pair.pickupAddress,
                second = pair.destinationAddress
            ) { _, _ ->
                goToOfferScreenFromPickup()
            }
            // A non-null result from submit ends the flow here, without opening the picker.
            // The lambda passed to it calls goToOfferScreenFromPickup.
            if (routeResult != null) return
            val type = if (pair.pickupAddress == null) {
                AddressFieldType.PICKUP
            } else {
                AddressFieldType.DESTINATION
            }
            // Take user to the address picker
            addressPicker.show(desiredAddress = null)
        }
    }

    override fun goToDateSelection() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 20))
    }

    suspend fun resolveRoute(
        pickup: DomainAddress,
        destination: DomainAddress
    ): Result<DomainAddress> {
        // The Result from screenState comes back unchanged, so failures reach the caller and are
        // not handled here.
        return screenState.resolve(pickup, destination)
    }

    suspend fun fetchAddress(
        point: DomainAddress
    ): Result<DomainAddress> {
        // Same pass-through as resolveRoute: screenState's Result, success or failure, goes
        // straight back.
        return screenState.fetch(point)
    }

    /**
     * Builds the action result by delegating to addressMapper.createState, with no change to the
     * state passed in.
     */
    fun mapAddress(value: BookingState): ActionResult = addressMapper.createState(value)

    override fun goToAppSettings() {
        val activity = activityProvider.currentActivity ?: return
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package-scheme URI with the app id opens this app's own page in the system
            // settings; the fragment part is null.
            data = Uri.fromParts("package", appInfo.packageProvider.getApplicationId(), null)
        }
        activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS)
    }

    /**
     * Opens the system location settings. The result comes back to the activity's onActivityResult
     * as REQUEST_CODE_LOCATION_SETTINGS. Nothing happens without a current activity.
     */
    override suspend fun goToLocationSettings() {
        val activity = activityProvider.currentActivity ?: return
        activity.startActivityForResult(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            REQUEST_CODE_LOCATION_SETTINGS
        )
    }

    /** Editing a favourite opens the manage-favourites flow on that favourite. */
    override fun goToAlreVel(params: NavigationParams.AlreVel) = manageFavouritesFlow.start(params)

    /** Creating a favourite opens the manage-favourites flow on that request. */
    override fun goToCreateFavourite(params: NavigationParams.CreateFavourite) =
        manageFavouritesFlow.start(params)

    /**
     * Opens a date picker on firstDate that offers the days from firstDate to secondDate. The
     * picked day keeps firstDate's time and zone. Leaving the picker, or having no current
     * activity, gives Cancelled.
     */
    override suspend fun goToDatePicker(
        firstDate: ZonedDateTime,
        secondDate: ZonedDateTime
    ): NavigationResult<ZonedDateTime> = withContext(Dispatchers.Main) {
        // Dialogs have to be built and shown on the main thread. withContext(Dispatchers.Main)
        // ensures this, and currentActivity is read there too.
        val activity = activityProvider.currentActivity
            ?: return@withContext NavigationResult.Cancelled
        // The coroutine stays suspended until the date callback, the dismiss listener or
        // cancellation ends it.
        suspendCancellableCoroutine<NavigationResult<ZonedDateTime>> { continuation ->
            val dialog = DatePickerDialog(
                activity,
                { _, year, month, day ->
                    if (continuation.isActive) {
                        // The isActive check stops a second resume, which would throw, once the
                        // continuation is cancelled or already resumed. DatePickerDialog counts
                        // months from 0 and LocalDate.of from 1, so month index 2 becomes month 3,
                        // March.
                        continuation.resume(
                            NavigationResult.Success(firstDate.with(LocalDate.of(year, month + 1, day)))
                        )
                    }
                },
                firstDate.year,
                firstDate.monthValue - 1,
                firstDate.dayOfMonth
            )
            // The picker limits take epoch milliseconds, so both bounds go through their instants.
            // The picked day is still placed in firstDate's zone by firstDate.with.
            dialog.datePicker.minDate = firstDate.toInstant().toEpochMilli()
            dialog.datePicker.maxDate = secondDate.toInstant().toEpochMilli()
            // Dismissing also follows a picked date; the picker has resumed by then.
            dialog.setOnDismissListener {
                if (continuation.isActive) continuation.resume(NavigationResult.Cancelled)
            }
            // Cancelling the caller's coroutine closes the open dialog. The dismiss listener that
            // follows finds the continuation inactive and does not resume.
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Opens a time picker on dateTime's time. The picked hour and minute replace dateTime's;
     * leaving the picker, or having no current activity, gives Cancelled.
     */
    override suspend fun goToTimePicker(
        dateTime: ZonedDateTime
    ): NavigationResult<ZonedDateTime> = withContext(Dispatchers.Main) {
        val activity = activityProvider.currentActivity
            ?: return@withContext NavigationResult.Cancelled
        // The dialog uses the device's 12- or 24-hour setting, read with DateFormat.is24HourFormat
        // on the activity.
        suspendCancellableCoroutine<NavigationResult<ZonedDateTime>> { continuation ->
            val dialog = TimePickerDialog(
                activity,
                { _, hour, minute ->
                    if (continuation.isActive) {
                        // Only hour and minute change, so seconds and smaller units stay: 10:15:30
                        // picked as 18:05 gives 18:05:30, on the same date and in the same zone.
                        continuation.resume(NavigationResult.Success(dateTime.withHour(hour).withMinute(minute)))
                    }
                },
                dateTime.hour,
                dateTime.minute,
                DateFormat.is24HourFormat(activity)
            )
            // Dismissing also follows a picked time; the picker has resumed by then.
            dialog.setOnDismissListener {
                if (continuation.isActive) continuation.resume(NavigationResult.Cancelled)
            }
            // As in goToDatePicker, cancellation closes the dialog and the listener's isActive
            // check then skips the resume.
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
    }

    override suspend fun skipStep() {
    }

    override fun goToNotes() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 1))
    }

    override suspend fun onBackFromPaymentAuthorizationPressed() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 26))
    }

    override suspend fun goToStoreRatingPrompt() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 6))
    }

    override fun goToPaymentAuthorization(title: String?, message: String?) {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(PaymentNavigationTask(title, message, this))
    }

    override fun onDepartmentsDismissed() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 18))
    }

    override suspend fun goToPairing() {
        pendingBookingFlow.open()
    }

    override suspend fun awaitSessionReady() {
        // The caller stays suspended until appInfo.sessionReady's await returns.
        appInfo.sessionReady.await()
    }

    override fun goToCoupons() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 12))
    }

    override fun goToDepartments() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 0))
    }

    /**
     * This and dismissAddressFromPickup share goBackToPickup, so both perform the same reset and
     * navigation.
     */
    override suspend fun onBackFromPickup() {
        goBackToPickup()
    }

    override fun goToOfferList(
        pendingDepartment: DomainFleet
    ) {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FavouriteNavigationTask(pendingDepartment, this))
    }

    override suspend fun goToOfferScreenFromPickup() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 13))
    }

    override suspend fun onRatingDismissed() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 27))
    }

    override fun onDateDismissed() {
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 16))
    }

    override suspend fun goToAddressFromPickup(addressType: AddressFieldType) {
        addressPicker.show(null)
    }

    fun dispatchCommand(command: NavigationParams) {
        primaryEventSink.route(command)
    }

    override suspend fun finishScreen() {
        val activity = activityProvider.currentActivity ?: return
        // This ends the whole current activity, not only the visible booking screen.
        activity.finish()
    }

    override suspend fun start(screenEvent: NavigationParams) {
        // Logging happens for every event, including the ones the when below ignores.
        analytics.log()
        when (screenEvent) {
            is NavigationParams.Message -> {
                // A message event opens a FavouriteNavigationTask built from the message text,
                // with the usual no-activity return.
                val activity = activityProvider.currentActivity ?: return
                activity.runOnUiThread(FavouriteNavigationTask(screenEvent.message, this))
            }
            is NavigationParams.ElnoVia -> {
                // An ElnoVia event fetches the current booking again through goToElnoVia, which
                // chooses its screen from that booking.
                goToElnoVia()
            }
            else -> {}
        }
    }

    override suspend fun dismissAddressFromPickup() {
        goBackToPickup()
    }

    override suspend fun onBookingConfirmed() {
        // This is goBackToPickup's reset without favouritesUseCase.reset, so the current booking
        // is still there for the fetch below.
        bookingStatusFlow.clear()
        tripStateUseCase.refresh()
        driverInfoUseCase.load()
        progressController.hide()
        offerStorage.clear()
        val result = favouritesUseCase.fetchCurrentBooking()
        // On a failed fetch the state has already been reset above, but no screen changes.
        if (result !is Result.Success) {
            return
        }
        val pair = result.value
        // An UPCOMING_BOOKING status goes to code 17 before waitingType is looked at.
        if (pair.status == DomainBookingStatus.UPCOMING_BOOKING) {
            val activity = activityProvider.currentActivity ?: return
            activity.runOnUiThread(FragmentNavigationTask(this, 17))
            return
        }
        // Other bookings branch on waitingType: ASSIGNING_DRIVER goes to code 11,
        // WAITING_CONFIRMATION to code 25, and any other value to goToElnoVia, which fetches the
        // booking again and chooses by whether it is completed.
        when (pair.waitingType) {
            DomainWaitingType.ASSIGNING_DRIVER -> {
                val activity = activityProvider.currentActivity ?: return
                activity.runOnUiThread(FragmentNavigationTask(this, 11))
            }
            DomainWaitingType.WAITING_CONFIRMATION -> {
                val activity = activityProvider.currentActivity ?: return
                activity.runOnUiThread(FragmentNavigationTask(this, 25))
            }
            else -> {
                goToElnoVia()
            }
        }
    }

    override suspend fun goToAddressFromOffer(addressType: AddressFieldType, isPickup: Boolean) {
        val activity = activityProvider.currentActivity ?: return
        // The task gets both the field type and whether the pickup field is being edited, so the
        // address screen opens on the right field.
        activity.runOnUiThread(AddressFieldNavigationTask(isPickup, addressType, this))
    }

    /**
     * Unlike onBookingConfirmed, this also resets favouritesUseCase. The whole reset runs even
     * with no activity, and only the move to code 7 is skipped.
     */
    suspend fun goBackToPickup() {
        bookingStatusFlow.clear()
        favouritesUseCase.reset()
        tripStateUseCase.refresh()
        driverInfoUseCase.load()
        progressController.hide()
        offerStorage.clear()
        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 7))
    }

    suspend fun goToElnoVia() {
        // A completed booking, as judged by BookingChecks.isCompleted, goes to code 28, and any
        // other successful booking opens PendingRideNavigationTask with code 1. A failed fetch
        // does nothing.
        when (val result = favouritesUseCase.fetchCurrentBooking()) {
            is Result.Success -> {
                if (BookingChecks.isCompleted(result.value)) {
                    val activity = activityProvider.currentActivity ?: return
                    activity.runOnUiThread(FragmentNavigationTask(this, 28))
                } else {
                    val activity = activityProvider.currentActivity ?: return
                    activity.runOnUiThread(PendingRideNavigationTask(this, 1))
                }
            }
            else -> {}
        }
    }

    /**
     * Here addressPicker.show runs before favouritesUseCase.reset, and both run even with no
     * activity, since the activity check comes last and guards only the move to code 22.
     */
    override suspend fun onOfferScreenDismissed() {
        tripStateUseCase.refresh()
        driverInfoUseCase.load()
        progressController.hide()
        offerStorage.clear()
        addressPicker.show(desiredAddress = null)
        favouritesUseCase.reset()

        val activity = activityProvider.currentActivity ?: return
        activity.runOnUiThread(FragmentNavigationTask(this, 22))
    }

    fun getNavHostController(): NavController? {
        // The lookup uses whichever activity is current at call time, so the controller found can
        // belong to a different activity on a later call; the return type lets the result be null.
        return activityProvider.currentActivity.findNavController(R.id.activity_booking_nav_host)
    }

    companion object {
        /**
         * Used only by goToAppSettings. Any handler of the settings result must match this value.
         */
        private const val REQUEST_CODE_SETTINGS = 999

        /** Used only by goToLocationSettings; the booking activity refreshes on this result. */
        private const val REQUEST_CODE_LOCATION_SETTINGS = 777
    }
}
