/*
 * Drives the onboarding screen under Robolectric against a backend replacement that each test
 * starts fresh, and after each test closes open screens, stops that backend and resets the card
 * service. Each test signs an account in, starts OnboardingActivity and acts through the Screen
 * helpers. It learns that a step took effect by polling the signed-in account object or flags in
 * the app's preference store. The first test walks names, e-mail, payment and terms in turn and
 * ends on the booking screen; the second adds a card through the payment form and is then shown
 * the terms.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation

import app.di3.AppComponent
import app.navigation.LauncherFlowCoordinatorImpl
import app.result.Result
import backend.BackendReplacement
import cardservice.CardService
import com.belronex.passengerapp.presentation.payments.presentation.AddPaymentMethodFlowActivity
import com.belronex.passengerapp.PassengerAppApplication
import com.sixfiveninetaxis.passengerapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.Screen
import testutil.signIn

/** A newly signed-in user goes through the onboarding steps in one screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private lateinit var backend: BackendReplacement
    /**
     * A getter rather than a stored value, so it always reads the application Robolectric set up
     * for the running test.
     */
    private val app: PassengerAppApplication get() = RuntimeEnvironment.getApplication() as PassengerAppApplication

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
    }

    @After
    fun stopBackend() {
        // Screens close before the backend stops, and the card service is reset last, so the next
        // test starts with no open screen, running server or queued card answer.
        Screen.closeAll()
        backend.stop()
        CardService.reset()
    }

    private fun string(id: Int) = app.getString(id)

    private val preferences get() = (app.generatedComponent() as AppComponent).getPreferenceStore()

    /**
     * Only Result.Success(true) counts as seen; a failed read or Success(false) both give false.
     */
    private fun seen(flag: String) = (preferences.getBoolean(flag) as? Result.Success)?.value == true

    @Test
    fun namesEmailCardAndTermsEndOnTheBookingScreen() {
        // The returned account is polled below for the names and e-mail the screens send to the
        // backend.
        val account = backend.signIn(backend.state.accountFor("personal", "eve@example.com", null))
        val activity = Screen.start(OnboardingActivity::class.java)
        val next = string(R.string.continue_button_input)
        // An empty first name leaves Continue disabled; a last name of ordinary length is taken
        Screen.type(activity, 1, "Lindqvist")
        // Only field 1, the last name, holds text here, so the button must still be off.
        assertEquals(false, Screen.waitFor { Screen.isEnabled(activity, next) })
        Screen.type(activity, 0, "Zofia")
        Screen.click(activity, next)
        // The first name starts empty, so takeIf turns "not saved yet" into null and the wait goes
        // on until the backend has a value.
        Screen.waitFor { account.firstName.takeIf { it.isNotEmpty() } }
        assertEquals("Zofia" to "Lindqvist", account.firstName to account.lastName)
        // The e-mail step follows in the same screen
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { string(R.string.addEmail_screen_hint_email) in it } })
        Screen.type(activity, 0, "zofia@example.com")
        Screen.click(activity, next)
        Screen.waitFor { account.email.takeIf { it.isNotEmpty() } }
        assertEquals("zofia@example.com", account.email)
        // Skipping the card marks the payment step seen
        Screen.click(activity, string(R.string.onboarding_payment_methods_skip_button))
        assertEquals(true, Screen.waitFor { seen("HAS_SEEN_PAYMENT_METHOD_ONBOARDING").takeIf { it } })
        // Accepting the terms ends onboarding on the booking screen
        Screen.click(activity, string(R.string.onboarding_tc_screen_button_accept))
        // Finishing onboarding starts an activity through the application, so the application's
        // next started activity is read until one appears.
        val booking = Screen.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LauncherFlowCoordinatorImpl.BOOKING_ACTIVITY, booking?.component?.className)
        assertEquals(true, seen("HAS_SEEN_TC_ONBOARDING"))
    }

    @Test
    fun aCardAddedFromThePaymentStepGoesOnToTheTerms() {
        // Names and e-mail are set before sign-in, so the test can go straight to the payment
        // step's card option.
        val account = backend.signIn(backend.state.accountFor("personal", "eve@example.com", null).apply {
            firstName = "Eve"; lastName = "Berg"; email = "eve@example.com"
        })
        val activity = Screen.start(OnboardingActivity::class.java)
        Screen.click(activity, string(R.string.payment_method_card_label))
        val intent = Screen.waitFor { shadowOf(activity).nextStartedActivity }
        // Robolectric records a started activity without launching it, so the form is started by
        // hand from the captured Intent.
        val form = Screen.start(AddPaymentMethodFlowActivity::class.java, intent)
        // The form fills in its first country once it has loaded them: typed after that
        assertNotNull(Screen.waitFor { Screen.fieldText(form, 4)?.takeIf { it.isNotEmpty() } })
        // Field indexes 0 to 5 take number, expiry, security code, name, country and postal code,
        // and the typed country replaces the one the form filled in.
        listOf("4242424242424242", "0931", "123", "Eve Berg", "Sweden", "11135").forEachIndexed { field, text -> Screen.type(form, field, text) }
        // Queued before Save so that the card service answers this save's setup as succeeded.
        CardService.answerNextSetup(true)
        Screen.click(form, string(R.string.payments_screen_button_save))
        assertEquals(true, Screen.waitFor { form.isFinishing.takeIf { it } })
        assertEquals(listOf("4242"), backend.state.payments.cardsOf(account.id).map { it.last4 })

        // Back returns to onboarding, which must now offer the terms and have the payment step
        // marked seen without it being skipped.
        Screen.back(activity)
        assertEquals(true, Screen.waitFor { Screen.isEnabled(activity, string(R.string.onboarding_tc_screen_button_accept)) })
        assertEquals(true, seen("HAS_SEEN_PAYMENT_METHOD_ONBOARDING"))
    }
}
