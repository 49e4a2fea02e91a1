/*
 * Tests the about screen, the questions web flow and the side menu against a backend replacement
 * started fresh for each test. Each test acts on a screen, then takes the Intent the app asked
 * Android to start from the application's shadow and checks its action, data and extras. For a web
 * address, the test also fetches the page over HTTP to see that the backend serves it. After each
 * test, every screen started through Screen is closed before the backend stops.
 */
package support

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.di3.AppComponent
import app.web.WebViewModel
import backend.BackendReplacement
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import questions.QuestionsCoordinator
import routes.SupportRoutes
import testutil.BookingScreen
import testutil.Screen
import testutil.ShadowMapView

/** The about screen, the questions (help) pages and the support actions. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    private lateinit var backend: BackendReplacement
    /**
     * This is a getter rather than a stored value, because Robolectric gives each test its own
     * Application.
     */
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
    }

    /**
     * Polls through Screen.waitFor. Each call consumes one started Intent and gives null on
     * timeout, which the callers' !! turns into a failure.
     */
    private fun startedIntent(): Intent? = Screen.waitFor { shadowOf(app).nextStartedActivity }

    /** The page the backend replacement serves at [url]. */
    private fun served(url: String): String? =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { if (it.isSuccessful) it.body?.string() else null }

    @Test
    fun aboutOpensThePrivacyPolicyAndTheFeedbackMails() {
        // The support screen's "about" route opens the about screen by its class name
        val activity = Screen.start(AboutActivity::class.java, Intent().setClassName(app, SupportRoutes.routeAbout.className))
        // Each row shows its label
        val labels = listOf(R.id.item1, R.id.item2, R.id.item3).map { row ->
            Screen.waitFor { activity.findViewById<View>(row)!!.findViewById<TextView>(R.id.title)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        }
        assertEquals(listOf("Privacy policy", "App feedback", "Fleet feedback"), labels)
        activity.findViewById<View>(R.id.item1)!!.performClick()
        val privacy = startedIntent()!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // The URL is the failure message, so a mismatch shows it. The prefix ends in "?", so the
        // link must carry a query.
        assertTrue(privacy.dataString, privacy.dataString!!.startsWith(backend.url("legal/privacy?")))
        // served gives null for a non-2xx reply, so the !! fails when the backend lacks the page.
        assertTrue(served(privacy.dataString!!)!!.contains("Privacy policy"))

        // The expected text is built from the repository's version name and build number with the
        // format string rather than fixed, so the check holds for any version.
        val info = component.applicationInfoRepository().getApplicationInfo()
        val version = app.getString(R.string.version_build_number_Format, info.getVersionName(), info.getBuildNumber())
        activity.findViewById<View>(R.id.item2)!!.performClick()
        val appFeedback = startedIntent()!!
        assertEquals(Intent.ACTION_SENDTO, appFeedback.action)
        assertEquals(listOf("feedback@example.com"), appFeedback.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(appFeedback.getStringExtra(Intent.EXTRA_TEXT)!!.contains(version))

        activity.findViewById<View>(R.id.item3)!!.performClick()
        val fleetFeedback = startedIntent()!!
        assertEquals(Intent.ACTION_SENDTO, fleetFeedback.action)
        // This is list equality, so the fleet address must come first and the general one second.
        assertEquals(listOf("fleet-feedback@example.com", "feedback@example.com"), fleetFeedback.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(fleetFeedback.getStringExtra(Intent.EXTRA_TEXT)!!.contains(version))
    }

    @Test
    fun theQuestionsFlowLoadsItsPageIntoTheWebView() {
        val page = backend.url("web/questions")
        // Opened from outside the flow, the coordinator starts the questions activity with the page
        runBlocking { QuestionsCoordinator(component.getContextProvider()).start(WebViewModel.params(page)) }
        val intent = startedIntent()!!
        assertEquals(QuestionsCoordinator.ACTIVITY, intent.component?.className)
        // The screen is started with the coordinator's Intent, so it gets the page that Intent
        // carries.
        val activity = Screen.start(QuestionsFlowActivity::class.java, intent)
        // lastLoadedUrl stays null until the WebView loads something, so waitFor polls until the
        // page is requested.
        val loaded = Screen.waitFor { activity.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } }
        assertEquals(page, loaded)
        assertTrue(served(page)!!.contains("questions"))

        // Back on the first page closes it, and so does the toolbar's button
        activity.onBackPressedDispatcher.onBackPressed()
        // takeIf turns false into null, so waitFor keeps polling. On timeout it gives null and the
        // comparison with true fails.
        assertEquals(true, Screen.waitFor { activity.isFinishing.takeIf { it } })
        val again = Screen.start(QuestionsFlowActivity::class.java, intent)
        // The navigation button is then found as the toolbar's only ImageButton child; single()
        // fails if there are none or several.
        val toolbar = Screen.waitFor { again.findViewById<Toolbar>(R.id.toolbar) }!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        assertEquals(true, Screen.waitFor { again.isFinishing.takeIf { it } })

        // Opened without an address, the page closes at once
        val blank = Screen.start(QuestionsFlowActivity::class.java, Intent().setClassName(app, QuestionsCoordinator.ACTIVITY))
        // This Intent only names the activity and carries no extras, so there is no page address.
        assertEquals(true, Screen.waitFor { blank.isFinishing.takeIf { it } })
    }

    /**
     * Needs the map shadow, because the booking screen shows a map.
     */
    @Test
    @Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
    fun theSideMenuOpensHistorySettingsHelpAndAboutAndCallsTheTaxiCompany() {
        BookingScreen.onboardedUser(backend, "ada@example.com")
        // A dialler to take the call
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.DialActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val booking = BookingScreen.startFromLauncher()

        val screens = listOf(R.string.menu_screen_button_history to HistoryActivity::class.java, R.string.menu_screen_button_settings to SettingsActivity::class.java,
            R.string.menu_screen_button_help to QuestionsFlowActivity::class.java, R.string.menu_screen_button_about to AboutActivity::class.java)
        // fromMenu opens the menu afresh for each item. Screens are started in list order, so
        // index 2 is help.
        val opened = screens.map { (item, screen) -> Screen.start(screen, BookingScreen.fromMenu(booking, app.getString(item))) }
        // Help opens on its page
        val help = opened[2].findViewById<WebView>(R.id.web_view)
        assertEquals(backend.url("web/questions"), Screen.waitFor { help?.let { shadowOf(it).lastLoadedUrl } })

        val dial = BookingScreen.fromMenu(booking, app.getString(R.string.menu_screen_button_call))
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Uri.decode undoes the percent-encoding of the tel URI, so the number compares equal to
        // the raw string resource.
        assertEquals("tel:" + app.getString(R.string.support_phone_number), android.net.Uri.decode(dial.dataString))
    }
}
