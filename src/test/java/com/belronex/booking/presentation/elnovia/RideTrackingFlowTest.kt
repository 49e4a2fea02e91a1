package com.belronex.booking.presentation.elnovia

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.databinding.DataBindingUtil
import app.booking.databinding.TextPairBinding
import backend.BackendBooking
import backend.BackendReplacement
import backend.BackendState
import backend.RideRoutes
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment
import maprenderer.InMemoryMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Screen
import testutil.ShadowMapView
import com.sixfiveninetaxis.passengerapp.booking.R as BookingR

/**
 * J34, J36, J37: the passenger's ride in progress. The booking screen, started from the launcher, finds
 * the active booking on the backend and opens its tracking; the backend replacement moves the ride on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class RideTrackingFlowTest {

    private lateinit var backend: BackendReplacement
    private lateinit var account: BackendState.Account
    private lateinit var rides: RideRoutes

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        account = BookingScreen.onboardedUser(backend, "ada@example.com")
        rides = RideRoutes(backend.state)
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    @Test
    fun j34_theAssigningScreenShowsUntilTheBackendAssignsADriver() {
        val ride = rides.book(account.id, PICKUP, "Arlanda")
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Looking for a taxi")

        rides.assignDriver(ride.id, "Erik Driver", PHONE, "Volvo V90", "ABC123", 59.3370, 18.0650)
        waitForText(activity, "Erik Driver")
    }

    @Test
    fun j36_theDriverOnTheWayShowsTheirNameVehicleAndPosition() {
        driverOnTheWay()
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Erik Driver")
        assertTrue(Screen.texts(activity).toString(), Screen.texts(activity).any { "Volvo V90" in it })

        val map = InMemoryMap.model(activity.map!!)!!
        val driver = Screen.waitFor { map.markers.firstOrNull { it.tag == "DRIVER_MARKER_TAG" } }
        assertEquals(59.3370 to 18.0650, driver!!.position.latitude to driver.position.longitude)
    }

    @Test
    fun j37_callingTheDriverDialsTheirNumber() {
        val app = RuntimeEnvironment.getApplication()
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.DialActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        driverOnTheWay()
        val activity = BookingScreen.startFromLauncher()
        waitForText(activity, "Erik Driver")

        Screen.click(activity, "Call driver")
        val sheet = Screen.waitFor { childFragments(activity).filterIsInstance<ElnoViaCallBottomSheetFragment>().firstOrNull()?.view }!!
        val callDriver = Screen.waitFor { DataBindingUtil.getBinding<TextPairBinding>(sheet)?.titleView?.takeIf { it.text.isNotEmpty() } }!!
        callDriver.performClick()
        val dial = Screen.waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel:$PHONE", dial?.dataString?.let { android.net.Uri.decode(it) })
    }

    private fun driverOnTheWay(): BackendBooking = rides.book(account.id, PICKUP, "Arlanda").also {
        rides.assignDriver(it.id, "Erik Driver", PHONE, "Volvo V90", "ABC123", 59.3370, 18.0650)
    }

    private fun waitForText(activity: Activity, text: String) {
        assertNotNull("\"$text\" not among ${Screen.texts(activity)}", Screen.waitFor { Screen.texts(activity).firstOrNull { text in it } })
    }

    private fun childFragments(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(BookingR.id.activity_booking_nav_host)!!.childFragmentManager.fragments

    private companion object {
        const val PICKUP = "Kungsgatan 12, Stockholm"
        const val PHONE = "+46700000001"
    }
}
