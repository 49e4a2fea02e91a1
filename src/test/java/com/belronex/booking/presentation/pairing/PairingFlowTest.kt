package com.belronex.booking.presentation.pairing

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.di3.AppComponent
import app.pairing.ValidatePairingInfoUseCaseImpl
import app.result.PairingResult
import backend.AddressGeography
import backend.BackendState
import backend.BusinessAccounts
import backend.PairingRoutes
import backend.SavedCard
import backend.StreetTaxi
import cardservice.CardService
import com.belronex.booking.presentation.BookingActivity
import com.belronex.booking.presentation.pairing.finalization.PairingFinalizationFragment
import com.belronex.booking.presentation.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.ProgressButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.sixfiveninetaxis.passengerapp.R
import com.sixfiveninetaxis.passengerapp.booking.R as BookingR
import domain.pairing.PairingValidationResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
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
import validation.PairingInfoValidator

/** Pairing with a taxi on the street, from the pickup sheet's pairing chip. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class PairingFlowTest {

    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend
    private val account get() = passenger.account

    @Before
    fun fillBackend() {
        backend.state.features["pairing"] = true
        backend.state.pairing.addTaxi(StreetTaxi("ref-7", "fleet-city", "ABC 123", "T42", "4711", "Bo Ek", "Volvo", "V70", "Black", 59.3360, 18.0640))
        backend.state.bookingMap.addAddress("Kungsgatan", "12", "11135", "Stockholm", "SE", 59.3360, 18.0640)
        backend.state.addressGeography.zones += AddressGeography.Zone("Stockholm", 59.3300, 18.0600, 10.0)
        BookingScreen.locateAt(59.3361, 18.0642)
    }

    /** Reached from the pickup sheet's pairing chip, a plate the backend doesn't know finds no taxi. */
    @Test
    fun thePairingChipOpensTheTaxiSearchWhereAnUnknownPlateFindsNone() {
        val activity = openPairing()
        search(activity, "xyz 999")
        assertNotNull(Screen.waitFor { activity.findViewById<TextView>(R.id.pairing_info_selection_empty)?.takeIf { it.isShown } })
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.pairing_info_selection_list)!!.adapter!!.itemCount)
    }

    /** The taxi's plate finds it; picking it opens its pairing code, which shows its vehicle and driver. */
    @Test
    fun searchingATaxisPlateFindsItAndPickingItOpensItsCode() {
        val activity = openPairing()
        pickTaxi(activity, "abc123")
        assertNotNull(Screen.textView(activity, "Volvo V70 Black ABC 123"))
        assertNotNull(Screen.textView(activity, "Bo Ek"))
        assertEquals("ref-7", backend.state.pairing.intents.values.single().taxi.bookingReferenceId)
    }

    /** A second search's row shows the taxi it found, with its plate and driver. */
    @Test
    fun aSecondSearchShowsTheTaxiItFoundWithItsPlateAndDriver() {
        backend.state.pairing.addTaxi(StreetTaxi("ref-8", "fleet-city", "GBG 482", "T77", "5190", "Al Berg", "Skoda", "Superb", "Grey", 59.3362, 18.0644))
        val activity = openPairing()
        search(activity, "t42")
        assertNotNull(textsWith(activity, "Volvo V70, Black"))
        search(activity, "gbg482")
        val shown = textsWith(activity, "Skoda Superb, Grey")
        assertNotNull("the first taxi's row is still shown", shown)
        assertTrue("$shown", shown!!.containsAll(listOf("GBG 482", "Al Berg")))
    }

    /** A code with a symbol is refused under the input; the taxi's code typed after it pairs the ride, whose offer then opens. */
    @Test
    fun aWrongCodeIsRefusedAndTheTaxisCodeOpensThePairedRidesOffer() {
        val activity = openPairing()
        pickTaxi(activity, "ABC 123")
        enterCode(activity, "51-9")
        val refused = activity.getString(R.string.pair_pay_code_invalid_error)
        assertNotNull(Screen.waitFor { Screen.views(activity).filterIsInstance<TextInputLayout>().firstOrNull { it.isShown && it.error == refused } })
        enterCode(activity, "4711")
        assertNotNull(Screen.view<View>(activity, R.id.pairing_finalization_confirm))
        val booking = backend.state.bookings.values.single()
        assertEquals("Bo Ek" to "REQUIRES_BOOKING_CONFIRMATION", booking.driverName to booking.status)
    }

    /** The paired ride's offer takes a destination and a payment method; confirmed, the backend holds the paired ride with them and its fare, and the driver screen shows the taxi's driver. */
    @Test
    fun thePairedRideConfirmedWithItsDestinationAndPaymentMethodIsHeldByTheBackend() {
        val activity = confirmPairedRide("•••• 4444")

        val booking = Screen.waitFor { backend.state.bookings.values.firstOrNull { it.status == "DROPPING_OFF" } }
        assertEquals("Odengatan 50, Stockholm", booking?.destination)
        assertEquals(backend.state.fleets.fleets[0].tariff.price(AddressGeography.distanceKm(59.3360, 18.0640, 59.3450, 18.0500)), booking?.fare)
        assertEquals("pm_mc", backend.state.pairing.intents.values.single().paymentMethodId)
        // The driver screen shows the taxi's driver and vehicle
        val shown = Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { texts -> texts.any { "Bo Ek" in it } && texts.any { "Volvo V70" in it } } }
        assertNotNull(Screen.texts(activity).toString(), shown)
    }

    /** For a business account, confirming asks for the company's department first; confirmed again, the ride goes with it. */
    @Test
    fun aBusinessPairedRideIsConfirmedForTheDepartmentChosen() {
        passenger.account = BookingScreen.onboardedUser(backend, "eve@examplecorp.com", BackendState.DEFAULT_CORPORATION)
        backend.state.business.of(account).departments += BusinessAccounts.Department("dep-sales", "Sales")
        val activity = confirmPairedRide("•••• 4444")

        val sheet = Screen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(BookingR.id.fragment_department_list_bottom_sheet_recycler_view) != null } }!!
        val department = Screen.firstRow { sheet.findViewById(BookingR.id.fragment_department_list_bottom_sheet_recycler_view) }!!
        assertEquals("Sales", department.findViewById<TextView>(R.id.item_text)?.text?.toString())
        department.findViewById<View>(R.id.item_layout)!!.performClick()
        Screen.waitFor { sheet.findViewById<Button>(R.id.confirm_button)?.takeIf { it.isEnabled } }!!.performClick()
        assertNotNull(Screen.waitFor { sheet.takeIf { !it.isShowing } })
        assertEquals(null, backend.state.pairing.intents.values.single().paymentMethodId)

        Screen.view<View>(activity, R.id.pairing_finalization_confirm)!!.performClick()
        assertNotNull(Screen.waitFor { backend.state.bookings.values.firstOrNull { it.status == "DROPPING_OFF" } })
        assertEquals("dep-sales", backend.state.pairing.intents.values.single().departmentId)
    }

    /** A paired ride paid by a card needing authentication (3-D Secure) is confirmed once the card is authorized. */
    @Test
    fun aPairedRidePaidByACardNeedingAuthenticationIsConfirmedOnceAuthorized() {
        CardService.requireAuthentication("pm_mc")
        CardService.answerNextAuthentication(true)
        val activity = confirmPairedRide("•••• 4444")

        assertNotNull(Screen.waitFor { BookingScreen.shown(activity).filterIsInstance<PairingPaymentAuthorizationFragment>().firstOrNull() })
        assertNotNull(Screen.waitFor { backend.state.bookings.values.firstOrNull { it.status == "DROPPING_OFF" } })
        assertEquals("pm_mc", backend.state.pairing.intents.values.single().paymentMethodId)
    }

    /** The code step's rule: wrong codes are refused as invalid, and the last one the server takes ends the pairing as too many attempts. */
    @Test
    fun theLastWrongCodeEndsThePairingAsTooManyAttempts() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        val intentId = (component.pairingRepository().confirmPairing("ref-7", "fleet-city") as PairingResult.Success).data.id
        val validate = ValidatePairingInfoUseCaseImpl(component.pairingRepository(), PairingInfoValidator(), component.bookingRepository())
        repeat(PairingRoutes.MAX_CODE_ATTEMPTS - 1) { assertTrue(validate("0000", intentId) is PairingValidationResult.Invalid) }
        assertEquals(PairingValidationResult.Service16, validate("0000", intentId))
        assertEquals(PairingValidationResult.Service16, validate("4711", intentId))
    }

    /** Pairs the taxi and confirms its offer with a destination and [card], one of the account's two. */
    private fun confirmPairedRide(card: String): BookingActivity {
        backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2031))
        backend.state.payments.addCard(account.id, SavedCard("pm_mc", "mastercard", "4444", 3, 2030))
        backend.state.favouritePlaces.addPlace("Odengatan 50, Stockholm", 59.3450, 18.0500)
        val activity = openPairing()
        pickTaxi(activity, "ABC 123")
        enterCode(activity, "4711")
        Screen.view<View>(activity, R.id.pairing_finalization_address)!!.performClick()
        Screen.waitFor { Screen.texts(activity).takeIf { "Search for an address" in it } }
        Screen.type(activity, 0, "Oden")
        Screen.click(activity, "Odengatan 50, Stockholm")
        assertNotNull(Screen.textView(activity, "Odengatan 50, Stockholm"))
        // Shown again after the search, the offer fetches the kept payment method anew; the choice is made once that is done
        val offer = BookingScreen.shown(activity).filterIsInstance<PairingFinalizationFragment>().single()
        Screen.waitFor { offer.viewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive }.takeIf { it } }
        Screen.view<View>(activity, R.id.pairing_finalization_payment_method)!!.performClick()
        Screen.waitFor { Dialogs.layOut(); Dialogs.texts().takeIf { card in it } }
        Dialogs.click(card)
        assertNotNull(Screen.textView(activity, card))
        Screen.view<View>(activity, R.id.pairing_finalization_confirm)!!.performClick()
        return activity
    }

    /** Starts the booking screen and taps the pickup sheet's pairing chip. */
    private fun openPairing(): BookingActivity {
        val activity = BookingScreen.startFromLauncher()
        // The pickup sheet with the passenger's street, whose chips show
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        BookingScreen.tap(activity, activity.getString(R.string.pair_pay_banner_label_accessibility))
        return activity
    }

    private fun search(activity: BookingActivity, plate: String) {
        Screen.view<EditText>(activity, R.id.pairing_info_selection_filter)!!.setText(plate)
        Screen.waitFor { activity.findViewById<View>(R.id.pairing_info_selection_search)?.takeIf { it.isEnabled } }!!.performClick()
    }

    /** The texts shown once the screen, laid out, shows [text]. */
    private fun textsWith(activity: BookingActivity, text: String): List<String>? =
        Screen.waitFor { Screen.layOut(activity); Screen.viewTexts(activity).takeIf { text in it } }

    /** Types [code] into the pairing code's input and submits it. */
    private fun enterCode(activity: BookingActivity, code: String) {
        Screen.waitFor { Screen.views(activity).filterIsInstance<TextInputEditText>().firstOrNull { it.isShown && it.isEnabled } }!!.setText(code)
        Screen.waitFor { Screen.views(activity).filterIsInstance<ProgressButton>().firstOrNull { it.isShown && it.isEnabled } }!!.performClick()
    }

    /**
     * Searches [plate] and taps the taxi found, once the list (in the booking screen's Compose host) is laid out;
     * returns once the pairing code screen shows (the row shows the driver too).
     */
    private fun pickTaxi(activity: BookingActivity, plate: String) {
        search(activity, plate)
        val list = activity.findViewById<RecyclerView>(R.id.pairing_info_selection_list)!!
        val row = Screen.waitFor { Screen.layOut(activity); list.getChildAt(0) }
        assertNotNull("no taxi found", row)
        row!!.performClick()
        assertNotNull("no pairing code screen", Screen.view<View>(activity, R.id.fragment_pairing_code_validation_toolbar))
    }

}
