/*
 * Drives the booking screen under Robolectric to order a parcel delivery from the pickup sheet's
 * delivery chip, then checks what the backend holds. Before each test the rule's passenger gets a
 * backend filled with one card, the delivery and prebooking features, a stored street address, two
 * favourite places and a geography zone, and the device is placed beside that address. Each test
 * starts from the launcher, opens the delivery form, and fills destination, recipient and payment
 * through the Screen and Dialogs helpers. Between steps it polls with Screen.waitFor for a screen
 * text or a backend record instead of assuming the step has already finished.
 */
package com.belronex.booking.presentation.delivery

import backend.AddressGeography
import backend.SavedCard
import cardservice.CardService
import com.belronex.booking.presentation.paymentauthorization.DeliveryPaymentAuthorizationFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import com.sixfiveninetaxis.passengerapp.R
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.BookingScreen
import testutil.Dialogs
import testutil.Screen
import testutil.ShadowMapView

/** A parcel delivery ordered from the pickup sheet's delivery chip. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class DeliveryFlowTest {

    /**
     * The rule provides the passenger account and its backend; both are read through it on every
     * access.
     */
    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend

    @Before
    fun fillBackend() {
        val account = passenger.account
        // The card's id is what the delivery is later expected to carry as its payment method, and
        // its last four digits are what the payment sheet lists.
        backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2031))
        // Both flags are switched on: the chip's delivery form needs the first, and scheduling a
        // pickup time needs the second.
        backend.state.features["delivery"] = true
        backend.state.features["prebooking"] = true
        // The stored address and the located position below differ only in the fourth decimal, so
        // the screen shows this street as the pickup.
        backend.state.bookingMap.addAddress("Kungsgatan", "12", "11135", "Stockholm", "SE", 59.3360, 18.0640)
        backend.state.favouritePlaces.addPlace("Odengatan 50, Stockholm", 59.3450, 18.0500)
        backend.state.favouritePlaces.addPlace("Sveavägen 10, Stockholm", 59.3370, 18.0620)
        backend.state.addressGeography.zones += AddressGeography.Zone("Stockholm", 59.3300, 18.0600, 10.0)
        // The position must be set before startFromLauncher, since each test's first wait is for
        // this address to appear as the pickup.
        BookingScreen.locateAt(59.3361, 18.0642)
    }

    /** A delivery paid by a card whose payments need authentication (3-D Secure) is confirmed once the card is authorized. */
    @Test
    fun aDeliveryPaidByACardNeedingAuthenticationGoesOnOnceAuthorized() {
        // The card is made to require authentication, and the next authentication is set to
        // succeed, before the screen starts, so the order goes through the authorization step.
        CardService.requireAuthentication("pm_visa")
        CardService.answerNextAuthentication(true)
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        BookingScreen.tap(activity, activity.getString(R.string.delivery_banner_label_accessibility))
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "ORDER DELIVERY" in it } })
        Screen.click(activity, "Where do we deliver the parcel?")
        Screen.waitFor { Screen.texts(activity).takeIf { "Search for an address" in it } }
        // Index 0 is the search field opened by the destination row; "Oden" narrows the results to
        // the first favourite place.
        Screen.type(activity, 0, "Oden")
        Screen.click(activity, "Odengatan 50, Stockholm")
        // Back on the form, once the search has gone (its field would be typed into otherwise)
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "ORDER DELIVERY" in it && "Search for an address" !in it } })
        Screen.type(activity, 1, "Alex Recipient")
        Screen.click(activity, "Select payment method")
        // The card row appears in a dialog, so the test waits on the dialog's laid-out texts
        // before clicking it.
        Screen.waitFor { Dialogs.layOut(); Dialogs.texts().takeIf { "•••• 4242" in it } }
        Dialogs.click("•••• 4242")
        // The placeholder vanishing from the form shows that the chosen card has replaced it.
        Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "Select payment method" !in it } }
        Screen.click(activity, "ORDER DELIVERY")

        // The authorization fragment must show first; only after it has answered does the booking
        // exist.
        assertNotNull(Screen.waitFor { BookingScreen.shown(activity).filterIsInstance<DeliveryPaymentAuthorizationFragment>().firstOrNull() })
        // Authorized, the delivery is confirmed and its ride is followed
        val booking = Screen.waitFor { backend.state.bookings.values.singleOrNull()?.takeIf { it.status == "ASSIGNING_DRIVER" } }
        assertNotNull(booking)
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "Cancel ride" in it } })
    }

    @Test
    fun aParcelOrderedFromTheDeliveryChipIsHeldByTheBackend() {
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        BookingScreen.tap(activity, activity.getString(R.string.delivery_banner_label_accessibility))
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "ORDER DELIVERY" in it } })

        // Without a destination the order stops at the form, which marks the field as required.
        Screen.click(activity, "ORDER DELIVERY")
        // Ordering with an empty destination leaves the form open and shows the required-field
        // error instead of creating a delivery.
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "This field is required" in it } })

        Screen.click(activity, "Where do we deliver the parcel?")
        Screen.waitFor { Screen.texts(activity).takeIf { "Search for an address" in it } }
        Screen.type(activity, 0, "Oden")
        Screen.click(activity, "Odengatan 50, Stockholm")
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "ORDER DELIVERY" in it } })
        // The form's pickup (the pickup sheet under it shows the same address)
        Screen.nodes(activity).last { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Kungsgatan 12, Stockholm" } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.waitFor { Screen.texts(activity).takeIf { "Search for an address" in it } }
        Screen.type(activity, 0, "Svea")
        Screen.click(activity, "Sveavägen 10, Stockholm")
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "ORDER DELIVERY" in it } })

        // Scheduled for tomorrow at 10:30 in the date sheet's pickers.
        val pickup = ZonedDateTime.now().plusDays(1).withHour(10).withMinute(30).truncatedTo(ChronoUnit.MINUTES)
        Screen.click(activity, "Schedule")
        Dialogs.click("Date")
        val date = Screen.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }!!
        // DatePickerDialog counts months from zero, so a pickup in March (monthValue 3) is passed
        // as 2.
        date.updateDate(pickup.year, pickup.monthValue - 1, pickup.dayOfMonth)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Dialogs.click("Time")
        val time = Screen.waitFor { ShadowDialog.getLatestDialog() as? TimePickerDialog }!!
        time.updateTime(pickup.hour, pickup.minute)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Dialogs.click("Book for this time")
        // The form shows the kept date, and no error: a picked address prices the delivery, it doesn't order it yet.
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "CHANGE" in it } })
        // Collects the message text of every showing dialog, or null when a dialog has no message
        // view, to check that none carries the generic error.
        val messages = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertEquals(false, activity.getString(R.string.generic_error_subtitle) in messages)

        Screen.type(activity, 1, "Alex Recipient")
        Screen.click(activity, "Select payment method")
        Screen.waitFor { Dialogs.layOut(); Dialogs.texts().takeIf { "•••• 4242" in it } }
        Dialogs.click("•••• 4242")
        Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "Select payment method" !in it } }
        // Nothing is stored before ORDER DELIVERY, although pricing has already contacted the
        // backend for the picked addresses.
        assertEquals(true, backend.state.deliveries.byBookingId.isEmpty())
        Screen.click(activity, "ORDER DELIVERY")

        val delivery = Screen.waitFor { backend.state.deliveries.byBookingId.values.firstOrNull() }
        assertEquals("Sveavägen 10, Stockholm", delivery?.pickup)
        assertEquals("Odengatan 50, Stockholm", delivery?.destination)
        // Both sides become instants, so the stored time's offset notation doesn't matter, only
        // the moment; minutes were truncated so seconds can't differ.
        assertEquals(pickup.toInstant(), OffsetDateTime.parse(delivery?.pickupTime).toInstant())
        assertEquals("Alex Recipient", delivery?.recipientName)
        assertEquals("pm_visa", delivery?.paymentMethodId)
    }
}
