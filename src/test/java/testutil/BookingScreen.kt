package testutil

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sixfiveninetaxis.passengerapp.R
import app.di3.AppComponent
import androidx.fragment.app.Fragment
import backend.AddressGeography
import backend.BackendReplacement
import backend.FavouritePlaces
import cardservice.CardService
import com.belronex.booking.presentation.offer.OfferFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertNotNull
import backend.BackendState
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The booking screen as the app reaches it. A test class that starts it needs
 * `@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])`.
 */
object BookingScreen {

    /**
     * A booking-screen test's backend replacement, with ada@example.com signed in and onboarded ([account]); after
     * the test the screens are closed, the backend is stopped and the card service's stand-in is reset.
     */
    class Passenger : ExternalResource() {
        lateinit var backend: BackendReplacement
        lateinit var account: BackendState.Account

        override fun before() {
            backend = BackendReplacement.start()
            account = onboardedUser(backend, "ada@example.com")
        }

        override fun after() {
            Screen.closeAll()
            backend.stop()
            CardService.reset()
        }
    }

    /**
     * Signs [login]'s personal account (its business account in [corporation], when given) in with its names and e-mail
     * set and onboarding seen, so the launcher goes to the booking screen.
     */
    fun onboardedUser(backend: BackendReplacement, login: String, corporation: String? = null): BackendState.Account {
        val account = backend.state.accountFor(if (corporation == null) "personal" else "business", login, corporation)
        account.firstName = "Ada"; account.lastName = "Berg"; account.email = login; account.emailVerified = true
        backend.signIn(account)
        val preferences = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).getPreferenceStore()
        preferences.putBoolean("HAS_SEEN_TC_ONBOARDING", true)
        preferences.putBoolean("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", true)
        return account
    }

    /** Starts the app (its launcher) and the booking screen the launcher sends the onboarded user to. */
    fun startFromLauncher(): BookingActivity {
        Screen.start(LauncherActivity::class.java)
        val next = Screen.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(BookingActivity::class.java.name, next?.component?.className)
        return Screen.start(BookingActivity::class.java, next)
    }

    /** The device is at the given point, with the location permission granted. */
    fun locateAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis()
        })
    }

    /**
     * Starts the booking screen at "Kungsgatan 12, Stockholm" with the favourite "Home" (Odengatan 50) and taps its
     * chip on the pickup sheet, which makes it the destination and opens the offer.
     */
    fun openOffer(backend: BackendReplacement, account: BackendState.Account): BookingActivity {
        backend.state.bookingMap.addAddress("Kungsgatan", "12", "11135", "Stockholm", "SE", 59.3360, 18.0640)
        backend.state.addressGeography.zones += AddressGeography.Zone("Stockholm", 59.3300, 18.0600, 10.0)
        backend.state.favouritePlaces.of(account) += FavouritePlaces.Favourite("Home", "HOME", JsonObject().apply {
            addProperty("description", "Odengatan 50, Stockholm")
            add("coordinates", JsonObject().apply { addProperty("latitude", 59.3450); addProperty("longitude", 18.0500) })
        })
        locateAt(59.3361, 18.0642)
        val activity = startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        Screen.click(activity, "Home")
        val offer = Screen.waitFor { shown(activity).filterIsInstance<OfferFragment>().firstOrNull() }
        // Its offers, coupon and kept payment method loaded (a choice made before would be overwritten)
        assertNotNull(Screen.waitFor { offer?.viewModel?.offerLoadingJob()?.isCompleted?.takeIf { it } })
        return activity
    }

    /** The fragments the booking screen's nav host shows now. */
    fun shown(activity: BookingActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    /** Opens the side menu with its button and taps the item (or the profile header) showing [text]; gives the Intent of the screen it starts. */
    fun fromMenu(activity: BookingActivity, text: String): Intent {
        tap(activity, activity.getString(R.string.menu_button_accessibility))
        assertEquals(true, Screen.waitFor { activity.menuViewModel.menuOpen.value?.takeIf { it } })
        Screen.click(activity, text)
        return Screen.waitFor { shadowOf(activity).nextStartedActivity }!!
    }

    /** Taps the clickable node (a chip or icon button) whose content description, or its children's, holds [description]. */
    fun tap(activity: BookingActivity, description: String) {
        val node = Screen.waitFor {
            Screen.nodes(activity).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                        node.children.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }).contains(description)
            }
        }
        assertNotNull("nothing to tap described \"$description\" among ${Screen.texts(activity)}", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
