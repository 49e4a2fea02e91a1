package com.belronex.booking.presentation

import app.account.AccountType
import com.sixfiveninetaxis.passengerapp.R
import maprenderer.InMemoryMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Screen
import testutil.ShadowMapView

/** J10, J11, J16, J17: the booking screen as a signed-in user starts it, the map, the cars around and the side menu. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class BookingScreenTest {

    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend

    @Before
    fun fillBackend() {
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
        val cars = Screen.waitFor { map.markers.filter { it.tag.toString().startsWith("d") }.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf(59.3370 to 18.0650), cars.map { it.position.latitude to it.position.longitude })
    }

    @Test
    fun withTheLocationPermissionRefusedTheSheetAsksToMoveTheMap() {
        val activity = BookingScreen.startFromLauncher()
        val message = activity.getString(R.string.pickup_location_unavailable_message)
        // The sheet's banner is a view in the side menu's Compose drawer: it shows once Compose lays it out.
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.viewTexts(activity).firstOrNull { it == message } })
    }

    @Test
    fun theMenuButtonOpensTheSideMenuWhoseProfileItemOpensTheProfile() {
        val activity = BookingScreen.startFromLauncher()
        val started = BookingScreen.fromMenu(activity, "View profile")
        assertEquals("com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity", started?.component?.className)
    }

    @Test
    fun changeAccountOpensTheSwitchSheetWhoseButtonSwitchesToTheCurrentAccountAndClosesTheMenu() {
        val activity = BookingScreen.startFromLauncher()
        Screen.click(activity, "Change account")
        val sheet = Screen.waitFor { activity.supportFragmentManager.fragments.filterIsInstance<menu2.SwitchAccountBottomSheet>().firstOrNull()?.view }
        assertNotNull(sheet)

        sheet!!.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        assertEquals(AccountType.PERSONAL, Screen.waitFor { activity.menuViewModel.accountSwitchedEvent.value?.peekContent()?.type })
        assertEquals(false, Screen.waitFor { activity.menuViewModel.menuOpen.value?.takeIf { !it } })
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<menu2.SwitchAccountBottomSheet>())
    }
}
