package com.belronex.passengerapp.presentation.history.presentation

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.destinations.FlowDestinations
import app.di3.AppComponent
import app.navigation.LauncherFlowCoordinatorImpl
import app.navigation.NavigationParams
import backend.BackendBooking
import backend.BackendReplacement
import backend.BackendState
import backend.Rides
import backend.SavedCard
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.sixfiveninetaxis.passengerapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testutil.Screen
import testutil.signIn

/** The ride history, a past ride's details, cancelling a prebooking, opening an active ride. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private lateinit var backend: BackendReplacement
    private lateinit var account: BackendState.Account
    private val app: PassengerAppApplication get() = RuntimeEnvironment.getApplication() as PassengerAppApplication

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        account = backend.signIn(backend.state.accountFor("personal", "rider@example.com", null))
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    private fun string(id: Int) = app.getString(id)

    private fun book(id: String, status: String, date: String, destination: String, price: Double? = null, fare: Double? = null, additionalFees: Double? = null) {
        backend.state.bookings[id] = BackendBooking(id, account.id, status, date, "Main Street 1", destination,
            rideId = "ride-$id", price = price, fare = fare, additionalFees = additionalFees, driverName = "Dana Driver")
    }

    /**
     * Opens the history as the side menu's history item and the support route "history" do (the
     * booking screen that holds them does not run yet): the history flow's coordinator
     * (FlowActivityCoordinator over HistoryActivity) starts the activity, which then runs.
     */
    private fun openHistory(): Activity {
        runBlocking { AppComponent.historyFlowCoordinator(app.generatedComponent() as AppComponent).start(null) }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, intent?.component?.className)
        return Screen.start(HistoryActivity::class.java, intent)
    }

    private fun tab(id: Int) = string(id).uppercase()

    /** Waits until the screen shows [text] (within one of its texts); fails with what it shows instead. */
    private fun waitForText(activity: Activity, text: String) {
        val shown = Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { texts -> texts.any { text in it } } }
        assertNotNull("\"$text\" not among ${Screen.texts(activity)}", shown)
    }

    @Test
    fun eachTabListsItsOwnRides() {
        book("p1", "COMPLETED", "2026-12-01T10:00:00+01:00", "Airport", price = 31.5)
        book("u1", "UPCOMING_BOOKING", "2026-12-24T08:00:00+01:00", "Harbour")
        book("a1", "PICKING_UP", "2026-12-16T09:00:00+01:00", "Central Station")
        val activity = openHistory()
        // The active tab shows first, then each tab lists its own rides
        waitForText(activity, "Central Station")
        Screen.click(activity, tab(R.string.history_tabUpcomingRides))
        waitForText(activity, "Harbour")
        Screen.click(activity, tab(R.string.history_tabYourRides))
        waitForText(activity, "Airport")
        assertTrue("Harbour" !in Screen.texts(activity))
    }

    @Test
    fun withoutRidesEachTabShowsItsEmptyState() {
        val activity = openHistory()
        waitForText(activity, string(R.string.history_screen_text_activeEmpty))
        Screen.click(activity, tab(R.string.history_tabUpcomingRides))
        waitForText(activity, string(R.string.history_screen_text_upcomingEmpty))
        Screen.click(activity, tab(R.string.history_tabYourRides))
        waitForText(activity, string(R.string.history_screen_text_historyEmpty))
    }

    @Test
    fun aPastRideOpensItsDetailsWithTheFare() {
        book("p1", "COMPLETED", "2026-12-01T10:00:00+01:00", "Airport", price = 31.5, fare = 28.0, additionalFees = 0.0)
        // The ride was placed paid by the passenger's card
        val card = backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2030))
        backend.state.rides.byBookingId["p1"] = Rides.Ride("p1", account.id, "offer-1", "fleet-1", card.id, null, 28.0)
        val activity = openHistory()
        Screen.click(activity, tab(R.string.history_tabYourRides))
        waitForText(activity, "Airport")
        // The ride's details show its driver, the fare, what was paid and how
        Screen.click(activity, "Airport")
        waitForText(activity, "Dana Driver")
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), listOf(string(R.string.receipt_fare_amount_title), "28", "31.5").all { it in texts })
        // No additional fees were charged: the receipt lists none
        assertFalse(texts.toString(), string(R.string.receipt_additional_fees_title) in texts)
        waitForText(activity, "4242")
        // Back from the details (once the list has settled), the past rides' tab still shows
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitForText(activity, "Airport")
    }

    @Test
    fun anUpcomingPrebookingIsCancelledWithAReason() {
        book("u1", "UPCOMING_BOOKING", "2026-12-24T08:00:00+01:00", "Harbour")
        val activity = openHistory()
        Screen.click(activity, tab(R.string.history_tabYourRides))
        waitForText(activity, string(R.string.history_screen_text_historyEmpty))
        Screen.click(activity, tab(R.string.history_tabUpcomingRides))
        waitForText(activity, "Harbour")
        // The prebooking's details offer cancelling it; the user confirms, then gives a reason
        Screen.click(activity, "Harbour")
        Screen.click(activity, string(R.string.cancel_booking_button_title))
        val dialog = Screen.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("CANCELLED", Screen.waitFor { backend.state.bookings["u1"]!!.status.takeIf { it == "CANCELLED" } })
        val sheet = Screen.waitFor { ShadowDialog.getLatestDialog().takeIf { it !== dialog } }!!
        Screen.firstRow { sheet.findViewById(R.id.recycler_view) }!!.performClick()
        Screen.waitFor { sheet.findViewById<Button>(R.id.confirm_button)?.takeIf { it.isEnabled } }!!.performClick()
        assertEquals(false, Screen.waitFor { sheet.isShowing.takeIf { !it } })
        // Back on the history, the upcoming tab still shows and no longer lists the prebooking; the past rides do
        activity.onBackPressed()
        waitForText(activity, string(R.string.history_screen_text_upcomingEmpty))
        Screen.click(activity, tab(R.string.history_tabYourRides))
        waitForText(activity, "Harbour")
    }

    @Test
    fun anActiveRideOpensItsTrackingOnTheBookingScreen() {
        account.firstName = "Rita"; account.lastName = "Rider"; account.email = "rider@example.com"; account.emailVerified = true
        val preferences = (app.generatedComponent() as AppComponent).getPreferenceStore()
        preferences.putBoolean("HAS_SEEN_TC_ONBOARDING", true)
        preferences.putBoolean("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", true)
        book("a1", "PICKING_UP", "2026-12-16T09:00:00+01:00", "Central Station")
        val activity = openHistory()
        waitForText(activity, "Central Station")
        // The ride opens in the app's navigation flow (the launcher), which routes it to the
        // booking screen's ride tracking with its ride id
        Screen.click(activity, "Central Station")
        val flow = Screen.waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(FlowDestinations.navigationFlow, flow.component?.className)
        Screen.start(LauncherActivity::class.java, flow)
        val booking = Screen.waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(LauncherFlowCoordinatorImpl.BOOKING_ACTIVITY, booking.component?.className)
        assertEquals(NavigationParams.ElnoVia("ride-a1"), booking.getParcelableExtra<NavigationParams>("EXTRA_NAVIGATION_PARAMS"))
    }
}
