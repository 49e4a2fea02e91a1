/*
 * Runs the flight number step of the view model's on-load dialog queue. It asks the flight number
 * loader whether the pickup needs a flight number. If it does, it posts a RequestFlightNumberEvent
 * that carries the nested callbacks. Otherwise it goes straight on to the next queued dialog. The
 * queue only moves when requestOnLoadDialogs is called, so each branch calls it or hands the
 * dialog a callback that does.
 */
package offer

import coroutines.CoroutineDispatchers
import app.event.Event
import androidx.lifecycle.viewModelScope
import analytics.events.FlightTrackerSkipSelectedEvent
import analytics.events.FlightTrackerSubmitSelectedEvent
import analytics.events.FlightTrackerViewedEvent
import app.di3.RequestFlightNumberEvent
import app.result.Result
import app.ui.trackEvent
import kotlinx.coroutines.launch

internal class FlightNumberDialogContinuation(
    private val viewModel: BookingFormViewModel,
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        when (val flightCurrentDateFindResult = viewModel.flightNumberLoader.load()) {
            is Result.Success -> {
                when (val flightCurrentDate = flightCurrentDateFindResult.value) {
                    true -> {
                        // postValue is used because requestOnLoadDialogs starts this step on the
                        // IO dispatcher, away from the main thread.
                        viewModel.dialogEvents.postValue(Event(
                            RequestFlightNumberEvent(
                                SaveFlightNumberRef(viewModel),
                                SkipFlightNumberRef(viewModel),
                                RequestFlightNumberShownRef(viewModel),
                                SkipFlightNumberDialogRef(viewModel),
                                RequestOnLoadDialogsRef(viewModel)))
                        )
                    }
                    else -> {
                        // A false value means no flight number is asked. The next queued entry
                        // starts; in refresh that is the Google Pay prompt.
                        viewModel.requestOnLoadDialogs()
                    }
                }
            }
            else -> {
                // A failed load skips the dialog, so the dialogs queued after it still run.
                viewModel.requestOnLoadDialogs()
            }
        }
    }

    /**
     * Takes the entered text. saveFlightNumber strips spaces, uppercases it and advances the
     * queue, so "ba 123" becomes "BA123".
     */
    internal class SaveFlightNumberRef(
            private val viewModel: BookingFormViewModel,
    ) : (String) -> Unit {
        override operator fun invoke(number: String) {
            viewModel.trackEvent(viewModel.tracker, FlightTrackerSubmitSelectedEvent)
            viewModel.viewModelScope.launch(CoroutineDispatchers.io) {
                viewModel.saveFlightNumber(number)
            }
        }
    }

    /**
     * Both skip callbacks record the same skip event and leave the queue alone.
     */
    internal class SkipFlightNumberRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, FlightTrackerSkipSelectedEvent)
        }
    }

    internal class RequestFlightNumberShownRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, FlightTrackerViewedEvent)
        }
    }

    internal class SkipFlightNumberDialogRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackEvent(viewModel.tracker, FlightTrackerSkipSelectedEvent)
        }
    }

    /**
     * Lets the dialog advance the on-load queue. Unless this or the save callback is called, no
     * later queued dialog starts.
     */
    internal class RequestOnLoadDialogsRef(
        private val viewModel: BookingFormViewModel,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.requestOnLoadDialogs()
        }
    }
}
