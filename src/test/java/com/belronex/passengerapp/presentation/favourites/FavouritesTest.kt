/*
 * Exercises an account's favourite places across the add favourite flow, the settings list, the
 * manage flow the settings start when a row is clicked, and the booking screen's pickup sheet.
 * Before each test a fresh backend replacement is started and one account is signed in. Each test
 * then adds favourites through the screens or seeds them directly in the backend. Results are
 * checked against the backend's list for that account, which is re-read on every access. Because
 * the screens write to the backend off the test's thread, checks on that list are wrapped in waits
 * rather than read once.
 */
package com.belronex.passengerapp.presentation.favourites

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import app.navigation.NavigationParams
import backend.BackendReplacement
import backend.BackendState
import backend.FavouritePlaces
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
import com.google.gson.JsonObject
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
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Dialogs
import testutil.Screen
import testutil.ShadowMapView
import testutil.signIn

/** Favourite places, added from the address search, listed in the settings, renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    /**
     * Recreated before each test and stopped after it.
     */
    private lateinit var backend: BackendReplacement
    /**
     * The account signed in during setup; favourites is read for this account.
     */
    private lateinit var account: BackendState.Account
    private val app: PassengerAppApplication get() = RuntimeEnvironment.getApplication() as PassengerAppApplication
    /**
     * A getter, so each read asks the backend state afresh and the polling waits below can see a
     * write the app has just made.
     */
    private val favourites get() = backend.state.favouritePlaces.of(account)

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        // The sign-in happens before any screen starts, so every screen a test opens runs as this
        // account.
        account = backend.signIn(backend.state.accountFor("personal", "ann@example.com", null))
        // The confirm calls search for Harbour and Park and pick these two addresses.
        backend.state.favouritePlaces.addPlace("12 Harbour Street, Helsinki", 60.16, 24.95)
        backend.state.favouritePlaces.addPlace("3 Park Road, Espoo", 60.2, 24.66)
    }

    @After
    fun stopBackend() {
        // Screens close while the backend is still running.
        Screen.closeAll()
        backend.stop()
    }

    /**
     * Opens the add favourite flow as the address search's "add favourite" does (FavouritesFlowImpl: the flow activity
     * with AddFavourite params), picks [address] found by [query] and waits for the confirm step to show its title and
     * the address.
     */
    private fun confirm(type: DomainFavouriteType, query: String, address: String) = Screen.start(
        AddFavouriteFlowActivity::class.java,
        Intent().putExtra("EXTRA_NAVIGATION_PARAMS", NavigationParams.AddFavourite(type))
    ).also { activity ->
        // The search field takes text once the step shows its title
        val title = app.getString(if (type == DomainFavouriteType.HOME) R.string.favourite_add_screen_title_home else R.string.favourite_add_screen_title_custom)
        // The title differs by type: HOME has its own title, and any other type gets the custom
        // one. The field is typed into only after the title shows.
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { title in it } })
        Screen.type(activity, 0, query)
        // Clicking the address text picks that search result.
        Screen.click(activity, address)
        // On failure, the message lists the texts the screen did show.
        assertNotNull("no \"$title\", \"$address\" on ${Screen.viewTexts(activity)}",
            Screen.waitFor { Screen.viewTexts(activity).takeIf { it.containsAll(listOf(title, address)) } })
    }

    /** The confirm step saves from its toolbar. */
    private fun save(activity: Activity) {
        // Looks for a toolbar whose save item exists and is enabled, so the wait ends only once
        // saving is possible.
        val save = Screen.waitFor {
            Screen.views(activity).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(R.id.menu_item_save)?.isEnabled == true }
        }
        assertNotNull("no save on ${Screen.viewTexts(activity)}", save)
        // Runs the save item's action directly through the toolbar's menu.
        save!!.menu.performIdentifierAction(R.id.menu_item_save, 0)
    }

    @Test
    fun addHomeBySearchingItsAddressAndASecondHomeIsRefused() {
        // The first home is saved, and a second home for another address must then be refused
        // while the first remains the only favourite.
        val first = confirm(DomainFavouriteType.HOME, "Harbour", "12 Harbour Street, Helsinki")
        // Home's name shows in the name field
        val home = app.getString(R.string.favourite_display_name_home)
        // For HOME, the name field is filled in with the app's home display name without any
        // typing.
        assertNotNull(Screen.waitFor { Screen.views(first).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == home } })
        save(first)
        // Waits for the save to reach the backend before reading the list.
        Screen.waitFor { favourites.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("HOME" to "12 Harbour Street, Helsinki"), favourites.map { it.type to it.description })
        // A successful save closes the add flow.
        assertEquals(true, Screen.waitFor { first.isFinishing.takeIf { it } })

        val second = confirm(DomainFavouriteType.HOME, "Park", "3 Park Road, Espoo")
        save(second)
        val message = app.getString(R.string.favourite_add_failure_message)
        // The refusal shows as the add failure message on the second confirm screen, and the
        // backend still holds one favourite.
        assertNotNull(Screen.waitFor { Screen.viewTexts(second).takeIf { message in it } })
        assertEquals(1, favourites.size)
    }

    @Test
    fun aCustomFavouriteIsSavedUnderTheNameTyped() {
        val activity = confirm(DomainFavouriteType.CUSTOM, "Harbour", "12 Harbour Street, Helsinki")
        // On the custom step, the first shown text field is the name.
        Screen.views(activity).filterIsInstance<EditText>().first { it.isShown }.setText("Climbing wall")
        save(activity)
        Screen.waitFor { favourites.takeIf { it.isNotEmpty() } }
        // A custom favourite keeps the typed name, and its type is stored as the string CUSTOM.
        assertEquals(listOf(Triple("Climbing wall", "CUSTOM", "12 Harbour Street, Helsinki")), favourites.map { Triple(it.name, it.type, it.description) })
        assertEquals(true, Screen.waitFor { activity.isFinishing.takeIf { it } })
    }

    /**
     * Adds directly to the account's backend list, bypassing the app, so the screens under test
     * find it already there. The address goes in as the description property of a JSON object.
     */
    private fun keep(name: String, type: String, description: String) =
        favourites.add(FavouritePlaces.Favourite(name, type, JsonObject().apply { addProperty("description", description) }))

    /** Opens the settings as the side menu's settings entry does (DefaultSettingsFlowImpl: the settings activity, no params). */
    private fun settings() = Screen.start(SettingsActivity::class.java)

    @Test
    fun theSettingsListTheAccountsFavourites() {
        keep("Home", "HOME", "12 Harbour Street, Helsinki")
        keep("Gym", "CUSTOM", "3 Park Road, Espoo")
        val activity = settings()
        val shown = Screen.waitFor { Screen.viewTexts(activity).takeIf { "Gym" in it } }
        // Each favourite shows its name followed by its address, in the order the backend holds
        // them.
        assertEquals(listOf("Home", "12 Harbour Street, Helsinki", "Gym", "3 Park Road, Espoo"), shown?.take(4))
    }

    /** Clicks the shown view that shows [text] (or the row holding it). */
    private fun clickView(activity: Activity, text: String) {
        // Matches the text ignoring case, and only among shown views, so a hidden view with the
        // same text is never picked.
        val view = Screen.waitFor { Screen.views(activity).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().equals(text, true) } }
        assertNotNull("no \"$text\" among ${Screen.viewTexts(activity)}", view)
        var target: View = view!!
        // Climbs from the text to its nearest clickable ancestor, stopping at the root; this lets
        // a click on a row's label reach the row.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** Starts the screen the app asked for last, with the intent it asked with. */
    private fun next(): Activity {
        // Takes the next start recorded by the application's shadow. The class check fails the
        // test if the click opened some other screen.
        val intent = Screen.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ManageFavouritesFlowActivity::class.java.name, intent?.component?.className)
        // The shadow only records the start, so the test runs the activity itself with that
        // intent.
        return Screen.start(ManageFavouritesFlowActivity::class.java, intent)
    }

    @Test
    fun renameOneFavouriteAndDeleteAnother() {
        keep("Gym", "CUSTOM", "3 Park Road, Espoo")
        keep("Pool", "CUSTOM", "8 Lake Road, Vantaa")
        val settings = settings()
        clickView(settings, "Gym")
        val edit = next()
        // The edit screen shows the favourite's name, and the name error only for a name too long
        val name = Screen.waitFor { Screen.views(edit).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == "Gym" } }
        assertNotNull("no name \"Gym\" among ${Screen.viewTexts(edit)}", name)
        // Idles the main looper so pending work has run before checking that the unchanged name
        // shows no error.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(name!!.error)
        // 31 characters is one past the limit of 30 that the error text is formatted with.
        name.setText("x".repeat(31))
        assertEquals(app.getString(R.string.favourite_detail_screen_name_error, "30"), Screen.waitFor { name.error }?.toString())
        name.setText("Climbing gym")
        // The looper idles again so the error for the long name is cleared before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(name.error)
        clickView(edit, app.getString(R.string.button_save_default))
        Screen.waitFor { favourites.takeIf { list -> list.any { it.name == "Climbing gym" } } }
        // The renamed favourite keeps its place in the list.
        assertEquals(listOf("Climbing gym", "Pool"), favourites.map { it.name })
        // After saving, the edit screen stays open and still offers delete.
        assertNotNull(Screen.waitFor { Screen.viewTexts(edit).takeIf { app.getString(R.string.favourite_edit_screen_delete) in it } })

        // The settings activity is still running, so the second favourite opens from it.
        clickView(settings, "Pool")
        val delete = next()
        clickView(delete, app.getString(R.string.favourite_edit_screen_delete))
        // Deleting asks first
        assertEquals(2, favourites.size)
        clickView(delete, app.getString(R.string.dialog_button_yes))
        Screen.waitFor { favourites.takeIf { it.size == 1 } }
        // Only the renamed favourite remains, and its address is unchanged.
        assertEquals(listOf("Climbing gym" to "3 Park Road, Espoo"), favourites.map { it.name to it.description })
        assertEquals(true, Screen.waitFor { delete.isFinishing.takeIf { it } })
    }

    @Test
    fun homeOpenedFromTheSettingsShowsItsNameAndIsSavedAgain() {
        keep("Home", "HOME", "12 Harbour Street, Helsinki")
        val settings = settings()
        clickView(settings, "Home")
        val edit = next()
        assertNotNull(Screen.waitFor { Screen.views(edit).filterIsInstance<EditText>().firstOrNull { it.isShown && it.text.toString() == "Home" } })
        clickView(edit, app.getString(R.string.button_save_default))
        // Saved under the name the app gives a home, not refused as a second home
        val saved = Screen.waitFor { favourites.takeIf { list -> list.none { it.name == "Home" } } }
        assertEquals(listOf(Triple("HOME", "HOME", "12 Harbour Street, Helsinki")), saved?.map { Triple(it.name, it.type, it.description) })
    }

    /** On the booking screen's pickup sheet a favourite's menu opens its actions; delete asks first, then the backend drops it. */
    @Test
    @Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
    fun theFavouriteMenuOnThePickupSheetDeletesAfterConfirming() {
        // The same email as the account signed in during setup, set up as an onboarded user for
        // the booking screen.
        BookingScreen.onboardedUser(backend, "ann@example.com")
        keep("Gym", "CUSTOM", "3 Park Road, Espoo")
        // The location is set to the Harbour Street coordinates before the booking screen starts.
        BookingScreen.locateAt(60.16, 24.95)
        val activity = BookingScreen.startFromLauncher()
        // True when the node or any of its descendants carries the text, so a row matches by its
        // whole subtree.
        fun shows(node: SemanticsNode, text: String): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { shows(it, text) }
        val menu = Screen.waitFor {
            // The menu is the enabled, clickable node that does not itself show Gym but whose
            // clickable parent row does. The row opens the favourite, while this child opens its
            // actions.
            Screen.nodes(activity).firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Disabled) == null &&
                    !shows(node, "Gym") && node.parent?.let { row -> row.config.getOrNull(SemanticsActions.OnClick) != null && shows(row, "Gym") } == true
            }
        }
        assertNotNull("no menu beside \"Gym\" among ${Screen.texts(activity)}", menu)
        // Invokes the semantics click action directly, without a touch event.
        menu!!.config[SemanticsActions.OnClick].action!!.invoke()
        Dialogs.click(app.getString(R.string.delete_label))
        // Choosing delete does not yet remove the favourite; the confirmation must be answered
        // first.
        assertEquals(1, favourites.size)
        clickView(activity, app.getString(R.string.dialog_button_yes))
        // The count is waited for until it reaches zero, since the deletion reaches the backend
        // after the click returns.
        assertEquals(0, Screen.waitFor { favourites.size.takeIf { it == 0 } })
        // The sheet's favourites follow the deletion
        assertNotNull("\"Gym\" still among ${Screen.texts(activity)}", Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).takeIf { "Gym" !in it } })
    }
}
