/*
 * Drives the history screens by posting runnables to the current activity's UI thread. Most screen
 * changes go through HistoryActionRunnable or BookingActionRunnable, each with a numeric action
 * code. Cancellation reasons go through the history NavController, which is found in the
 * activity's nav host fragment. Before two routes it first stores the booking in navigationStore
 * and only then navigates. Every step that needs an activity does nothing when none is current.
 */
package app.history.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.booking.Booking2
import app.booking.BookingState
import app.core.RideRepository
import app.lifecycle.AppLifecycleCallbacks
import app.navigation.NavigationParams
import app.navigation2.NavigationLauncher
import app.store.BookingRepository
import app.tasks.TaskRunnable
import result.ActionResult
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryCoordinatorImpl(
    private val activityProvider: AppLifecycleCallbacks,
    private val routeNavigator: NavigationLauncher,
    private val navigationStore: BookingRepository,
    private val rideRepository: RideRepository
) : HistoryCoordinator {

    /**
     * The route carries only the ride id, so the booking must be stored first; a null id is sent
     * as an empty string.
     */
    override suspend fun goToElnoVia(activeRide: Booking2) {
        navigationStore.store(activeRide)
        routeNavigator.navigate(NavigationParams.ElnoVia(activeRide.rideId.orEmpty()))
    }

    /**
     * Codes passed to HistoryActionRunnable here: 0 for help center, 1 for filter, 2 for close, 3
     * for empty state.
     */
    override suspend fun openHistoryFilter() {
        activityProvider.currentActivity?.runOnUiThread(HistoryActionRunnable(this,
            1)
        )
    }

    /**
     * params is unused; the history graph is handed, with this coordinator, to TaskRunnable on the
     * UI thread, and nothing runs if no nav controller is found.
     */
    override suspend fun start(params: NavigationParams?) {
        findNavController()?.let { navController ->
            val navGraph = navController.navInflater
                .inflate(R.navigation.nav_graph_history)
            activityProvider.currentActivity?.runOnUiThread(
                TaskRunnable(this, navGraph)
            )
        }
    }

    override fun closeHistory() {
        activityProvider.currentActivity?.runOnUiThread(HistoryActionRunnable(this,
            2))
    }

    override fun showEmptyState() {
        activityProvider.currentActivity?.runOnUiThread(HistoryActionRunnable(this,
            3))
    }

    /**
     * Codes passed to BookingActionRunnable here: 0 for receipt, 1 for ride details, 2 for
     * prebooking details.
     */
    override fun openRideDetails(summary: Booking2) {
        activityProvider.currentActivity?.runOnUiThread(
            BookingActionRunnable(summary, this, 1)
        )
    }

    override fun goToHistoryPrebookingDetails(booking: Booking2) {
        // The prebooking screen reads the booking kept for it (FetchBookingByIdUseCase): it is
        // kept first, then its screen opens (BookingActionRunnable code 2) on the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            navigationStore.store(booking)
            activityProvider.currentActivity?.runOnUiThread(BookingActionRunnable(booking, this@HistoryCoordinatorImpl, 2))
        }
    }

    override fun openReceipt(summary: Booking2) {
        activityProvider.currentActivity?.runOnUiThread(
            BookingActionRunnable(summary, this, 0)
        )
    }

    // NavController of the history nav host, or null when no activity or host fragment is present.
    fun findNavController(): NavController? {
        return activityProvider.currentActivity?.let { activity ->
            val navHostFragment = activity
                .supportFragmentManager
                .findFragmentById(R.id.activity_history_nav_host) as? NavHostFragment
            navHostFragment?.navController
        }
    }



    override fun createRideDetailsState(rideInfo: BookingState): ActionResult {
        return rideRepository.createState(rideInfo)
    }

    override suspend fun openHelpCenter() {
        activityProvider.currentActivity?.runOnUiThread(HistoryActionRunnable(this,
            0))
    }

    /**
     * Calls onBackPressed directly instead of posting it, so callers must already be on the UI
     * thread; onBackFromHistoryConfirmation posts it there.
     */
    override fun navigateBack() {
        activityProvider.currentActivity?.onBackPressed()
    }

    override suspend fun goToHistoryConfirmationCancellationReasons() {
        // The nav controller lookup happens inside the posted block, so it also runs on the UI
        // thread.
        activityProvider.currentActivity?.runOnUiThread {
            findNavController()?.navigate(R.id.nav_graph_history_action_cancellation_reasons)
        }
    }

    override suspend fun onBackFromHistoryConfirmation() {
        activityProvider.currentActivity?.runOnUiThread { navigateBack() }
    }
}
