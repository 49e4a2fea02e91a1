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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import app.di.modules.ViewModelModule
import app.di2.ProvideFavouriteActionsModule
import app.di3.AppComponent
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.lang.reflect.Proxy
import navigation.OfferFlowController
import android.view.View
import android.widget.EditText
import android.widget.TextView
import testutil.Screen
import testutil.signIn

/** J49-J51: favourite places, added from the address search, listed in the settings, renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    private lateinit var backend: BackendReplacement
    private lateinit var account: BackendState.Account
    private val app: PassengerAppApplication get() = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val favourites get() = backend.state.favouritePlaces.of(account)

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        account = backend.signIn(backend.state.accountFor("personal", "ann@example.com", null))
        backend.state.favouritePlaces.addPlace("12 Harbour Street, Helsinki", 60.16, 24.95)
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    /** Opens the add favourite flow as the address search's "add favourite" does (FavouritesFlowImpl: the flow activity with AddFavourite params). */
    private fun addFavourite(type: DomainFavouriteType) = Screen.start(
        AddFavouriteFlowActivity::class.java,
        Intent().putExtra("EXTRA_NAVIGATION_PARAMS", NavigationParams.AddFavourite(type))
    ).also { activity ->
        // The search field takes text once the step shows its title
        val title = app.getString(if (type == DomainFavouriteType.HOME) R.string.favourite_add_screen_title_home else R.string.favourite_add_screen_title_custom)
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { title in it } })
        Screen.type(activity, 0, "Harbour")
        Screen.click(activity, "12 Harbour Street, Helsinki")
        // The confirm step saves from its toolbar
        val save = Screen.waitFor {
            Screen.views(activity).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(R.id.menu_item_save)?.isEnabled == true }
        }
        assertNotNull("no save on ${Screen.viewTexts(activity)}", save)
        save!!.menu.performIdentifierAction(R.id.menu_item_save, 0)
    }

    @Test
    fun addHomeBySearchingItsAddressAndASecondHomeIsRefused() {
        val first = addFavourite(DomainFavouriteType.HOME)
        Screen.waitFor { favourites.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("HOME" to "12 Harbour Street, Helsinki"), favourites.map { it.type to it.description })
        assertEquals(true, Screen.waitFor { first.isFinishing.takeIf { it } })

        val second = addFavourite(DomainFavouriteType.HOME)
        val message = app.getString(R.string.favourite_add_failure_message)
        assertNotNull(Screen.waitFor { Screen.viewTexts(second).takeIf { message in it } })
        assertEquals(1, favourites.size)
    }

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
        assertEquals(listOf("Home", "12 Harbour Street, Helsinki", "Gym", "3 Park Road, Espoo"), shown?.take(4))
    }

    /** Clicks the shown view that shows [text] (or the row holding it). */
    private fun clickView(activity: Activity, text: String) {
        val view = Screen.waitFor { Screen.views(activity).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().equals(text, true) } }
        assertNotNull("no \"$text\" among ${Screen.viewTexts(activity)}", view)
        var target: View = view!!
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /** Starts the screen the app asked for last, with the intent it asked with. */
    private fun next(): Activity {
        val intent = Screen.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ManageFavouritesFlowActivity::class.java.name, intent?.component?.className)
        return Screen.start(ManageFavouritesFlowActivity::class.java, intent)
    }

    @Test
    fun renameOneFavouriteAndDeleteAnother() {
        keep("Gym", "CUSTOM", "3 Park Road, Espoo")
        keep("Pool", "CUSTOM", "8 Lake Road, Vantaa")
        val settings = settings()
        clickView(settings, "Gym")
        val edit = next()
        val name = Screen.waitFor { Screen.views(edit).filterIsInstance<EditText>().firstOrNull { it.isShown } }
        name!!.setText("Climbing gym")
        clickView(edit, app.getString(R.string.button_save_default))
        Screen.waitFor { favourites.takeIf { list -> list.any { it.name == "Climbing gym" } } }
        assertEquals(listOf("Climbing gym", "Pool"), favourites.map { it.name })
        assertNotNull(Screen.waitFor { Screen.viewTexts(edit).takeIf { app.getString(R.string.favourite_edit_screen_delete) in it } })

        clickView(settings, "Pool")
        val delete = next()
        clickView(delete, app.getString(R.string.favourite_edit_screen_delete))
        // Deleting asks first
        assertEquals(2, favourites.size)
        clickView(delete, app.getString(R.string.dialog_button_yes))
        Screen.waitFor { favourites.takeIf { it.size == 1 } }
        assertEquals(listOf("Climbing gym" to "3 Park Road, Espoo"), favourites.map { it.name to it.description })
        assertEquals(true, Screen.waitFor { delete.isFinishing.takeIf { it } })
    }

    /**
     * J52, the part that runs without the booking screen (BookingActivity, whose sheet fragment and
     * coordinator do not compile yet): the favourite actions sheet's view model as
     * ProvideFavouriteActionsModule builds it, over the booking navigation it is given.
     */
    @Test
    fun theFavouriteActionsSheetEditsAndDeletesAfterConfirming() {
        keep("Gym", "CUSTOM", "3 Park Road, Espoo")
        val asked = mutableListOf<String>()
        val booking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OfferFlowController::class.java)) { _, method, args ->
            asked += method.name + args.orEmpty().joinToString(prefix = "(", postfix = ")"); null
        } as OfferFlowController
        val component = app.generatedComponent() as AppComponent
        val sheet = ProvideFavouriteActionsModule.provide(ViewModelModule(), app, booking, component.favouritesRepository(), component.trackAnalyticsEventUseCase())
        val gym = DomainFavourite("Gym", DomainFavouriteType.CUSTOM, DomainAddress("3 Park Road, Espoo"))
        sheet.selectedFavourite = gym
        val (edit, delete) = sheet.actions()
        edit.onClick!!()
        assertEquals(listOf("goToAlreVel(${NavigationParams.AlreVel(gym)})", "onFavouriteActionsDismissed()"), asked)
        delete.onClick!!()
        val confirmation = Screen.waitFor { sheet.dialogEvent.value }?.getContentIfNotHandled()
        assertEquals(1, favourites.size)
        confirmation!!.positiveAction!!()
        Screen.waitFor { favourites.takeIf { it.isEmpty() } }
        assertEquals(0, favourites.size)
        assertEquals("onFavouriteActionsDismissed()", Screen.waitFor { asked.getOrNull(2) })
    }
}
