package com.belronex.booking.presentation.rating

import android.os.Looper
import app.booking.Booking2
import app.booking.rating.BookingRatingViewModel
import app.di3.AppComponent
import app.feedback.RatingValidatorImpl
import app.repository.Saver
import backend.BackendBooking
import backend.BackendReplacement
import backend.BackendState
import com.belronex.passengerapp.PassengerAppApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rating.AppRatingPromptStore
import rating.RateBookingRatingDependencies
import testutil.Screen
import testutil.signIn

/**
 * J40-J41: rating a finished ride, and the store prompt after a good rating. The rating screen
 * (BookingRatingFragment) is a fragment of BookingActivity, which does not compile yet, so the test
 * drives its view model as the screen does (stars, comment, submit), built from the app's component
 * with the rating pieces the booking component is to use.
 */
@RunWith(RobolectricTestRunner::class)
class RatingTest {

    private lateinit var backend: BackendReplacement
    private lateinit var account: BackendState.Account
    private val app get() = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val prompts = mutableListOf<String>()

    @Before
    fun startBackend() {
        backend = BackendReplacement.start()
        account = backend.signIn(backend.state.accountFor("personal", "ada@example.com", null))
        for (id in listOf("b1", "b2")) {
            backend.state.bookings[id] = BackendBooking(id, account.id, "COMPLETED", "2026-12-15T10:00:00+01:00", "Main Street 1", "Station")
        }
    }

    @After
    fun stopBackend() {
        Screen.closeAll()
        backend.stop()
    }

    /** The rating screen's view model for booking [id], loaded as the screen loads it. */
    private fun ratingOf(id: String): BookingRatingViewModel {
        val component = app.generatedComponent() as AppComponent
        val noSave = object : Saver<Booking2> { override suspend fun save(item: Booking2?) {} }
        return BookingRatingViewModel(
            app, RateBookingRatingDependencies(component.getRateBookingUseCase()), RatingValidatorImpl(),
            AppRatingPromptStore(component.getPreferenceStore()), noSave, {}, {}, { prompts += id },
            component.historyRepository(), component.trackAnalyticsEventUseCase(),
        ).apply {
            bookingId = id
            submitButton.observeForever { }
            load()
            Screen.waitFor { isContent.value?.takeIf { it } }
        }
    }

    private fun submitEnabled(viewModel: BookingRatingViewModel): Boolean? {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.submitButton.value?.isEnabled
    }

    private fun rate(viewModel: BookingRatingViewModel, stars: Float, comment: String) {
        viewModel.rating.value!!.onRatingChanged(stars)
        viewModel.commentField.value!!.apply { text.value = comment; onTextChanged?.invoke(comment) }
        Screen.waitFor { submitEnabled(viewModel)?.takeIf { it } }
        viewModel.submitButton.value!!.onClick()
    }

    @Test
    fun fourStarsAndACommentAreSentAndTheStorePromptFollowsOnce() {
        val first = ratingOf("b1")
        assertEquals(false, submitEnabled(first))

        rate(first, 4f, "Friendly driver")
        val rating = Screen.waitFor { backend.state.tipsAndRatings.ratings["b1"] }
        assertEquals(4, rating?.stars)
        assertEquals("Friendly driver", rating?.comment)
        assertEquals(listOf("b1"), Screen.waitFor { prompts.takeIf { it.isNotEmpty() } })

        rate(ratingOf("b2"), 5f, "")
        assertEquals(5, Screen.waitFor { backend.state.tipsAndRatings.ratings["b2"] }?.stars)
        assertEquals(listOf("b1"), prompts)
    }

    @Test
    fun withoutAStarNothingCanBeSent() {
        val viewModel = ratingOf("b1")
        viewModel.commentField.value!!.apply { text.value = "No stars"; onTextChanged?.invoke("No stars") }
        assertEquals(false, submitEnabled(viewModel))
        assertNull(backend.state.tipsAndRatings.ratings["b1"])
    }
}
