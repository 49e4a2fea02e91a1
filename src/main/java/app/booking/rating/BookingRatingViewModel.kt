/*
 * Supplies RatingViewModel with a booking fetched from HistoryRepository by id, and answers the
 * submit, view and prompt hooks by dispatching ride rating analytics events through navigator. The
 * id comes from the mutable bookingId field, so it has to be set before loadBooking runs. The
 * rating store, validator and click callbacks go straight to the base class.
 */
package app.booking.rating

import android.app.Application
import analytics.events.AppRatingPromptRequestedEvent
import app.analytics.ride.RideRatingSubmitFailedEvent
import app.analytics.ride.RideRatingSubmitSelectedEvent
import app.analytics.ride.RideRatingSubmitSucceededEvent
import app.analytics.ride.RideRatingViewedEvent
import app.feedback.RatingValidator
import app.repository.Saver
import app.ui.dispatch
import app.booking.Booking2
import dispatch.DispatcherRunner
import errors.ErrorInfo
import history.HistoryRepository
import rating.RatingViewModel
import ratingdependencies.RatingDependencies
import resources.ResourceProvider
import app.result.Result

/**
 * Rating screen for a booking chosen by id and loaded from history. Its event hooks mirror
 * ElnoViaRatingViewModel.
 */
class BookingRatingViewModel(
    application: Application,
    dependencies: RatingDependencies,
    ratingValidator: RatingValidator,
    resources: ResourceProvider,
    ratingStore: Saver<Booking2>,
    onNoClick: suspend () -> Unit,
    onHomeClick: suspend () -> Unit,
    onShowDialog: suspend () -> Unit,
    private val bookingFetchUseCase: HistoryRepository,
    private val navigator: DispatcherRunner,
) : RatingViewModel(
    application,
    dependencies,
    ratingValidator,
    resources,
    ratingStore,
    onNoClick,
    onHomeClick,
    onShowDialog,
) {

    /**
     * Stays null until a caller assigns it, since nothing in this class sets it.
     */
    var bookingId: String? = null

    /**
     * A null id skips the history fetch and returns a Missing booking id failure. Otherwise the
     * history result, success or failure, is returned unchanged.
     */
    override suspend fun loadBooking(): Result<Booking2> =
        bookingId?.let { bookingFetchUseCase.fetchBooking(it) }
            ?: Result.Failure(ErrorInfo("Missing booking id"))

    override fun beginSubmit() {
        dispatch(navigator, RideRatingSubmitSelectedEvent)
    }

    override fun reload() {
        dispatch(navigator, RideRatingViewedEvent)
    }

    override fun onPromptRequested() {
        dispatch(navigator, AppRatingPromptRequestedEvent)
    }

    override fun onSendFailed() {
        dispatch(navigator, RideRatingSubmitFailedEvent)
    }

    override fun onSendComplete() {
        dispatch(navigator, RideRatingSubmitSucceededEvent)
    }
}
