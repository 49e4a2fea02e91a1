/*
 * Exercises the profile screen and its editors under Robolectric. Before each test, one account is
 * signed in with names, e-mail and phone number. A test reads rows through their
 * UserProfileItemView text and opens an editor by clicking a row. It submits through a toolbar
 * menu item or a labelled button, then checks both the row and the backend's account object.
 * Logout is checked against the backend's session count, the stored session token and the start of
 * the login screen.
 */
package com.belronex.passengerapp.presentation.profile.presentation

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.navigation.FlowActivityCoordinator
import app.navigation.LauncherFlowCoordinatorImpl
import app.storage.SessionTokenStorage
import backend.BackendReplacement
import backend.BackendState
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileItemView
import com.sixfiveninetaxis.passengerapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Screen
import testutil.ShadowMapView
import testutil.signIn
import util.GeoTimeHelper
import java.time.Duration
import java.util.Locale

/**
 * The profile and its settings. The profile is opened from the booking screen's side menu
 * (its profile header), as the first test does; the others open it as the menu's navigator does
 * (FlowActivityCoordinator.PROFILE): the same Intent.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private lateinit var backend: BackendReplacement
    /**
     * Set in startBackend and read after each edit to see what the backend received.
     */
    private lateinit var account: BackendState.Account
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        // Every field starts with a known value, so each row has a text to wait for before it is
        // edited.
        account = backend.signIn(backend.state.accountFor("personal", "ada@example.com", null).apply {
            firstName = "Ada"; lastName = "Lovelace"; email = "ada@example.com"; phoneNumber = "+358401234567"
        })
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    /**
     * Starts the profile from a class-name Intent, without going through the booking screen and
     * its map.
     */
    private fun openProfile(): ProfileActivity =
        Screen.start(ProfileActivity::class.java, Intent().setClassName(app, FlowActivityCoordinator.PROFILE))

    /** The text of the profile row [id] once it shows [expected] (or the last text it showed). */
    private fun rowText(activity: ProfileActivity, id: Int, expected: String): String {
        val row = Screen.view<UserProfileItemView>(activity, id)
        assertNotNull("no profile row", row)
        // If the wait gives null, the row's current text is returned instead, so a mismatch fails
        // in the caller's assertEquals and shows what the row held.
        return Screen.waitFor { row!!.textView.text.toString().takeIf { it == expected } } ?: row!!.textView.text.toString()
    }

    private fun openRow(activity: ProfileActivity, id: Int) = Screen.view<View>(activity, id)!!.performClick()

    /** Taps the toolbar's menu item [id] as the user does (nothing happens while it is disabled). */
    private fun clickMenu(activity: ProfileActivity, id: Int) {
        // The editor's toolbar and menu exist only once the row's click has been processed, hence
        // the wait.
        val toolbar = Screen.waitFor { toolbarOf(activity, id) }
        assertNotNull("no menu item", toolbar)
        // performIdentifierAction goes through the menu as a tap would, so the item's enabled
        // state still applies.
        toolbar!!.menu.performIdentifierAction(id, 0)
    }

    private fun toolbarOf(activity: ProfileActivity, id: Int): Toolbar? {
        // Depth-first search: a Toolbar matches only if it is shown and its menu holds id, so
        // hidden toolbars are passed over; the first match in child order wins.
        fun find(view: View): Toolbar? = when {
            view is Toolbar && view.isShown && view.menu.findItem(id) != null -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Searching from the decor view covers the whole window, including any action bar.
        return find(activity.window.decorView)
    }

    @Test
    @Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
    fun profileShowsTheNamesEmailAndPhone() {
        // As the user opens it: the booking screen's side menu, its profile header
        BookingScreen.onboardedUser(backend, "ada@example.com")
        // fromMenu taps the menu entry with the profile label and returns the Intent that tap
        // produced, which must name the profile class.
        val intent = BookingScreen.fromMenu(BookingScreen.startFromLauncher(), app.getString(R.string.menu_screen_button_profile))
        assertEquals(FlowActivityCoordinator.PROFILE, intent.component?.className)
        val activity = Screen.start(ProfileActivity::class.java, intent)
        assertEquals("Ada Berg", rowText(activity, R.id.name_item, "Ada Berg"))
        assertEquals("ada@example.com", rowText(activity, R.id.email_item, "ada@example.com"))
        assertEquals("+358401234567", rowText(activity, R.id.phone_item, "+358401234567"))
    }

    @Test
    fun editedNamesAreSavedAndAnEmptyFirstNameIsRefused() {
        val activity = openProfile()
        rowText(activity, R.id.name_item, "Ada Lovelace")
        openRow(activity, R.id.name_item)
        val first = Screen.view<EditText>(activity, R.id.first_name)!!
        // The editor fills its fields after opening; waiting for the loaded name stops a late load
        // from overwriting the cleared field.
        Screen.waitFor { first.text.toString().takeIf { it == "Ada" } }
        first.setText("")
        val ok = R.id.menu_edit_names_fragment_ok
        // The OK item must turn disabled once the first name is empty.
        assertNotNull("OK enabled without a first name", Screen.waitFor { toolbarOf(activity, ok)?.menu?.findItem(ok)?.takeIf { !it.isEnabled } })
        clickMenu(activity, ok)
        // A tap on the disabled OK must leave the backend's first name as it was.
        assertEquals("Ada", account.firstName)
        first.setText("Augusta")
        Screen.view<EditText>(activity, R.id.last_name)!!.setText("King")
        clickMenu(activity, ok)
        assertEquals("Augusta King", rowText(activity, R.id.name_item, "Augusta King"))
        assertEquals("Augusta" to "King", account.firstName to account.lastName)
    }

    @Test
    fun changedEmailIsSavedAMalformedOneRefusedAndItsVerificationResent() {
        val activity = openProfile()
        rowText(activity, R.id.email_item, "ada@example.com")
        openRow(activity, R.id.email_item)
        val save = app.getString(R.string.email_screen_button_save)
        Screen.type(activity, 0, "ada@example")
        // This malformed address must keep Save disabled.
        assertEquals(false, Screen.waitFor { Screen.isEnabled(activity, save) })
        Screen.type(activity, 0, "augusta@example.com")
        Screen.click(activity, save)
        assertEquals("augusta@example.com", rowText(activity, R.id.email_item, "augusta@example.com"))
        // The new address is stored as unverified.
        assertEquals("augusta@example.com" to false, account.email to account.emailVerified)
        openRow(activity, R.id.email_item)
        Screen.click(activity, app.getString(R.string.email_screen_button_resend_verification))
        // verificationsSent lists each address a verification went to; after the resend it must
        // hold only the new address.
        assertEquals(listOf("augusta@example.com"), Screen.waitFor { account.verificationsSent.toList().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun pickedCommunicationLanguageIsKeptOnTheBackend() {
        val activity = openProfile()
        // The expected label is built with GeoTimeHelper rather than typed, so it follows whatever
        // that helper gives for French.
        val french = GeoTimeHelper.displayName(Locale.FRENCH)
        openRow(activity, R.id.language_item)
        val cell = Screen.textView(activity, french)
        assertNotNull("no language \"$french\"", cell)
        (cell!!.parent as View).performClick()
        clickMenu(activity, R.id.menu_communication_language_save)
        // The backend keeps the chosen language as its code.
        assertEquals("fr", Screen.waitFor { account.language })
        assertEquals(french, rowText(activity, R.id.language_item, french))
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val activity = openProfile()
        // Each call taps logout again, waits for the latest dialog that is showing, and presses
        // the given button.
        fun confirmLogout(button: Int) {
            Screen.view<View>(activity, R.id.logout_button)!!.performClick()
            val dialog = Screen.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            assertNotNull("no logout dialog", dialog)
            dialog!!.getButton(button).performClick()
        }
        // Cancelling the confirmation keeps the session
        confirmLogout(DialogInterface.BUTTON_NEGATIVE)
        // Idling the main looper for 300 ms and sleeping the test thread for 300 ms gives any
        // logout work time to run, so a count of 1 shows the cancel kept the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(300)
        assertEquals(1, backend.state.sessionCount())
        confirmLogout(DialogInterface.BUTTON_POSITIVE)
        // The login screen is started through the application, read as its next started activity.
        val login = Screen.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LauncherFlowCoordinatorImpl.LOGIN_ACTIVITY, login?.component?.className)
        assertEquals(0, backend.state.sessionCount())
        // Logging out must also clear the locally stored session token.
        assertNull(SessionTokenStorage(app).load())
        assertEquals(true, activity.isFinishing)
    }
}
