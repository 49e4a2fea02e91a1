/*
 * Configures the shared scheduling view model for pre-booking a trip. Every constructor dependency
 * except the dispatcher runner is passed straight to BaseViewModel. The title and subtitle are
 * filled from string resources once, at construction, and refresh only logs a viewed event.
 */
package app.schedule

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sixfiveninetaxis.passengerapp.R
import analytics.events.PreBookScheduleViewedEvent
import dispatch.DispatcherRunner
import app.dispatch.SecondaryDispatcher
import app.format.DateFormatter
import app.ui.trackEvent
import app.ui.getAppString
import app.usecase.UpdateUseCase
import app.viewmodel2.BaseViewModel

class PreBookScheduleViewModel(
    application: Application,
    dateFormatter: DateFormatter,
    timeFormatter: DateFormatter,
    fetchFunction: FetchFunction,
    saveFunction: SaveFunction,
    updateBooking: UpdateUseCase,
    secondaryDispatcher: SecondaryDispatcher,
    deleteFunction: DeleteFunction,
    private val dispatcherRunner: DispatcherRunner,
    saveBookingFunction: () -> Unit,
    getBookingFunction: () -> Unit,
) : BaseViewModel(
    application,
    dateFormatter,
    timeFormatter,
    fetchFunction,
    saveFunction,
    updateBooking,
    secondaryDispatcher,
    deleteFunction,
    saveBookingFunction,
    getBookingFunction,
) {
    /**
     * These are public and mutable, so outside code can replace the text; the overrides below
     * expose the same objects as read-only LiveData.
     */
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()

    /**
     * Setting value directly requires the main thread, so this view model must be constructed
     * there.
     */
    init {
        title.value = getAppString(R.string.schedule_delivery_bottom_sheet_title)
        subtitle.value = getAppString(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip)
    }

    override val subtitleText: LiveData<String>
        get() = subtitle

    override val titleText: LiveData<String>
        get() = title

    override fun refresh() {
        return trackEvent(dispatcherRunner, PreBookScheduleViewedEvent)
    }
}
