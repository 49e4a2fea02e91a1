/*
 * Robolectric tests book an offer with a saved card that CardService marks as needing
 * authentication, then check what the backend holds after that authentication is accepted or
 * refused. The rule supplies the backend and account, and the @Before step adds the card and marks
 * it. Each test sets the next authentication answer before calling bookWithTheCard, because the
 * authorization screen opens inside that helper. The tests then read booking status and held
 * authorizations straight from backend.state.
 */
package com.belronex.booking.presentation.paymentauthorization

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.SavedCard
import cardservice.CardService
import com.belronex.booking.presentation.BookingActivity
import com.sixfiveninetaxis.passengerapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Booking with a card whose payments need authentication (3-D Secure) opens the card's authorization first. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class PaymentAuthorizationFlowTest {

    /**
     * backend and account are getters, so each use reads whatever the rule holds at that moment.
     */
    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend
    private val account get() = passenger.account

    @Before
    fun fillBackend() {
        // "pm_3ds" is the id passed to requireAuthentication below, which ties the authentication
        // requirement to this card.
        backend.state.payments.addCard(account.id, SavedCard("pm_3ds", "visa", "3155", 12, 2030))
        CardService.requireAuthentication("pm_3ds")
    }

    /** Books the offer with the card: the authorization screen opens. */
    private fun bookWithTheCard(): BookingActivity {
        val activity = BookingScreen.openOffer(backend, account)
        // Waiting for the price first means the click below finds the row that opens the payment
        // method picker.
        shows(activity, "Approx. £6")
        Screen.click(activity, "Approx. £6")
        // The card is picked in the dialog by its masked number, built from the card's last four
        // digits "3155".
        Dialogs.click("•••• 3155")
        shows(activity, "•••• 3155")
        Screen.click(activity, "Book")
        // The helper returns only once the authorization fragment is among the shown fragments, so
        // callers start from that screen.
        assertNotNull(Screen.waitFor { BookingScreen.shown(activity).filterIsInstance<BookingPaymentAuthorizationFragment>().firstOrNull() })
        return activity
    }

    @Test
    fun anAuthorizedCardConfirmsTheBookingAndOpensTheRide() {
        // The answer must be queued before booking, because the authentication is requested during
        // bookWithTheCard.
        CardService.answerNextAuthentication(true)
        val activity = bookWithTheCard()

        // The ride's screen: looking for a driver
        shows(activity, "Looking for a taxi")
        // single() also checks that exactly one booking was created.
        assertEquals("ASSIGNING_DRIVER", backend.state.bookings.values.single().status)
    }

    @Test
    fun aRefusedAuthorizationShowsThePaymentErrorAndLeavesTheBookingUnconfirmed() {
        CardService.answerNextAuthentication(false)
        bookWithTheCard()

        val app = RuntimeEnvironment.getApplication()
        val dialog = Screen.waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
                // The failure dialog is matched by its message text, so any other AlertDialog that
                // is showing is ignored.
                it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.elnoVia_dialog_text_preAuthFailed)
            }
        }
        assertNotNull(dialog)
        val booking = backend.state.bookings.values.single()
        assertEquals("REQUIRES_BOOKING_CONFIRMATION", booking.status)

        // Dismissed, the refused authorization is released; the booking stays unconfirmed
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // true.takeIf turns the condition into a non-null value for waitFor, which polls until the
        // backend holds no authorization for the booking.
        assertNotNull(Screen.waitFor { true.takeIf { backend.state.payments.authorizationOf(booking.id) == null } })
        // This reads the same booking object fetched before the dismissal.
        assertEquals("REQUIRES_BOOKING_CONFIRMATION", booking.status)
    }

    /** Waits until the screen shows every one of [texts]. */
    private fun shows(activity: android.app.Activity, vararg texts: String) {
        // The screen is laid out again on each poll, and every text must appear as an exact
        // element: shows(activity, "•••• 3155") passes only when one shown text equals that
        // string.
        val shown = Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { it.containsAll(texts.toList()) } }
        assertNotNull("${texts.toList()} not among ${Screen.texts(activity)}", shown)
    }
}
