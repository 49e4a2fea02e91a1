/*
 * Checks the optional extras of the ride offer under Robolectric: a note to the driver, business
 * custom fields, departments and travel rules, a flight number, and the Google Pay prompt. Each
 * test sets up backend feature flags or cards, opens the offer through BookingScreen.openOffer and
 * fills the extra in a dialog or inline field. It then checks where the value landed: the current
 * booking in the app's repository, the offer fragment's view model, or the ride that the backend
 * stored once Book was pressed. Application state is reached through the generated dependency
 * component, and the Google Pay readiness flag is global and reset after its test.
 */
package com.belronex.booking.presentation.offer

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di3.AppComponent
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.TextView
import backend.BusinessAccounts
import com.sixfiveninetaxis.passengerapp.R
import com.sixfiveninetaxis.passengerapp.booking.R as BookingR
import org.robolectric.shadows.ShadowDialog
import backend.BackendState
import backend.SavedCard
import com.belronex.booking.presentation.BookingActivity
import com.belronex.booking.presentation.offer.notes.NotesDialogFragment
import com.belronex.passengerapp.PassengerAppApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Dialogs
import testutil.Screen
import testutil.ShadowMapView

/** The offer's extras (note to the driver, business details, flight number, Google Pay prompt). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class OfferExtrasFlowTest {

    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend
    private val account get() = passenger.account

    private fun offerFragment(activity: BookingActivity) = BookingScreen.shown(activity).filterIsInstance<OfferFragment>().firstOrNull()

    /**
     * The application's generated component is cast to AppComponent to reach repositories that the
     * screen also uses.
     */
    private fun component() = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent

    /** The shown button (a dialog's too) that reads [text], once there is one. */
    private fun button(activity: Activity, text: String): Button? = Screen.waitFor {
        // Text is compared ignoring case, so a button that shows its label in capitals still
        // matches; Screen.views also covers dialog windows.
        Screen.views(activity).filterIsInstance<Button>().firstOrNull { it.isShown && it.text.toString().equals(text, ignoreCase = true) }
    }

    @Test
    fun aNoteForTheDriverIsKeptOnTheBookingBeingMadeAndSentWithIt() {
        backend.state.features["driver_notes"] = true
        backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2030))
        val activity = BookingScreen.openOffer(backend, account)
        Screen.click(activity, "Note to driver")
        val field = Screen.waitFor { Dialogs.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        assertNotNull("no text field among ${Dialogs.texts()}", field)
        // The note is set through the Compose SetText semantics action on the first node that
        // offers it, rather than by typing.
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Gate 4, ring twice"))
        Dialogs.click("Save")

        val note = Screen.waitFor {
            // Reads the booking the screen is building from the repository; anything but a Success
            // gives null, so the wait keeps polling.
            runBlocking { (component().currentBookingRepository().getBooking() as? app.result.Result.Success)?.value?.notes }
        }
        assertEquals("Gate 4, ring twice", note)
        // takeIf { isEmpty } makes the wait end only once no notes dialog is shown, and it then
        // returns the empty list compared here.
        assertEquals(emptyList<Any>(), Screen.waitFor {
            BookingScreen.shown(activity).filterIsInstance<NotesDialogFragment>().takeIf { it.isEmpty() }
        })

        // and goes with the booking placed
        Screen.click(activity, "Approx. £6")
        Dialogs.click("•••• 4242")
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { it == "•••• 4242" } })
        Screen.click(activity, "Book")
        assertEquals("Gate 4, ring twice", Screen.waitFor { backend.state.rides.byBookingId.values.singleOrNull() }?.notes)
    }

    @Test
    fun aBusinessRideTakesACustomFieldAndADepartmentAndKeepsTheCompanysTravelRules() {
        // The employee belongs to the backend's default corporation, whose business account
        // receives the department, custom field and rule below.
        val employee = BookingScreen.onboardedUser(backend, "eve@examplecorp.com", BackendState.DEFAULT_CORPORATION)
        backend.state.payments.addCard(employee.id, SavedCard("pm_visa", "visa", "4242", 12, 2030))
        val company = backend.state.business.of(employee)
        company.departments += BusinessAccounts.Department("dep-sales", "Sales")
        company.customFields += BusinessAccounts.CustomField("cf-project", "Project code")
        // The limit of 5.0 is below the £6 fare that the offer shows, so the first booking attempt
        // is refused by this rule.
        company.travelRules += BusinessAccounts.TravelRule.MaxAmount("Rides up to 5", 5.0)
        val activity = BookingScreen.openOffer(backend, employee)
        Screen.click(activity, "Approx. £6")
        Dialogs.click("•••• 4242")
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { it == "•••• 4242" } })
        // No dialog may be open before Book, so the custom field dialog seen next is known to come
        // from booking.
        assertEquals(emptyList<String>(), Screen.waitFor { Dialogs.texts().takeIf { it.isEmpty() } })

        // Booking asks for the custom fields first, then the department
        Screen.click(activity, "Book")
        val field = Screen.waitFor { Dialogs.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        assertNotNull("no text field among ${Dialogs.texts()}", field)
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("P-42"))
        Dialogs.click("Save")
        // The department sheet's first row; Sales is the only department, so it is the row.
        val department = Screen.firstRow {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(BookingR.id.fragment_department_list_bottom_sheet_recycler_view)
        }!!
        assertEquals("Sales", department.findViewById<TextView>(R.id.item_text)?.text?.toString())
        department.findViewById<View>(R.id.item_layout)!!.performClick()
        // Confirm is enabled only after a department row is clicked, so the test waits for that
        // before pressing it.
        Screen.waitFor { ShadowDialog.getLatestDialog().findViewById<Button>(R.id.confirm_button)?.takeIf { it.isEnabled } }!!.performClick()
        // The department chosen on the sheet lands on the view model's booking offer before
        // anything is sent.
        assertEquals("dep-sales", Screen.waitFor { offerFragment(activity)!!.viewModel.bookingOffer?.department?.id })

        // The fare (£6) is over the company's limit: the rule's error shows and no ride is placed
        Screen.click(activity, "Book")
        val error = Screen.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertEquals("Rides up to 5", error.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
        assertEquals(activity.getString(R.string.booking_error_amount_rule_description), error.findViewById<TextView>(android.R.id.message)?.text?.toString())
        // The refusal happens before anything is sent: the backend holds no ride.
        assertEquals(0, backend.state.rides.byBookingId.size)

        // Without the rule the ride is placed with both
        company.travelRules.clear()
        error.dismiss()
        Screen.click(activity, "Book")
        val ride = Screen.waitFor { backend.state.rides.byBookingId.values.singleOrNull() }!!
        assertEquals("dep-sales", ride.departmentId)
        assertEquals(mapOf("cf-project" to "P-42"), ride.customFields)
    }

    @Test
    fun aFlightNumberIsTakenAndSentWithTheBookingAndAMalformedOneRefused() {
        backend.state.features["flight_tracker"] = true
        backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2030))
        val activity = BookingScreen.openOffer(backend, account)
        assertNotNull(Screen.waitFor { Screen.viewTexts(activity).firstOrNull { it == "Flight number" } })
        // The first shown EditText is taken to be the flight number field, whose label was waited
        // for above.
        val field = Screen.views(activity).filterIsInstance<EditText>().first { it.isShown }
        val save = button(activity, "Save")!!

        field.setText("B#12")
        // "B#12" keeps Save disabled while "sk 1417" enables it; the saved value comes back as
        // "SK1417", in capitals and without the space.
        assertEquals(false, save.isEnabled)
        field.setText("sk 1417")
        assertEquals(true, save.isEnabled)
        save.performClick()
        assertEquals("SK1417", Screen.waitFor { offerFragment(activity)!!.viewModel.flightNumber })

        // and goes with the booking placed
        Screen.click(activity, "Approx. £6")
        Dialogs.click("•••• 4242")
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { it == "•••• 4242" } })
        Screen.click(activity, "Book")
        assertEquals("SK1417", Screen.waitFor { backend.state.rides.byBookingId.values.singleOrNull() }?.flightNumber)
    }

    @Test
    fun theGooglePayPromptShowsOnceAndAcceptingItPaysWithGooglePayShownOnTheOffer() {
        backend.state.features["google_pay"] = true
        // readyToPay is a global flag; the finally block resets it so later tests don't see Google
        // Pay as available.
        googlepay.GooglePay.readyToPay = true
        try {
            val activity = BookingScreen.openOffer(backend, account)
            button(activity, "Use Google Pay")!!.performClick()
            assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { it == "Google Pay" } })

            // Every screen is closed before the offer is opened a second time.
            Screen.closeAll()

            // The next offer screen doesn't prompt again (waited for as long as a prompt could take)
            val again = BookingScreen.openOffer(backend, account)
            // button() waits before giving null, so the null here means no prompt appeared within
            // that wait.
            assertEquals(null, button(again, "Use Google Pay"))
        } finally {
            googlepay.GooglePay.readyToPay = false
        }
    }
}
