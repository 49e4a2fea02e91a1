/*
 * Robolectric tests book a ride for a later time from the offer, then check the backend's booking,
 * the confirmation's calendar intent, and cancelling with a reason. Every test goes through
 * bookForLater. That helper first submits a time one minute before now and dismisses the error it
 * gets. It then sets pickup's date and time in the pickers, chooses the saved card and books.
 * JUnit builds a new instance for each test, so pickup is computed once per test and shared by the
 * helper and that test's assertions. The rule's backend state is the only state the tests share
 * with the app.
 */
package com.belronex.booking.presentation.prebooking

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.provider.CalendarContract
import android.widget.Button
import backend.SavedCard
import com.belronex.booking.presentation.BookingActivity
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.BookingScreen
import testutil.Dialogs
import testutil.Screen
import testutil.ShadowMapView

/** A ride booked for later from the offer, its confirmation, cancelling it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class PrebookFlowTest {

    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend
    private val account get() = passenger.account
    /**
     * A getter, so each use reads the running Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Tomorrow at 10:30 on the device's clock. */
    private val pickup = ZonedDateTime.now().plusDays(1).withHour(10).withMinute(30).truncatedTo(ChronoUnit.MINUTES)

    @Before
    fun fillBackend() {
        // bookForLater selects this card as "•••• 4242", built from its last four digits.
        backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2030))
    }

    @Test
    fun aPickupTimePickedForLaterIsBooked() {
        bookForLater()
        // single() also checks that bookForLater created exactly one booking.
        val booking = backend.state.bookings.values.single()
        assertEquals("UPCOMING_BOOKING", booking.status)
        // Comparing instants ignores the offset: "…T10:30+01:00" and "…T09:30Z" name the same
        // moment and compare equal.
        assertEquals(pickup.toInstant(), OffsetDateTime.parse(booking.date).toInstant())
    }

    @Test
    fun theConfirmationAddsTheRideToTheCalendar() {
        val calendar = ComponentName("com.example.calendar", "com.example.calendar.EditEvent")
        shadowOf(app.packageManager).addActivityIfNotPresent(calendar)
        shadowOf(app.packageManager).addIntentFilterForActivity(calendar, IntentFilter(Intent.ACTION_INSERT).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content"); addDataAuthority(CalendarContract.AUTHORITY, null)
        })
        val activity = bookForLater()
        // The confirmation shows the pickup's date and time
        assertNotNull(Screen.texts(activity).toString(), Screen.texts(activity).firstOrNull { "${pickup.year}" in it && "10:30" in it })

        Screen.click(activity, app.getString(R.string.add_calendar_button_title))

        // nextStartedActivity returns the next started intent and removes it, and waitFor polls
        // until one is there.
        val intent = Screen.waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(Intent.ACTION_INSERT, intent.action)
        // The default of 0 makes a missing begin-time extra fail the comparison instead of
        // throwing.
        assertEquals(pickup.toInstant().toEpochMilli(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }

    @Test
    fun theBookingForLaterIsCancelledWithAReason() {
        val activity = bookForLater()

        Screen.click(activity, app.getString(R.string.cancel_booking_button_title))
        // The first dialog is the cancel confirmation; button1 is an AlertDialog's positive
        // button.
        val dialog = Screen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        dialog.findViewById<Button>(android.R.id.button1)!!.performClick()
        val booking = backend.state.bookings.values.single()
        // booking is fetched once, and its status is read again on each poll.
        assertEquals("CANCELLED", Screen.waitFor { booking.status.takeIf { it == "CANCELLED" } })
        // The reason sheet is the latest dialog that is not the confirmation dialog.
        val sheet = Screen.waitFor { ShadowDialog.getLatestDialog().takeIf { it !== dialog } }!!
        Screen.firstRow { sheet.findViewById(R.id.recycler_view) }!!.performClick()
        // The confirm button is waited for until it is enabled, since the app may enable it only
        // after a reason is chosen.
        Screen.waitFor { sheet.findViewById<Button>(R.id.confirm_button)?.takeIf { it.isEnabled } }!!.performClick()

        assertNotNull(Screen.waitFor { BookingScreen.shown(activity).firstOrNull { it is PickupAddressFragment } })
    }

    /**
     * From the offer: "Book for later", a time earlier than now (refused with an error), then tomorrow at
     * 10:30 in the date and time pickers; the card chosen, "Book" places it and the confirmation opens.
     */
    private fun bookForLater(): BookingActivity {
        val activity = BookingScreen.openOffer(backend, account)
        Screen.click(activity, "Book for later")

        // One minute before now is already past when the picker is confirmed, so the app must
        // refuse it.
        val earlier = ZonedDateTime.now().minusMinutes(1)
        Dialogs.click(app.getString(R.string.preBookDateTimePicker_label_time))
        // The refused picker is kept so the later waits can tell it apart from the next dialogs.
        val refused = Screen.waitFor { ShadowDialog.getLatestDialog() as? TimePickerDialog }!!
        refused.updateTime(earlier.hour, earlier.minute)
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val error = Screen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== refused && it.isShowing } }
        // The refusal must carry the generic error subtitle as its message.
        assertEquals(app.getString(R.string.generic_error_subtitle), error?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
        error!!.dismiss()

        Dialogs.click(app.getString(R.string.preBookDateTimePicker_label_date))
        val date = Screen.waitFor { ShadowDialog.getLatestDialog() as? DatePickerDialog }!!
        // DatePickerDialog counts months from zero, so a pickup in March (monthValue 3) is passed
        // as 2.
        date.updateDate(pickup.year, pickup.monthValue - 1, pickup.dayOfMonth)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Dialogs.click(app.getString(R.string.preBookDateTimePicker_label_time))
        // The refused time picker may still be the latest dialog, so the wait skips it and takes
        // the fresh picker.
        val time = Screen.waitFor { (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.takeIf { it !== refused } }!!
        time.updateTime(pickup.hour, pickup.minute)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Dialogs.click(app.getString(R.string.preBookDateTimePicker_screen_button_confirm))
        // The wait ends when no dialog text matches the confirm label in any letter case, which
        // means the picker has closed.
        assertNotNull(Screen.waitFor { Dialogs.texts().takeIf { texts -> texts.none { it.equals(app.getString(R.string.preBookDateTimePicker_screen_button_confirm), true) } } })

        // The price row opens the payment method picker, and the card is chosen there by its
        // masked number.
        Screen.click(activity, "Approx. £6")
        Dialogs.click("•••• 4242")
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "•••• 4242" in it } })
        Screen.click(activity, "Book")
        // The helper returns only after the confirmation fragment is shown.
        assertNotNull(Screen.waitFor { BookingScreen.shown(activity).firstOrNull { it is com.belronex.booking.presentation.confirmation.PrebookingConfirmationFragment } })
        // The confirmation shows the booking once it is loaded
        Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { texts -> texts.any { "10:30" in it } } }
        return activity
    }
}
