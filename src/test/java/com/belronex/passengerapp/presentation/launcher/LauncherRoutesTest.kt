package com.belronex.passengerapp.presentation.launcher

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import app.di3.AppComponent
import app.navigation.LauncherFlowCoordinatorImpl
import app.storage.SessionTokenStorage
import backend.BackendReplacement
import backend.BackendState
import com.belronex.passengerapp.PassengerAppApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import token.Tokens

/** J1 and J2: the launcher sends the user on from the state the backend replacement and the app's stores hold. */
@RunWith(RobolectricTestRunner::class)
class LauncherRoutesTest {

    private lateinit var backend: BackendReplacement
    private val app: PassengerAppApplication get() = RuntimeEnvironment.getApplication() as PassengerAppApplication

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Signs [account] in on the backend and stores its tokens the way the app's login does. */
    private fun signIn(account: BackendState.Account) {
        val session = backend.state.openSession(account.id)
        SessionTokenStorage(app).save(Tokens(session.accessToken, session.refreshToken))
    }

    /** Starts the launcher and waits for the screen it opens (the launcher decides off the main thread). */
    private fun launch(): Intent? {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            if (ShadowDialog.getLatestDialog() != null) return null
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun withoutSessionTheLauncherOpensLogin() {
        assertEquals(LauncherFlowCoordinatorImpl.LOGIN_ACTIVITY, launch()?.component?.className)
    }

    @Test
    fun signedInWithoutNamesTheLauncherOpensOnboarding() {
        signIn(backend.state.accountFor("PERSONAL", "ann@example.com", null))
        assertEquals(LauncherFlowCoordinatorImpl.ONBOARDING_ACTIVITY, launch()?.component?.className)
    }

    @Test
    fun onboardedUserGoesToBooking() {
        val account = backend.state.accountFor("PERSONAL", "bob@example.com", null)
        account.firstName = "Bob"; account.lastName = "Stone"; account.email = "bob@example.com"; account.emailVerified = true
        signIn(account)
        val preferences = (app.generatedComponent() as AppComponent).getPreferenceStore()
        preferences.putBoolean("HAS_SEEN_TC_ONBOARDING", true)
        preferences.putBoolean("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", true)
        assertEquals(LauncherFlowCoordinatorImpl.BOOKING_ACTIVITY, launch()?.component?.className)
    }

    @Test
    fun deprecatedVersionShowsTheNoticeWhoseButtonOpensTheStore() {
        signIn(backend.state.accountFor("PERSONAL", "cat@example.com", null))
        backend.state.minimumVersion = "99.0.0"
        launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(app).nextStartedActivity
        assertNotNull(store)
        assertEquals(Intent.ACTION_VIEW, store.action)
    }
}
