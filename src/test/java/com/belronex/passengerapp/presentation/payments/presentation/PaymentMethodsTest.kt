package com.belronex.passengerapp.presentation.payments.presentation

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.di3.AppComponent
import app.result.Result
import backend.BackendReplacement
import backend.SavedCard
import cardservice.CardService
import com.belronex.passengerapp.PassengerAppApplication
import com.sixfiveninetaxis.passengerapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.BookingScreen
import testutil.Screen
import testutil.ShadowMapView

/** The passenger's payment methods, opened from the booking screen's side menu: listed, chosen, deleted and a card added. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class PaymentMethodsTest {

    private lateinit var backend: BackendReplacement
    private val app: PassengerAppApplication get() = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component get() = app.generatedComponent() as AppComponent

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
        CardService.reset()
    }

    /** The payment methods flow as the user opens it: the booking screen's side menu, its payment methods item. */
    private fun openPaymentMethods(): ManagePaymentMethodsFlowActivity {
        val intent = BookingScreen.fromMenu(BookingScreen.startFromLauncher(), app.getString(R.string.menu_screen_button_paymentMethods))
        assertEquals(ManagePaymentMethodsFlowActivity::class.java.name, intent.component?.className)
        return Screen.start(ManagePaymentMethodsFlowActivity::class.java, intent)
    }

    /**
     * Waits until the list shows what [shows] accepts. The list is a lazy column, whose rows are
     * composed only when it is laid out, and Robolectric draws no frames: it is laid out here.
     */
    private fun listShows(activity: ManagePaymentMethodsFlowActivity, shows: (List<String>) -> Boolean) =
        Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf(shows) }

    private fun selectedId() = (component.getPreferenceStore().getString("SELECTED_PAYMENT_METHOD_ID") as? Result.Success)?.value

    @Test
    fun listsChoosesAndDeletesTheAccountsPaymentMethods() {
        val account = BookingScreen.onboardedUser(backend, "eve@example.com")
        backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2031))
        backend.state.payments.addCard(account.id, SavedCard("pm_mc", "mastercard", "4444", 3, 2030))
        val activity = openPaymentMethods()
        assertNotNull(listShows(activity) { "•••• 4242" in it && "•••• 4444" in it })

        // Deleting asks first, then the card is gone from the backend and from the list
        Screen.longClick(activity, "•••• 4242")
        val dialog = Screen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull(listShows(activity) { "•••• 4242" !in it && "•••• 4444" in it })
        assertEquals(listOf("pm_mc"), backend.state.payments.cardsOf(account.id).map { it.id })

        // Choosing another method makes it the default and closes the list
        Screen.click(activity, "•••• 4444")
        assertEquals("pm_mc", Screen.waitFor { selectedId() })
        assertTrue(Screen.waitFor { activity.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun addsACardTheFormAcceptsAndRefusesAPastExpiry() {
        val account = BookingScreen.onboardedUser(backend, "eve@example.com")
        val activity = openPaymentMethods()
        val add = app.getString(R.string.payments_screen_button_addCreditCard)
        assertNotNull(listShows(activity) { add in it })
        Screen.click(activity, add)
        // The form loads its countries in the background and then fills in the first one: typed only after that
        assertNotNull(Screen.waitFor { Screen.fieldText(activity, 4)?.takeIf { it.isNotEmpty() } })
        Screen.type(activity, 0, "4242424242424242")
        Screen.type(activity, 1, "0120")
        Screen.type(activity, 2, "123")
        Screen.type(activity, 3, "Eve Berg")
        Screen.type(activity, 4, "Sweden")
        Screen.type(activity, 5, "11135")
        val save = app.getString(R.string.payments_screen_button_save)
        Screen.click(activity, save)
        val invalidExpiry = app.getString(R.string.payment_method_add_card_invalid_expiry_date)
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == invalidExpiry } })
        assertEquals(emptyList<SavedCard>(), backend.state.payments.cardsOf(account.id))

        CardService.answerNextSetup(true)
        Screen.type(activity, 1, "0931")
        Screen.waitFor { Screen.texts(activity).takeIf { invalidExpiry !in it } }
        Screen.click(activity, save)
        val card = Screen.waitFor { backend.state.payments.cardsOf(account.id).firstOrNull() }
        assertEquals(listOf("4242", 9, 2031), listOf(card?.last4, card?.expiryMonth, card?.expiryYear))
        // The saved card closes the form: back on the list.
        assertNotNull(listShows(activity) { add in it })
    }
}
