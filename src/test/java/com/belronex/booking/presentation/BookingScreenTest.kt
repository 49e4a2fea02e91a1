/*
 * Starts the booking screen from the launcher as the rule's signed-in passenger against a local
 * backend, with the map view shadowed so markers can be read from an in-memory model. Each test
 * first seeds backend state or the device location. It then polls the screen's texts, views, map
 * markers or fragments until the expected result shows. The account tests follow the side menu's
 * switch sheet through to the stored session. For the business account this includes a sign-in
 * page whose redirect is fetched over HTTP and fed back as the activity result.
 */
package com.belronex.booking.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.account.AccountType
import app.storage.SessionTokenStorage
import backend.AddressGeography
import com.sixfiveninetaxis.passengerapp.R
import maprenderer.InMemoryMap
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Dialogs
import testutil.Screen
import testutil.ShadowMapView
import java.time.Duration

/** The booking screen as a signed-in user starts it, the map, the cars around and the side menu with its account switch. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class BookingScreenTest {

    /**
     * The rule supplies the backend and the signed-in account for each test.
     */
    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend

    @Before
    fun fillBackend() {
        // A located point near this address resolves to it.
        backend.state.bookingMap.addAddress("Kungsgatan", "12", "11135", "Stockholm", "SE", 59.3360, 18.0640)
    }

    @Test
    fun theMapShowsMyLocationsAddressAndTheCarsAroundIt() {
        BookingScreen.locateAt(59.3361, 18.0642)
        backend.state.bookingMap.placeVehicle("d1", 59.3370, 18.0650)
        backend.state.bookingMap.placeVehicle("d2", 57.7000, 11.9700)
        val activity = BookingScreen.startFromLauncher()

        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        val map = InMemoryMap.model(activity.map!!)!!
        // Car markers are told apart by tags starting with d, the vehicle ids placed above; the
        // wait ends once any are present.
        val cars = Screen.waitFor { map.markers.filter { it.tag.toString().startsWith("d") }.takeIf { it.isNotEmpty() } }!!
        // Only d1, near the located point, is drawn, and d2 far away is not.
        assertEquals(listOf(59.3370 to 18.0650), cars.map { it.position.latitude to it.position.longitude })
    }

    @Test
    fun aPickupWhoseMinutesAreFetchedShowsNoError() {
        // A zone centred near Kungsgatan makes pickup minutes available there.
        backend.state.addressGeography.zones += AddressGeography.Zone("Stockholm", 59.3300, 18.0600, 10.0)
        BookingScreen.locateAt(59.3361, 18.0642)
        val activity = BookingScreen.startFromLauncher()
        // 0.7 km from the zone's car base: 2 minutes
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "Kungsgatan 12, Stockholm" in it && "2" in it } })

        // The minutes' fetches end within the next seconds (an error would show for 1.5 s): no error shows
        val message = activity.getString(R.string.pickup_vehicles_unavailable_message)
        // Ten rounds each advance the looper 100 ms and sleep 200 ms, laying the views out again
        // and checking every round that the message is absent.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Screen.layOut(activity)
            assertFalse(message in Screen.viewTexts(activity))
            Thread.sleep(200)
        }
    }

    @Test
    fun withTheLocationPermissionRefusedTheSheetAsksToMoveTheMap() {
        // No location is set here, so the screen starts without one.
        val activity = BookingScreen.startFromLauncher()
        val message = activity.getString(R.string.pickup_location_unavailable_message)
        // The sheet's banner is a view in the side menu's Compose drawer: it shows once Compose lays it out.
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.viewTexts(activity).firstOrNull { it == message } })
    }

    @Test
    fun theMenuButtonOpensTheSideMenuWhoseProfileItemOpensTheProfile() {
        val activity = BookingScreen.startFromLauncher()
        // Returns the intent that tapping the menu item started.
        val started = BookingScreen.fromMenu(activity, "View profile")
        assertEquals("com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity", started?.component?.className)
    }

    @Test
    fun changeAccountOpensTheSwitchSheetWhoseButtonSwitchesToTheCurrentAccountAndClosesTheMenu() {
        val activity = BookingScreen.startFromLauncher()
        Screen.click(activity, "Change account")
        // The sheet counts as open once its fragment has a view.
        val sheet = Screen.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<menu2.SwitchAccountBottomSheet>().firstOrNull()?.view }
        assertNotNull(sheet)

        // The sheet's button, found by close_button, switches to the current personal account.
        sheet!!.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        assertEquals(AccountType.PERSONAL, Screen.waitFor { activity.menuViewModel.accountSwitchedEvent.value?.peekContent()?.type })
        // Waits until menuOpen turns false, meaning the menu has closed.
        assertEquals(false, Screen.waitFor { activity.menuViewModel.menuOpen.value?.takeIf { !it } })
        // The sheet's fragment is gone as well.
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<menu2.SwitchAccountBottomSheet>())
    }

    @Test
    fun withABusinessAccountTooTheSwitchSheetListsItAndPickingItSignsItInForTheMenuAndTheAppsCalls() {
        // Ada's second account: a business one in her company, "example"
        backend.state.corporations += "example"
        // The same email gets a second, business account in the corporation added above.
        val business = backend.state.accountFor("business", "ada@example.com", "example")
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "View profile" } })
        Screen.click(activity, "Change account")
        Dialogs.click("example")

        // It signs in on the sign-in page (request code 444; the location permission is asked too), where Ada gives her
        // login; the browser follows the page's redirect back
        val signInPage = Screen.waitFor { generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.requestCode == 444 } }!!
        assertEquals("business", signInPage.intent.data?.getQueryParameter("account_type"))
        // The login is passed on the page's URL as login_hint.
        val page = signInPage.intent.data!!.buildUpon().appendQueryParameter("login_hint", "ada@example.com").build()
        // Redirects are not followed, so the Location header can be read and handed back to the
        // app as the browser's result.
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        val redirect = browser.newCall(Request.Builder().url(page.toString()).build()).execute().use { it.header("Location") }
        shadowOf(activity).receiveResult(signInPage.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(redirect)))

        // The menu shows the business account, and the app's calls carry its session
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Business profile" } })
        // The stored access token must map to the business account on the backend.
        assertEquals(business.id, backend.state.accountForAccessToken(SessionTokenStorage(activity).load()!!.accessToken)?.id)
    }
}
