/*
 * Checks where the launcher sends a user from four starting states: no session, a session whose
 * account has no names, an onboarded account with both onboarding flags set, and a backend minimum
 * version above the app's. Each test starts a fresh backend replacement, seeds the state and
 * starts the launcher. It then reads the next activity start the application recorded, or the
 * dialog shown in its place.
 */
package com.belronex.passengerapp.presentation.launcher

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import app.di3.AppComponent
import app.navigation.LauncherFlowCoordinatorImpl
import backend.BackendReplacement
import com.belronex.passengerapp.PassengerAppApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.Screen
import testutil.signIn

/** The launcher sends the user on from the state the backend replacement and the app's stores hold. */
@RunWith(RobolectricTestRunner::class)
class LauncherRoutesTest {

    /**
     * Recreated before each test and stopped after the screens close.
     */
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

    /** Starts the launcher and waits for the screen it opens (the launcher decides off the main thread); null when it shows a dialog instead. */
    private fun launch(): Intent? {
        Screen.start(LauncherActivity::class.java)
        // Whichever appears first ends the wait. A dialog is not an Intent, so the as? cast yields
        // null in that case.
        return Screen.waitFor { shadowOf(app).nextStartedActivity ?: ShadowDialog.getLatestDialog() } as? Intent
    }

    @Test
    fun withoutSessionTheLauncherOpensLogin() {
        assertEquals(LauncherFlowCoordinatorImpl.LOGIN_ACTIVITY, launch()?.component?.className)
    }

    @Test
    fun signedInWithoutNamesTheLauncherOpensOnboarding() {
        backend.signIn(backend.state.accountFor("PERSONAL", "ann@example.com", null))
        assertEquals(LauncherFlowCoordinatorImpl.ONBOARDING_ACTIVITY, launch()?.component?.className)
    }

    @Test
    fun onboardedUserGoesToBooking() {
        val account = backend.state.accountFor("PERSONAL", "bob@example.com", null)
        // All four fields are set so the account counts as named and verified. Together with the
        // two preference flags that mark both onboarding screens as seen, this leads to booking
        // rather than onboarding.
        account.firstName = "Bob"; account.lastName = "Stone"; account.email = "bob@example.com"; account.emailVerified = true
        backend.signIn(account)
        val preferences = (app.generatedComponent() as AppComponent).getPreferenceStore()
        preferences.putBoolean("HAS_SEEN_TC_ONBOARDING", true)
        preferences.putBoolean("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", true)
        assertEquals(LauncherFlowCoordinatorImpl.BOOKING_ACTIVITY, launch()?.component?.className)
    }

    @Test
    fun deprecatedVersionShowsTheNoticeWhoseButtonOpensTheStore() {
        backend.signIn(backend.state.accountFor("PERSONAL", "cat@example.com", null))
        // With the minimum raised to 99.0.0, the launcher shows its notice instead of opening a
        // screen.
        backend.state.minimumVersion = "99.0.0"
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button is expected to start a view intent toward the store.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val store = Screen.waitFor { shadowOf(app).nextStartedActivity }
        assertNotNull(store)
        assertEquals(Intent.ACTION_VIEW, store!!.action)
    }
}
