/*
 * Drives the prebooking details screen for a past booking by supplying the data-loading and
 * tracking hooks that the PreBookingViewModel base class calls. The caller sets bookingId and then
 * calls loadPrebookingDetails. fetchBooking looks that id up, and fetchPrebookingDetails requests
 * a fare for the booking the base class holds. Each remaining override only sends one analytics
 * event through dispatcher. The toolbar state is set once, at construction.
 */
package prebooking2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.events.AddCalendarFailedEvent
import analytics.events.AddCalendarSelectedEvent
import analytics.events.AddCalendarSucceededEvent
import analytics.events.BookingHistoryPrebookingDetailsViewedEvent
import analytics.events.CancelRideConfirmSelectedEvent
import analytics.events.CancelRideDialogViewedEvent
import analytics.events.PrebookCancelSelectedEvent
import app.fare.FareFormatter
import app.format.DateFormatter
import app.ui.dispatch
import app.ui.getAppString
import app.usecase.fare.FetchFareByBookingUseCase
import app.booking.Booking2
import app.booking.BookingState
import com.sixfiveninetaxis.passengerapp.R
import errors.ErrorInfo
import result.ActionResult
import app.result.Result
import fetchbooking.FetchBookingByIdUseCase
import fare.Fare
import dispatch.DispatcherRunner
import prebook.PrebookDependencies
import prebooking.PreBookingViewModel
import ui.model.ToolbarModel
import icon.IconModel

class HistoryPrebookingDetailsViewModel(
  app: Application,
  emailFormatter: DateFormatter,
  fareFormatter: FareFormatter,
  preBookingDependencies: PrebookDependencies,
  onAddToCalendar: (BookingState) -> ActionResult,
  onCancelPreBookSelected: suspend () -> Unit,
  onBackPressed: suspend () -> Unit,
  private val bookingRepository: FetchBookingByIdUseCase,
  private val fareRepository: FetchFareByBookingUseCase,
  private val dispatcher: DispatcherRunner
) : PreBookingViewModel(app,
  emailFormatter,
  fareFormatter,
  preBookingDependencies,
  onAddToCalendar,
  onCancelPreBookSelected,
  onBackPressed) {

  val uiState = MutableLiveData<ToolbarModel>()

  /**
   * Must be set before loading. While it is null, fetchBooking returns a "Missing booking id"
   * failure and does not query the repository.
   */
  var bookingId: String? = null

  init {
    // The back-arrow icon's click handler calls requestDismiss from the base class.
    uiState.value = ToolbarModel(
      title = getAppString(R.string.prebook_screen_title),
      toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left) { requestDismiss() }
    )
  }

  /** Loads the booking [bookingId] names, then its fare. */
  fun loadPrebookingDetails() = fetchPreBooking()

  override suspend fun fetchBooking(): Result<Booking2> {
    val id = bookingId ?: return Result.Failure(ErrorInfo("Missing booking id"))
    return bookingRepository.execute(id)
  }

  override suspend fun fetchPrebookingDetails(): Result<Fare> {
    // If the inherited booking is still null, a Failure is returned and no fare request is made.
    val booking =
      booking ?: return Result.Failure(ErrorInfo("Fetched booking not available to fetch fare."))
    return fareRepository.fetchFare(booking)
  }

  /**
   * Only records the details-viewed analytics event; it does not call fetchBooking or
   * fetchPrebookingDetails.
   */
  override fun reload() {
    dispatch(dispatcher, BookingHistoryPrebookingDetailsViewedEvent)
  }

  override fun trackCancelDialog() {
    dispatch(dispatcher, CancelRideDialogViewedEvent)
  }

  override fun showCancelDialog() {
    dispatch(dispatcher, PrebookCancelSelectedEvent)
  }

  override fun resetCancelState() {
    dispatch(dispatcher, CancelRideConfirmSelectedEvent)
  }

  override fun showCalendarError() {
    dispatch(dispatcher, AddCalendarFailedEvent)
  }

  override fun clearCalendarDialog() {
    dispatch(dispatcher, AddCalendarSelectedEvent)
  }

  override fun onCalendarAdded() {
    dispatch(dispatcher, AddCalendarSucceededEvent)
  }
}
