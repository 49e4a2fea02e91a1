/*
 * Checks the ride offer under Robolectric: choosing another vehicle offer, choosing a payment
 * card, adding a coupon, booking, and going back to the pickup. Before each test the passenger
 * gets two saved cards, so the payment sheet offers a choice. Each test opens the offer with
 * BookingScreen.openOffer, acts through clicks on screen texts and dialogs, and waits for texts
 * with the shows helper. Results are read from the backend's stored rides and coupons, or from the
 * booking draft that the app keeps in its draft store.
 */
package com.belronex.booking.presentation.offer

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di3.AppComponent
import backend.PromoCode
import backend.SavedCard
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.sixfiveninetaxis.passengerapp.R
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.BookingScreen
import testutil.Dialogs
import testutil.Screen
import testutil.ShadowMapView

/** The offer of a ride from the booking screen's pickup to a favourite destination. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class OfferFlowTest {

    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend
    private val account get() = passenger.account

    @Before
    fun fillBackend() {
        // Two cards let tests pick one other than the first; the mastercard's id is what the
        // booked ride is expected to carry.
        backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2030))
        backend.state.payments.addCard(account.id, SavedCard("pm_mc", "mastercard", "4444", 11, 2031))
    }

    @Test
    fun anotherOfferOfTheFleetChangesTheFare() {
        val activity = BookingScreen.openOffer(backend, account)
        // The first offer of the first fleet, priced by its fleet's tariff for the 1.6 km
        shows(activity, "Saloon", "Approx. £6")

        Screen.click(activity, "Saloon")
        Dialogs.click("Estate")

        // Switching to the other offer of the fleet changes the fare from £6 to £8.
        shows(activity, "Estate", "Approx. £8")
    }

    @Test
    fun thePaymentMethodChosenShowsOnTheOffer() {
        val activity = BookingScreen.openOffer(backend, account)
        shows(activity, "Approx. £6", "Select payment method")

        Screen.click(activity, "Approx. £6")
        Dialogs.click("•••• 4444")

        shows(activity, "•••• 4444")
        // The sheet closes back to the offer, which keeps the route it prices
        assertEquals("Odengatan 50, Stockholm", Screen.waitFor { draft()?.destinationAddress?.description })
    }

    @Test
    fun aCouponAddedOnTheOfferGoesWithTheBooking() {
        // The code stays valid for five days from now, so it is accepted when added.
        backend.state.coupons.addCode(PromoCode("SAVE10", "Ten off", 10.0, "PERCENTAGE", OffsetDateTime.now().plusDays(5)))
        val activity = BookingScreen.openOffer(backend, account)
        Screen.click(activity, "Promo code")

        // A code the coupon service doesn't know is refused with its message
        Screen.type(activity, 0, "NOPE")
        Screen.click(activity, "Add")
        val app = RuntimeEnvironment.getApplication()
        // (the loading dialog, without a message, shows while the code is checked)
        assertEquals(app.getString(R.string.promo_code_invalid_error_description), Screen.waitFor {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it.isNotEmpty() }
        })
        // The error dialog is dismissed so the next typed code goes to the screen's field.
        ShadowDialog.getLatestDialog().dismiss()

        Screen.type(activity, 0, "SAVE10")
        Screen.click(activity, "Add")
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { "Ten off" in it } })
        // The list's back arrow (the icon before its title) takes the coupon to the offer
        val nodes = Screen.nodes(activity)
        // indexOfLast finds the "Promo codes" title; the last clickable node before it is the
        // list's back arrow; a missing title gives -1, and subList then throws, failing the test.
        val title = nodes.indexOfLast { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Promo codes" } == true }
        nodes.subList(0, title).last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // The offer shows the coupon's reduction under the fare
        shows(activity, "Approx. £6", "10% off")
        Screen.click(activity, "Approx. £6")
        Dialogs.click("•••• 4242")
        shows(activity, "•••• 4242")
        Screen.click(activity, "Book")

        // single() asserts that adding the code gave the account exactly one coupon, whose id the
        // ride must carry.
        val coupon = backend.state.coupons.couponsOf(account.id).single()
        assertEquals(coupon.id, Screen.waitFor { backend.state.rides.byBookingId.values.singleOrNull() }?.couponId)
    }

    @Test
    fun bookPlacesTheRideWithTheChosenOfferAndPaymentAndOpensTheRide() {
        val activity = BookingScreen.openOffer(backend, account)
        shows(activity, "Saloon", "Approx. £6")
        Screen.click(activity, "Saloon")
        Dialogs.click("Estate")
        shows(activity, "Estate", "Approx. £8")
        Screen.click(activity, "Approx. £8")
        Dialogs.click("•••• 4444")
        shows(activity, "•••• 4444")

        Screen.click(activity, "Book")

        // The ride's screen: looking for a driver
        shows(activity, "Looking for a taxi")
        val ride = backend.state.rides.byBookingId.values.single()
        // The three values are compared together: the estate offer's id, the mastercard's id, and
        // its fare of 8.0.
        assertEquals(listOf("offer-city-estate", "pm_mc", 8.0), listOf(ride.offerId, ride.paymentMethodId, ride.fare))
        assertEquals("ASSIGNING_DRIVER", backend.state.bookings[ride.bookingId]?.status)
    }

    @Test
    fun backLeavesTheOfferForThePickup() {
        val activity = BookingScreen.openOffer(backend, account)
        shows(activity, "Approx. £6")

        activity.onBackPressedDispatcher.onBackPressed()

        // The wait ends only once the offer fragment has gone and the pickup address fragment is
        // shown.
        assertNotNull(Screen.waitFor { BookingScreen.shown(activity).takeIf { shown -> shown.none { it is OfferFragment } && shown.any { it is PickupAddressFragment } } })
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).none { it == "Approx. £6" })
    }

    /**
     * Loads the saved booking draft from the app's store; a draft in any state other than Pending
     * gives null.
     */
    private fun draft() = kotlinx.coroutines.runBlocking {
        val store = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).bookingDraftStore()
        (store.load() as? app.domain.lookup.BookingLookupResult.Pending)?.booking
    }

    /** Waits until the screen shows every one of [texts]. */
    private fun shows(activity: android.app.Activity, vararg texts: String) {
        // containsAll needs each text to equal a whole shown text, not a part of one; the screen
        // is laid out again before every check.
        val shown = Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { it.containsAll(texts.toList()) } }
        assertNotNull("${texts.toList()} not among ${Screen.texts(activity)}", shown)
    }
}
