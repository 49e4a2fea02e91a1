/*
 * Supplies RatingViewModel with whatever booking BookingRepository currently holds, instead of one
 * chosen by id. It answers each submit, view and prompt hook by dispatching a ride rating
 * analytics event through navigator. No state is kept here, so each loadBooking call asks the
 * repository again. Its five hooks send the same events as BookingRatingViewModel, so the two
 * screens report identically.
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
import data.currentbooking.BookingRepository
import dispatch.DispatcherRunner
import errors.ErrorInfo
import lookup.BookingLookupResult
import rating.RatingViewModel
import ratingdependencies.RatingDependencies
import resources.ResourceProvider
import app.result.Result

class ElnoViaRatingViewModel(
    application: Application,
    dependencies: RatingDependencies,
    ratingValidator: RatingValidator,
    resources: ResourceProvider,
    ratingStore: Saver<Booking2>,
    onNoClick: suspend () -> Unit,
    onHomeClick: suspend () -> Unit,
    onShowDialog: suspend () -> Unit,
    private val bookingFetchUseCase: BookingRepository,
    private val navigator: DispatcherRunner, ) : RatingViewModel(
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
     * This when has no else branch, so a new BookingLookupResult subtype stops it compiling until
     * the new case is handled. NotFound and Error give the same message, so the screen cannot
     * tell them apart.
     */
    override suspend fun loadBooking(): Result<Booking2> =
        when (val value = bookingFetchUseCase.getCurrentBooking()) {
            is BookingLookupResult.NotFound -> Result.Failure(ErrorInfo("Unable to fetch booking."))
            is BookingLookupResult.Error -> Result.Failure(ErrorInfo("Unable to fetch booking."))
            is BookingLookupResult.Found -> Result.Success(value.booking)
        }


    /**
     * The user's submit choice is reported as RideRatingSubmitSelectedEvent. The later outcome
     * goes out as the failed or succeeded event from onSendFailed and onSendComplete.
     */
    override fun beginSubmit() {
        dispatch(navigator, RideRatingSubmitSelectedEvent)
    }

    /**
     * reload only reports RideRatingViewedEvent, and the booking is read again only through
     * loadBooking.
     */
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
