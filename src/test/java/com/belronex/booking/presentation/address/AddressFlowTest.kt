/*
 * Walks the address steps of the booking screen against a local backend that holds three
 * addresses, one Stockholm zone and a searchable place, with the device located near Kungsgatan.
 * Tests move the in-memory map, tap Compose nodes found through semantics and type into text
 * fields through their SetText action. They then poll texts, the bottom sheet state, the shown
 * fragments or the stored booking draft. The private helpers find the pickup field (index 0), the
 * destination field (index 1), the "Where to?" button, overlapping views and the nav host's
 * fragments. draft() reads the outcome from the draft store instead of from the screen.
 */
package com.belronex.booking.presentation.address

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import app.di3.AppComponent
import backend.AddressGeography
import backend.BackendBooking
import backend.FavouritePlaces
import com.belronex.booking.presentation.BookingActivity
import com.belronex.booking.presentation.offer.OfferFragment
import com.belronex.passengerapp.PassengerAppApplication
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.sixfiveninetaxis.passengerapp.R
import kotlinx.coroutines.runBlocking
import maprenderer.InMemoryMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Dialogs
import testutil.Screen
import testutil.ShadowMapView

/** The pickup set by moving the map (or its search opened from the map), the destination set on the booking screen's pickup sheet, by search or a favourite chip, and the pickup changed from the offer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class AddressFlowTest {

    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend
    private val account get() = passenger.account

    @Before
    fun fillBackend() {
        backend.state.bookingMap.addAddress("Kungsgatan", "12", "11135", "Stockholm", "SE", 59.3360, 18.0640)
        backend.state.bookingMap.addAddress("Odengatan", "50", "11351", "Stockholm", "SE", 59.3450, 18.0500)
        // Uppsala lies far from the Stockholm zone and gives the no-coverage case.
        backend.state.bookingMap.addAddress("Dragarbrunnsgatan", "1", "75320", "Uppsala", "SE", 59.8586, 17.6389)
        // Odengatan and Kungsgatan lie inside this zone, so both get pickup minutes.
        backend.state.addressGeography.zones += AddressGeography.Zone("Stockholm", 59.3300, 18.0600, 10.0)
        // This is the place the "drottning" searches find.
        backend.state.favouritePlaces.addPlace("Drottninggatan 5, Stockholm", 59.3330, 18.0630)
        // The device sits 0.0001° from Kungsgatan, so the first pickup reads as that address.
        BookingScreen.locateAt(59.3361, 18.0642)
    }

    @Test
    fun draggingTheMapSetsThePickupAtItsCentreWithItsEtaAndOutsideTheZonesSaysThereIsNoCoverage() {
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        val map = InMemoryMap.model(activity.map!!)!!

        // Odengatan is 1.8 km from the zone's car base: 4 minutes at 30 km/h.
        map.dragTo(LatLng(59.3451, 18.0501))
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "Odengatan 50, Stockholm" in it && "4" in it } })

        // Dragged onto Uppsala, about half a degree of latitude north of the zone, the pickup gets
        // an address but no coverage.
        map.dragTo(LatLng(59.8586, 17.6389))
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "Dragarbrunnsgatan 1, Uppsala" in it && "Not available here" in it } })
    }

    @Test
    fun tappingThePickupOnTheMapOpensItsSearch() {
        val activity = BookingScreen.startFromLauncher()
        // The pickup text on the map acts as a button.
        Screen.click(activity, "Kungsgatan 12, Stockholm")
        // The sheet grows to the address step once Compose lays it out.
        val pickup = Screen.waitFor { Screen.layOut(activity); field(activity, 0) }
        // Field 0 is the pickup: it opens filled with the current address and focused for typing.
        assertEquals("Kungsgatan 12, Stockholm", pickup?.config?.getOrNull(SemanticsProperties.EditableText)?.text)
        assertEquals(true, pickup?.config?.getOrNull(SemanticsProperties.Focused))
    }

    @Test
    fun thePickupSheetStandsWhereToApartFromTheFavouritesAndThePickupFieldApartFromTheDestination() {
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Add home" } })
        // Before the step opens, the destination button must sit clear of the favourites summary.
        assertFalse(overlap(activity, R.id.fragment_pickup_address_destination_button, R.id.fragment_pickup_address_summary))

        whereTo(activity)
        // After whereTo, the pickup and destination fields must not overlap.
        assertFalse(overlap(activity, R.id.fragment_pickup_address_pickup, R.id.fragment_pickup_address_destination))
    }

    @Test
    fun aDestinationSearchedByPartOfItsStreetLeadsToTheOffer() {
        // A completed booking to Odengatan makes that address a recent one.
        backend.state.bookings["b1"] = BackendBooking("b1", account.id, "COMPLETED", "2026-12-01T10:00:00Z", "Kungsgatan 12, Stockholm", "Odengatan 50, Stockholm")
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        whereTo(activity)
        // Before any text: the favourites (an empty home slot) and the recent addresses.
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "Add home" in it && "Recent" in it && "Odengatan 50, Stockholm" in it } })

        // A text that matches nothing empties the list.
        type(activity, 1, "zzyx")
        // Neither the Recent header nor the searchable place remains.
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { texts -> texts.none { it == "Recent" || it.startsWith("Drottninggatan") } } })
        // Part of the street name is enough to find the place.
        type(activity, 1, "drottning")
        Screen.click(activity, "Drottninggatan 5, Stockholm")

        // Picking the result stores it as the draft's destination.
        assertEquals("Drottninggatan 5, Stockholm", Screen.waitFor { draft()?.destinationAddress?.description })
    }

    @Test
    fun aSearchFindingNothingKeepsTheStepAndClosingTheStepKeepsThePickupForTheOffer() {
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })
        whereTo(activity)
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "Favourites" in it } })

        // Nothing found: the list empties and, the sheet open, the step keeps both fields
        type(activity, 1, "qwxz")
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "Favourites" !in it } })
        // The sheet stays expanded while the search finds nothing.
        assertNotNull(Screen.waitFor { activity.bottomSheetBehaviour.state.takeIf { it == BottomSheetBehavior.STATE_EXPANDED } })
        // Field 0 keeps the pickup and field 1 keeps the unmatched text.
        assertEquals(listOf("Kungsgatan 12, Stockholm", "qwxz"), (0..1).map { text(activity, it) })

        // Swiped down, the step closes; opened again, it keeps the pickup, so a destination found opens the offer
        activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        // Once closed, the step has no pickup field left.
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { "Favourites" !in it && field(activity, 0) == null } })
        whereTo(activity)
        // Waits until the reopened pickup field is filled, not just present.
        assertEquals("Kungsgatan 12, Stockholm", Screen.waitFor { text(activity, 0)?.takeIf { it.isNotEmpty() } })
        type(activity, 1, "drottning")
        Screen.click(activity, "Drottninggatan 5, Stockholm")
        assertNotNull(Screen.waitFor { shown(activity).filterIsInstance<OfferFragment>().firstOrNull() })
    }

    @Test
    fun aFavouriteChipOnThePickupSheetBecomesTheDestination() {
        // A home favourite, stored as JSON with a description and coordinates, shows as the "Home"
        // chip.
        backend.state.favouritePlaces.of(account) += FavouritePlaces.Favourite("Home", "HOME", JsonObject().apply {
            addProperty("description", "Odengatan 50, Stockholm")
            add("coordinates", JsonObject().apply { addProperty("latitude", 59.3450); addProperty("longitude", 18.0500) })
        })
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.texts(activity).firstOrNull { it == "Kungsgatan 12, Stockholm" } })

        // The chip skips the search step: it sets the destination and the offer opens.
        Screen.click(activity, "Home")

        assertNotNull(Screen.waitFor { shown(activity).filterIsInstance<OfferFragment>().firstOrNull() })
        assertEquals("Odengatan 50, Stockholm", draft()?.destinationAddress?.description)
    }

    @Test
    fun tappingThePickupOnTheMapFromTheOfferChangesItThroughSearch() {
        // openOffer starts the screen already on the offer for this account.
        val activity = BookingScreen.openOffer(backend, account)
        // The map draws the route's markers once an offer is chosen
        Screen.click(activity, "Saloon")
        // Estate is picked from the dialog that the "Saloon" row opens.
        Dialogs.click("Estate")
        val map = InMemoryMap.model(activity.map!!)!!
        // The marker's icon is drawn once laid out: Robolectric draws no frames, so it is laid out here
        val icon = activity.binding.activityBookingPickupMarker
        // The marker is clicked once it appears with the pickup's tag.
        map.click(Screen.waitFor {
            icon.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            icon.layout(0, 0, icon.measuredWidth, icon.measuredHeight)
            map.markers.firstOrNull { it.tag == "PICKUP_MARKER_TAG" }
        }!!)
        // The pickup tap on the offer shows AddressNoCoverageOnOfferErrorFragment.
        assertNotNull(Screen.waitFor { shown(activity).filterIsInstance<AddressNoCoverageOnOfferErrorFragment>().firstOrNull() })

        // The address screen opens on the pickup, its focused field: cleared with its clear button, then searched
        val pickup = Screen.waitFor { Screen.layOut(activity); Screen.nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Focused) == true } }!!
        // Searches depth first: each child is taken if it has a click action, otherwise its own
        // children are searched, so the first clickable node in tree order wins.
        fun clickable(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { child -> child.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: clickable(child) }
        // The first clickable node inside the pickup field is its clear button.
        clickable(pickup)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Field 0, now empty, is the pickup.
        type(activity, 0, "drottning")
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { it == "Drottninggatan 5, Stockholm" } })
        Screen.click(activity, "Drottninggatan 5, Stockholm")

        // Waits until the draft's pickup has become the picked place instead of the earlier
        // Kungsgatan.
        assertEquals("Drottninggatan 5, Stockholm", Screen.waitFor { draft()?.pickupAddress?.description?.takeIf { it.startsWith("Drottning") } })
        // The offer shows again with the new pickup.
        assertNotNull(Screen.waitFor { shown(activity).filterIsInstance<OfferFragment>().firstOrNull() })
    }

    /** Taps the pickup sheet's "Where to?" button (a field that only shows the text). */
    private fun whereTo(activity: BookingActivity) {
        // True when this node or any descendant holds "Where to?" as its editable text.
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == "Where to?" || node.children.any(::shows)
        // The button is the first node that has a click action and shows that text.
        val button = Screen.waitFor { Screen.nodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it) } }
        assertNotNull("no \"Where to?\" among ${Screen.texts(activity)}", button)
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Whether the booking screen's views [first] and [second] overlap on the screen, once both show with a height. */
    private fun overlap(activity: BookingActivity, first: Int, second: Int): Boolean {
        // Lays the screen out on each poll and yields a result only once both views show with a
        // height. Each view's rect is built from getLocationOnScreen plus its width and height.
        val bounds = Screen.waitFor {
            Screen.layOut(activity)
            listOf(first, second).mapNotNull { activity.findViewById<View?>(it)?.takeIf { view -> view.isShown && view.height > 0 } }.takeIf { it.size == 2 }
                ?.map { view -> IntArray(2).also(view::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) } }
        }
        assertNotNull("not both shown", bounds)
        // Rect.intersects needs a strict overlap: (0,0,100,50) and (0,50,100,90) only touch at
        // y=50, so they count as apart.
        return Rect.intersects(bounds!![0], bounds[1])
    }

    /** The [index]th text field that takes typing (a shown field's label is no text field). */
    private fun field(activity: BookingActivity, index: Int): SemanticsNode? =
        Screen.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null }
            .getOrNull(index)

    /**
     * Null when there is no such field.
     */
    private fun text(activity: BookingActivity, index: Int): String? =
        field(activity, index)?.config?.getOrNull(SemanticsProperties.EditableText)?.text

    private fun type(activity: BookingActivity, index: Int, text: String) {
        // Waits for the field, since the step may still be laying out.
        val node = Screen.waitFor { field(activity, index) }
        assertNotNull("no text field $index among ${Screen.texts(activity)}", node)
        // Sets the text through the semantics action, not through key events.
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The fragments the booking screen's nav host shows now. */
    private fun shown(activity: BookingActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    /**
     * Reads the draft from the app component's store. Any result other than Pending gives null,
     * which keeps a waitFor polling.
     */
    private fun draft() = runBlocking {
        val store = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).bookingDraftStore()
        (store.load() as? app.domain.lookup.BookingLookupResult.Pending)?.booking
    }
}
