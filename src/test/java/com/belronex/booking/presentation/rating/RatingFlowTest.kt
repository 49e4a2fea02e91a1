/*
 * Robolectric tests rate rides through a Compose rating screen and check the rating that reaches
 * the backend's tipsAndRatings store. The @Before step seeds one completed booking "b1", which the
 * pickup sheet's banner offers for rating. openRating and stars find the screen through Compose
 * semantics nodes, and rate clicks a star by invoking its OnClick action directly before typing a
 * comment and pressing Submit. One test drives a live ride through RideRoutes on the same backend
 * state, so the app sees each status change. Another follows a five-star rating into the store
 * prompt and checks the intent it starts.
 */
package com.belronex.booking.presentation.rating

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendBooking
import backend.RideRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.BookingScreen
import testutil.Dialogs
import testutil.Screen
import testutil.ShadowMapView

/**
 * The latest past ride rated from the pickup sheet's rating banner, and the store prompt
 * after a good rating; a ride followed to its end rated on its own rating screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class RatingFlowTest {

    @get:Rule val passenger = BookingScreen.Passenger()
    private val backend get() = passenger.backend
    private val account get() = passenger.account

    @Before
    fun fillBackend() {
        // This is the account's only past booking, so it is the "latest trip" and ratings for it
        // are keyed by "b1".
        backend.state.bookings["b1"] = BackendBooking("b1", account.id, "COMPLETED", "2026-12-15T10:00:00+01:00", "Main Street 1", "Station")
    }

    /** The rating screen of the latest trip, opened from the pickup sheet's banner. */
    private fun openRating(): Activity {
        val activity = BookingScreen.startFromLauncher()
        Screen.click(activity, "Rate your latest trip")
        // Five star nodes mark that the rating bar has rendered.
        assertNotNull(Screen.waitFor { stars(activity).takeIf { it.size == 5 } })
        return activity
    }

    /** The rating bar's stars (clickable icons without a description). */
    private fun stars(activity: Activity) = Screen.nodes(activity).filter {
        // Stars are the nodes that are clickable and whose content description is a list holding
        // one empty string; clickable nodes with a real description are left out.
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")
    }

    private fun rate(activity: Activity, stars: Int, comment: String) {
        // Stars are indexed from 0, so a rating of 4 invokes the OnClick of the node at index 3.
        stars(activity)[stars - 1].config[SemanticsActions.OnClick].action!!.invoke()
        Screen.type(activity, 0, comment)
        Screen.click(activity, "Submit")
    }

    @Test
    fun fourStarsAndACommentAreSentForTheLatestTripAndWithoutAStarNothingCanBeSent() {
        val activity = openRating()
        Screen.type(activity, 0, "No stars")
        // Typing a comment alone must leave Submit disabled; the wait gives the screen time to
        // update before the assertion.
        Screen.waitFor { Screen.isEnabled(activity, "Submit")?.let { !it } }
        assertEquals(false, Screen.isEnabled(activity, "Submit"))

        rate(activity, 4, "Friendly driver")
        // Ratings are keyed by booking id, and the wait ends once the backend stores one for "b1".
        val rating = Screen.waitFor { backend.state.tipsAndRatings.ratings["b1"] }
        assertEquals(4, rating?.stars)
        assertEquals("Friendly driver", rating?.comment)
        // The rating screen closes, and the rated trip's banner is gone from the pickup sheet.
        assertNotNull(Screen.waitFor { stars(activity).takeIf { it.isEmpty() } })
        assertNotNull(Screen.waitFor { Screen.texts(activity).takeIf { it.isNotEmpty() && "Rate your latest trip" !in it } })
    }

    @Test
    fun aRideFollowedToItsEndOpensItsRatingWhichIsSentForIt() {
        // RideRoutes works on the same backend state, so the app sees the assigned driver and each
        // advance.
        val rides = RideRoutes(backend.state)
        val ride = rides.book(account.id, "Kungsgatan 12, Stockholm", "Arlanda")
        rides.assignDriver(ride.id, "Erik Driver", "+46700000001", "Volvo V90", "ABC123", 59.3370, 18.0650)
        // Two advances leave the ride under way with the driver shown; the third advance below
        // ends it.
        repeat(2) { rides.advance(ride.id) }
        val activity = BookingScreen.startFromLauncher()
        assertNotNull(Screen.waitFor { Screen.layOut(activity); Screen.texts(activity).firstOrNull { "Erik Driver" in it } })

        // The ride ends: its rating opens, and the rating is sent for it
        rides.advance(ride.id)
        // The rating screen opens without the banner once the ride ends.
        assertNotNull(Screen.waitFor { stars(activity).takeIf { it.size == 5 } })
        rate(activity, 3, "Fine")
        // This rating is keyed by the live ride's id, not by the seeded "b1".
        assertEquals(3, Screen.waitFor { backend.state.tipsAndRatings.ratings[ride.id] }?.stars)
        assertNotNull(Screen.waitFor { stars(activity).takeIf { it.isEmpty() } })
    }

    @Test
    fun aGoodRatingAsksOnceToRateTheAppInTheStoreWhichOpensTheStore() {
        val activity = openRating()
        // Five stars is the rating that must bring up the store prompt.
        rate(activity, 5, "Great")
        assertNotNull(Screen.waitFor { backend.state.tipsAndRatings.ratings["b1"] })
        Dialogs.click("Rate the app")
        val store = Screen.waitFor { shadowOf(activity).nextStartedActivity }
        // The started intent's data must be the market details URI for the app's own package name.
        assertEquals("market://details?id=" + activity.packageName, store?.dataString)
    }
}
