package com.belronex.passengerapp.presentation.onboarding.presentation

import app.di3.AppComponent
import app.navigation.LauncherFlowCoordinatorImpl
import app.result.Result
import backend.BackendReplacement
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

/** J6-J9: the onboarding steps a newly signed-in user goes through. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private lateinit var backend: BackendReplacement
    private val app: PassengerAppApplication get() = RuntimeEnvironment.getApplication() as PassengerAppApplication

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    private fun signIn(login: String) = backend.signIn(backend.state.accountFor("personal", login, null))

    private fun string(id: Int) = app.getString(id)

    private val preferences get() = (app.generatedComponent() as AppComponent).getPreferenceStore()

    private fun seen(flag: String) = (preferences.getBoolean(flag) as? Result.Success)?.value == true

    /** An account whose names and (verified) e-mail are filled in, so onboarding starts after them. */
    private fun signInWithProfile(login: String) = signIn(login).apply {
        firstName = "Fay"; lastName = "Moss"; email = login; emailVerified = true
    }

    @Test
    fun namesAreSavedOnTheServerAndAnEmptyOneIsRefused() {
        val account = signIn("eve@example.com")
        val activity = Screen.start(OnboardingActivity::class.java)
        val next = string(R.string.continue_button_input)
        Screen.type(activity, 1, "Stone")
        assertEquals(false, Screen.waitFor { Screen.isEnabled(activity, next) })
        Screen.type(activity, 0, "Eve")
        Screen.type(activity, 1, "Stone")
        Screen.click(activity, string(R.string.continue_button_input))
        Screen.waitFor { account.lastName.takeIf { it.isNotEmpty() } }
        assertEquals("Eve", account.firstName)
        assertEquals("Stone", account.lastName)
    }

    @Test
    fun emailIsSavedOnTheServerAndTheFlowGoesOn() {
        val account = signIn("gus@example.com").apply { firstName = "Gus"; lastName = "Reed" }
        val activity = Screen.start(OnboardingActivity::class.java)
        // Onboarding opens on its first step, then moves on to the first one still to do
        Screen.waitFor { Screen.texts(activity).takeIf { string(R.string.addEmail_screen_hint_email) in it } }
        Screen.type(activity, 0, "gus.reed@example.com")
        Screen.click(activity, string(R.string.continue_button_input))
        Screen.waitFor { account.email.takeIf { it.isNotEmpty() } }
        assertEquals("gus.reed@example.com", account.email)
        // and the flow goes on to the payment method step
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { string(R.string.onboarding_payment_methods_title) in it } })
    }

    @Test
    fun skippingTheCardMarksThePaymentStepSeen() {
        signInWithProfile("hal@example.com")
        val activity = Screen.start(OnboardingActivity::class.java)
        Screen.click(activity, string(R.string.onboarding_payment_methods_skip_button))
        assertEquals(true, Screen.waitFor { seen("HAS_SEEN_PAYMENT_METHOD_ONBOARDING").takeIf { it } })
    }

    @Test
    fun acceptingTheTermsEndsOnboardingOnTheBookingScreen() {
        signInWithProfile("ivy@example.com")
        preferences.putBoolean("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", true)
        val activity = Screen.start(OnboardingActivity::class.java)
        Screen.click(activity, string(R.string.onboarding_tc_screen_button_accept))
        val booking = Screen.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LauncherFlowCoordinatorImpl.BOOKING_ACTIVITY, booking?.component?.className)
        assertEquals(true, seen("HAS_SEEN_TC_ONBOARDING"))
    }
}
