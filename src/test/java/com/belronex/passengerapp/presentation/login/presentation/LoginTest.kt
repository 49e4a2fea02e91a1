/*
 * Drives the login screen through its sign-in round trip. The screen starts a sign-in page for a
 * result, browse replays what a browser would do by requesting that page without following
 * redirects, and the Location it gets back is returned to the activity as the result intent. The
 * tests then check the tokens in SessionTokenStorage, the backend's sessions and accounts, the
 * screen the launcher flow starts next, or the title of the error dialog. A fresh backend
 * replacement runs for each test and is stopped once the screens are closed.
 */
package com.belronex.passengerapp.presentation.login.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.navigation.NavigationParams
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.sixfiveninetaxis.passengerapp.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import app.navigation.LauncherFlowCoordinatorImpl
import app.storage.SessionTokenStorage
import backend.BackendReplacement
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.Screen
import testutil.signIn

/** Signing in from the login screen, and its answers. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Recreated before each test and stopped after the screens close.
     */
    private lateinit var backend: BackendReplacement

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    /** What the browser does with the sign-in page: the stand-in answers with a redirect back to the app. */
    private fun browse(page: Intent): Intent {
        // Redirects are not followed, so the response's Location header, the address that leads
        // back into the app, can be read.
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        // use closes the response once the header has been read.
        val redirect = browser.newCall(Request.Builder().url(page.data.toString()).build()).execute().use { it.header("Location") }
        assertNotNull(redirect)
        return Intent().setData(Uri.parse(redirect))
    }

    /** Waits for the dialog the screen shows; gives its title. */
    private fun dialogTitle(): String? = Screen.waitFor {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun getStartedSignsInThroughTheRedirectAndTheLauncherFlowGoesOn() {
        val activity = Screen.start(LoginActivity::class.java)
        Screen.click(activity, "Get started")
        val signInPage = Screen.waitFor { shadowOf(activity).nextStartedActivityForResult }
        // The sign-in page is started with request code 444; receiveResult answers that same
        // intent.
        assertEquals(444, signInPage!!.requestCode)
        shadowOf(activity).receiveResult(signInPage.intent, Activity.RESULT_OK, browse(signInPage.intent))

        // The launcher flow sends the new account on to onboarding (its names are not filled in yet).
        val next = Screen.waitFor { generateSequence { shadowOf(activity.application).nextStartedActivity }.firstOrNull { it.component != null } }
        // The sequence above drains recorded starts and skips any without a component, so only a
        // start that names a screen counts.
        assertEquals(LauncherFlowCoordinatorImpl.ONBOARDING_ACTIVITY, next?.component?.className)
        assertTrue(activity.isFinishing)
        // A stored token shows the redirect's result was turned into a session, and the backend
        // counts exactly one.
        assertNotNull(SessionTokenStorage(activity).load())
        assertEquals(1, backend.state.sessionCount())
    }

    @Test
    fun businessAccountSignsInFromItsButton() {
        val activity = Screen.start(LoginActivity::class.java)
        Screen.click(activity, string(R.string.welcome_screen_button_business))
        val signInPage = Screen.waitFor { shadowOf(activity).nextStartedActivityForResult }
        // The business button marks the page address with account_type=business.
        assertEquals("business", signInPage!!.intent.data?.getQueryParameter("account_type"))
        shadowOf(activity).receiveResult(signInPage.intent, Activity.RESULT_OK, browse(signInPage.intent))

        Screen.waitFor { activity.isFinishing.takeIf { it } }
        val tokens = SessionTokenStorage(activity).load()
        // On the backend, the stored access token resolves to a business account.
        assertEquals("business", backend.state.accountForAccessToken(tokens!!.accessToken)?.accountType)
    }

    @Test
    fun businessLinkOfAnUnknownCorporationSignsInAtOnceAndIsRefused() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LauncherFlowCoordinatorImpl.EXTRA_NAVIGATION_PARAMS, NavigationParams.Login("ann@nowhere.example"))
        val activity = Screen.start(LoginActivity::class.java, intent)
        val signInPage = Screen.waitFor { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(signInPage!!.intent, Activity.RESULT_OK, browse(signInPage.intent))

        assertEquals(string(R.string.error_loginSignUp_corporation_does_not_exist_title), dialogTitle())
        // The refused sign-in leaves no tokens stored.
        assertEquals(null, SessionTokenStorage(activity).load())
    }

    @Test
    fun aSessionTheServerEndedSendsTheUserToLoginWithTheExpiredNotice() {
        val account = backend.signIn(backend.state.accountFor("personal", "dan@example.com", null))
        // The backend ends the account's sessions after sign-in and before the launcher starts.
        backend.state.revokeSessions(account.id)
        val app = RuntimeEnvironment.getApplication()

        Screen.start(LauncherActivity::class.java)
        val login = Screen.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LauncherFlowCoordinatorImpl.LOGIN_ACTIVITY, login?.component?.className)
        // Started with the intent the launcher built, so whatever that intent carries reaches the
        // login screen.
        Screen.start(LoginActivity::class.java, login)
        assertEquals(string(R.string.error_loginSignUp_credential_expired_title), dialogTitle())
    }
}
