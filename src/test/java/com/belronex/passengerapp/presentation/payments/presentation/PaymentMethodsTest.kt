package com.belronex.passengerapp.presentation.payments.presentation

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import app.di3.AppComponent
import app.result.Result
import backend.BackendReplacement
import backend.SavedCard
import cardservice.CardService
import com.belronex.passengerapp.PassengerAppApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import paymentnavigation.PaymentNavigator
import testutil.Screen
import testutil.signIn

/** J58: the passenger's payment methods: listed, chosen and deleted. */
@RunWith(RobolectricTestRunner::class)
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

    /** Opens the payment methods as the side menu's item does (menu2.MenuNavigator: the booking screen that hosts the menu is not built yet). */
    private fun openPaymentMethods(): ManagePaymentMethodsFlowActivity {
        PaymentNavigator(component.getFlowNavigator()).openPaymentMethods()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ManagePaymentMethodsFlowActivity::class.java.name, intent.component?.className)
        return Screen.start(ManagePaymentMethodsFlowActivity::class.java, intent)
    }

    private fun selectedId() = (component.getPreferenceStore().getString("SELECTED_PAYMENT_METHOD_ID") as? Result.Success)?.value

    @Test
    fun listsChoosesAndDeletesTheAccountsPaymentMethods() {
        val account = backend.signIn(backend.state.accountFor("personal", "eve@example.com", null))
        backend.state.payments.addCard(account.id, SavedCard("pm_visa", "visa", "4242", 12, 2031))
        backend.state.payments.addCard(account.id, SavedCard("pm_mc", "mastercard", "4444", 3, 2030))
        val activity = openPaymentMethods()
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "•••• 4242" in it && "•••• 4444" in it } })

        // Deleting asks first, then the card is gone from the backend and from the list
        Screen.longClick(activity, "•••• 4242")
        val dialog = Screen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog }
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "•••• 4242" !in it && "•••• 4444" in it } })
        assertEquals(listOf("pm_mc"), backend.state.payments.cardsOf(account.id).map { it.id })

        // Choosing another method makes it the default and closes the list
        Screen.click(activity, "•••• 4444")
        assertEquals("pm_mc", Screen.waitFor { selectedId() })
        assertTrue(Screen.waitFor { activity.isFinishing.takeIf { it } } == true)
    }
}
