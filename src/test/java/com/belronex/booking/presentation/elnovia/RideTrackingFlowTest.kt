/*
 * Follows the passenger's ride under Robolectric while the test moves the ride on by changing the
 * backend's state directly. Before each test a RideRoutes instance is built over the backend
 * state; it books rides, assigns drivers, advances and cancels them. Each test sets up a ride and
 * opens the booking screen from the launcher, which finds the active ride and shows its tracking.
 * It then acts on screen views, Compose semantics nodes or dialogs and polls with Screen.waitFor.
 * The private helpers share the cancel-and-confirm sequence, the check for having returned to the
 * navigation graph's start, and the booking of a ride with a driver already assigned.
 */
package com.belronex.booking.presentation.elnovia

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.DialogInterface
import android.content.IntentFilter
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.theme.appColorScheme
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.booking.databinding.TextPairBinding
import backend.BackendBooking
import backend.RideRoutes
import backend.SavedCard
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment
import maprenderer.InMemoryMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.BookingScreen
import testutil.Dialogs
import testutil.Screen
import testutil.ShadowMapView
import com.sixfiveninetaxis.passengerapp.R
import com.sixfiveninetaxis.passengerapp.booking.R as BookingR

/**
 * The passenger's ride in progress. The booking screen, started from the launcher, finds
 * the active booking on the backend and opens its tracking; the backend replacement moves the ride on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class RideTrackingFlowTest {

    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend
    private val account get() = passenger.account
    private lateinit var rides: RideRoutes

    @Before
    fun fillBackend() {
        rides = RideRoutes(backend.state)
    }

    @Test
    fun theAssigningScreenShowsUntilTheBackendAssignsADriver() {
        val ride = rides.book(account.id, PICKUP, "Arlanda")
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Looking for a taxi")

        // The driver is assigned after the screen is already showing the search, so the screen
        // must pick up the change while open.
        rides.assignDriver(ride.id, "Erik Driver", PHONE, "Volvo V90", "ABC123", 59.3370, 18.0650)
        waitForText(activity, "Erik Driver")
    }

    @Test
    fun aRideTheServerCancelsWhileLookingForADriverEndsOnTheRideCancelledMessage() {
        val ride = rides.book(account.id, PICKUP, "Arlanda")
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Looking for a taxi")

        rides.cancel(ride.id)
        val message = activity.getString(BookingR.string.elnoVia_ride_cancelled)
        // The dialog texts serve as the failure message, so a failed wait shows what was displayed
        // instead.
        assertNotNull(Dialogs.texts().toString(), Screen.waitFor { Dialogs.texts().firstOrNull { it == message } })
        Dialogs.click(activity.getString(R.string.dialog_button_ok))
        // takeIf { it } turns false into null, so the wait only succeeds once the navigation
        // controller is back at its start destination.
        assertTrue(Screen.waitFor { atPickup(activity).takeIf { it } } == true)
    }

    @Test
    fun aRideLookingForADriverIsCancelledWithAReason() {
        val ride = rides.book(account.id, PICKUP, "Arlanda")
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Looking for a taxi")

        val sheet = cancelRide(activity, ride)
        val message = activity.getString(BookingR.string.elnoVia_ride_cancelled)
        assertNotNull(Dialogs.texts().toString(), Screen.waitFor { Dialogs.texts().firstOrNull { it == message } })
        // The reasons list counts as ready once it has at least one child row; its first row is
        // clicked below.
        val reasons = Screen.waitFor { sheet.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 0 } }!!
        // Confirm starts disabled and is enabled only once a reason row is chosen.
        assertEquals(false, Screen.waitFor { sheet.findViewById<Button>(R.id.confirm_button) }!!.isEnabled)
        Screen.firstRow { reasons }!!.performClick()
        Screen.waitFor { sheet.findViewById<Button>(R.id.confirm_button)?.takeIf { it.isEnabled } }!!.performClick()
        assertTrue(Screen.waitFor { atPickup(activity).takeIf { it } } == true)
    }

    @Test
    fun aRideBookedFromTheOfferLooksForADriverAndShowsTheTipsOnceOneTakesIt() {
        backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2030))
        val activity = BookingScreen.openOffer(backend, account)
        Screen.click(activity, "Approx. £6")
        Dialogs.click("•••• 4242")
        waitForText(activity, "•••• 4242")
        Screen.click(activity, "Book")
        waitForText(activity, "Looking for a taxi")

        // single() asserts that booking from the offer created exactly one ride; its bookingId is
        // what assignDriver takes here.
        val ride = backend.state.rides.byBookingId.values.single()
        rides.assignDriver(ride.bookingId, "Erik Driver", PHONE, "Volvo V90", "ABC123", 59.3370, 18.0650)
        waitForText(activity, "Erik Driver")
        waitForText(activity, activity.getString(R.string.elnoVia_screen_tips_other_entry))
    }

    @Test
    fun theDriverOnTheWayShowsTheirNameVehicleAndPosition() {
        val ride = driverOnTheWay()
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Erik Driver")
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).any { "Volvo V90" in it })

        // The map's in-memory model holds the markers that the screen placed; the driver marker is
        // found by its tag.
        val map = InMemoryMap.model(activity.map!!)!!
        val driver = Screen.waitFor { map.markers.firstOrNull { it.tag == "DRIVER_MARKER_TAG" } }
        // The marker must sit at the coordinates that driverOnTheWay gave the driver, 59.3370 and
        // 18.0650.
        assertEquals(59.3370 to 18.0650, driver!!.position.latitude to driver.position.longitude)

        // At the pickup: the leg's title, and the driver as on the way
        rides.advance(ride.id)
        waitForText(activity, activity.getString(R.string.elnoVia_driver_arrived_title))
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).any { "Erik Driver" in it })
    }

    @Test
    fun callingTheDriverDialsTheirNumber() {
        val app = RuntimeEnvironment.getApplication()
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.DialActivity")
        // Registers an activity for ACTION_DIAL with a tel: scheme, so the dial intent started by
        // the sheet has an activity to resolve to in Robolectric's package manager.
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        driverOnTheWay()
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Erik Driver")

        Screen.click(activity, "Call driver")
        // The call sheet is a child fragment of the navigation host, so childFragments is searched
        // instead of the activity's own fragments.
        val sheet = Screen.waitFor { childFragments(activity).filterIsInstance<ElnoViaCallBottomSheetFragment>().firstOrNull()?.view }!!
        // Waits for the sheet's data binding to fill its title, since an empty title means the
        // sheet hasn't bound the call entry yet.
        val callDriver = Screen.waitFor { DataBindingUtil.getBinding<TextPairBinding>(sheet)?.titleView?.takeIf { it.text.isNotEmpty() } }!!
        callDriver.performClick()
        // The next started activity recorded by the shadow is the dial intent, if one was sent.
        val dial = Screen.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        // The data string is decoded before comparison, so percent-encoding of the plus sign
        // cannot cause a mismatch.
        assertEquals("tel:$PHONE", dial?.dataString?.let { android.net.Uri.decode(it) })
    }

    @Test
    fun theLongWaitIsClosedWhileTheRideKeepsSearching() {
        // Booked with the WAITING_CONFIRMATION status, the screen opens on the long-wait layout
        // instead of the usual search.
        val ride = rides.book(account.id, PICKUP, "Arlanda", "WAITING_CONFIRMATION")
        val activity = BookingScreen.startFromLauncher()
        val title = activity.getString(R.string.elnoVia_long_waiting_title)
        waitForText(activity, title)
        assertEquals(true, Screen.waitFor { Screen.isEnabled(activity, "Cancel ride")?.takeIf { it } })

        // The close button (an icon without text, after the screen's title) leaves the screen; the ride goes on searching
        val nodes = Screen.nodes(activity)
        // Skips every node before the first one whose text contains the title, then takes the
        // first button with no children, an icon without a text child; if no node has the title,
        // indexOfFirst gives -1 and drop throws, failing the test.
        val close = nodes.drop(nodes.indexOfFirst { title in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } })
            .first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.children.isEmpty() }
        close.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Screen.waitFor { atPickup(activity).takeIf { it } } == true)
        // The ride object is read directly from the backend, so its status shows what closing the
        // screen left on the server.
        assertEquals("ASSIGNING_DRIVER", ride.status)
    }

    @Test
    fun theLongWaitIsCancelledAndTheReasonsSheetClosedWithoutAReason() {
        val ride = rides.book(account.id, PICKUP, "Arlanda", "WAITING_CONFIRMATION")
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, activity.getString(R.string.elnoVia_long_waiting_title))

        val sheet = cancelRide(activity, ride)
        // The sheet's confirm button takes no click before a reason is chosen; closing the sheet ends the ride
        Screen.waitFor { sheet.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 0 } }!!
        assertEquals(false, Screen.waitFor { sheet.findViewById<Button>(R.id.confirm_button) }!!.isEnabled)
        // cancel() closes the sheet as a back press or outside tap would, so no reason is ever
        // sent.
        sheet.cancel()
        assertTrue(Screen.waitFor { atPickup(activity).takeIf { it } } == true)
    }

    @Test
    fun theDriverOnTheWayIsCancelledWithAReason() {
        val ride = driverOnTheWay()
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Erik Driver")

        val sheet = cancelRide(activity, ride)
        val reasons = Screen.waitFor { sheet.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 0 } }!!
        assertTrue(Screen.viewTexts(activity).toString(), activity.getString(R.string.cancellation_option_change_plans_text) in Screen.viewTexts(activity))
        Screen.firstRow { reasons }!!.performClick()
        Screen.waitFor { sheet.findViewById<Button>(R.id.confirm_button)?.takeIf { it.isEnabled } }!!.performClick()
        // isShowing.takeIf { !it } is false once the sheet has closed and null while it is still
        // open, so the assertion waits for the close.
        assertEquals(false, Screen.waitFor { sheet.isShowing.takeIf { !it } })
        assertTrue(Screen.waitFor { atPickup(activity).takeIf { it } } == true)
    }

    @Test
    fun aTipChosenDuringTheRideReachesTheBackend() {
        val ride = driverOnTheWay()
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Erik Driver")

        // The tips under the driver: "other" opens the tip sheet, where a tip is picked and the sheet closes
        Screen.layOut(activity)
        // A tip not chosen reads in the hint colour on its light chip; onPrimary is for the chosen one's primary
        val other = Screen.waitFor { Screen.layOut(activity); Screen.nodes(activity).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(R.string.elnoVia_screen_tips_other_entry) } == true } }
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the node's text layouts; single() expects the entry to
        // have exactly one.
        other!!.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(appColorScheme(darkTheme = false).hint, layouts.single().layoutInput.style.color)
        Screen.click(activity, activity.getString(R.string.elnoVia_screen_tips_other_entry))
        Screen.waitFor { Dialogs.texts().takeIf { it.isNotEmpty() } }
        Dialogs.click(TEN_PERCENT)
        // Picking a tip stores it in two places: as the account's default tip, checked here, and
        // on the ride, checked next.
        assertEquals(10, Screen.waitFor { backend.state.tipsAndRatings.settingsOf(account.id).defaultTipPercentage })
        assertEquals(10, ride.tipPercentage)
        // An empty dialog text list means the tip sheet has closed after the pick.
        assertTrue(Screen.waitFor { Dialogs.texts().takeIf { it.isEmpty() } } != null)
    }

    /** "Cancel ride", confirmed: the ride is cancelled on the backend and the reasons sheet opens. */
    private fun cancelRide(activity: Activity, ride: BackendBooking): android.app.Dialog {
        Screen.click(activity, "Cancel ride")
        val dialog = Screen.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("CANCELLED", Screen.waitFor { ride.status.takeIf { it == "CANCELLED" } })
        return Screen.waitFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<RecyclerView>(R.id.recycler_view) != null } }!!
    }

    /**
     * The cast fails if the navigation host container holds some other fragment; the check
     * compares destination ids, so any screen other than the graph's start returns false.
     */
    private fun atPickup(activity: androidx.fragment.app.FragmentActivity): Boolean =
        (activity.supportFragmentManager.findFragmentById(BookingR.id.activity_booking_nav_host) as NavHostFragment).navController
            .let { it.currentDestination?.id == it.graph.startDestinationId }

    /**
     * Books a ride to the same pickup and destination as the tests and assigns it a driver with
     * the number, vehicle and coordinates that the tests later expect to see.
     */
    private fun driverOnTheWay(): BackendBooking = rides.book(account.id, PICKUP, "Arlanda").also {
        rides.assignDriver(it.id, "Erik Driver", PHONE, "Volvo V90", "ABC123", 59.3370, 18.0650)
    }

    private fun waitForText(activity: Activity, text: String) {
        // Each poll lays the screen out first, and a match is any text that contains the string,
        // not only one equal to it.
        assertNotNull("\"$text\" not among ${Screen.texts(activity)}", Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { text in it } })
    }

    private fun childFragments(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(BookingR.id.activity_booking_nav_host)!!.childFragmentManager.fragments

    private companion object {
        const val PICKUP = "Kungsgatan 12, Stockholm"
        const val PHONE = "+46700000001"
        const val TEN_PERCENT = "10%"
    }
}
