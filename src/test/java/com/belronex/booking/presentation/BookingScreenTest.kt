package com.belronex.booking.presentation

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.account.AccountType
import app.di3.AppComponent
import backend.BackendReplacement
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.sixfiveninetaxis.passengerapp.R
import maprenderer.InMemoryMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.Screen
import testutil.ShadowMapView
import testutil.signIn

/** J10, J11, J16, J17: the booking screen as a signed-in user starts it, the map, the cars around and the side menu. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class BookingScreenTest {

    private lateinit var backend: BackendReplacement

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        val account = backend.state.accountFor("personal", "ada@example.com", null)
        account.firstName = "Ada"; account.lastName = "Berg"; account.email = "ada@example.com"; account.emailVerified = true
        backend.signIn(account)
        val preferences = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).getPreferenceStore()
        preferences.putBoolean("HAS_SEEN_TC_ONBOARDING", true)
        preferences.putBoolean("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", true)
        backend.state.bookingMap.addAddress("Kungsgatan", "12", "11135", "Stockholm", "SE", 59.3360, 18.0640)
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    /** Starts the app (its launcher) and the booking screen the launcher sends the onboarded user to. */
    private fun startFromLauncher(): BookingActivity {
        Screen.start(LauncherActivity::class.java)
        val next = Screen.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(BookingActivity::class.java.name, next?.component?.className)
        return Screen.start(BookingActivity::class.java, next)
    }

    /** The device is at the given point, with the location permission granted. */
    private fun locateAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis()
        })
    }

    @Test
    fun theMapShowsMyLocationsAddressAndTheCarsAroundIt() {
        locateAt(59.3361, 18.0642)
        backend.state.bookingMap.placeVehicle("d1", 59.3370, 18.0650)
        backend.state.bookingMap.placeVehicle("d2", 57.7000, 11.9700)
        val activity = startFromLauncher()

        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        val map = InMemoryMap.model(activity.map!!)!!
        val cars = Screen.waitFor { map.markers.filter { it.tag.toString().startsWith("d") }.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf(59.3370 to 18.0650), cars.map { it.position.latitude to it.position.longitude })
    }

    @Test
    fun theMenuButtonOpensTheSideMenuWhoseProfileItemOpensTheProfile() {
        val activity = startFromLauncher()
        val description = activity.getString(R.string.menu_button_accessibility)
        val button = Screen.waitFor {
            Screen.nodes(activity).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                        node.children.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }).contains(description)
            }
        }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(true, Screen.waitFor { activity.menuViewModel.menuOpen.value?.takeIf { it } })

        Screen.click(activity, "View profile")
        val started = Screen.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals("com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity", started?.component?.className)
    }

    @Test
    fun changeAccountOpensTheSwitchSheetWhoseButtonSwitchesToTheCurrentAccountAndClosesTheMenu() {
        val activity = startFromLauncher()
        Screen.click(activity, "Change account")
        val sheet = Screen.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<menu2.SwitchAccountBottomSheet>().firstOrNull()?.view }
        assertNotNull(sheet)

        sheet!!.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        assertEquals(AccountType.PERSONAL, Screen.waitFor { activity.menuViewModel.accountSwitchedEvent.value?.peekContent()?.type })
        assertEquals(false, Screen.waitFor { activity.menuViewModel.menuOpen.value?.takeIf { !it } })
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<menu2.SwitchAccountBottomSheet>())
    }
}
