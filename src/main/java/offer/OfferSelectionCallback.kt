package offer

import androidx.lifecycle.viewModelScope
import app.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs once the offers have loaded after the passenger chose one: keeps the chosen offer on the
 * booking and tells the booking screen. Nothing happens when the loading failed or was cancelled.
 */
class OfferSelectionCallback(
    private val viewModel: BookingFormViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) return
        val offer = viewModel.selectedOffer ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SaveCurrentOfferContinuation(viewModel)()
            viewModel.offerChangedEvent.postValue(Event(offer))
        }
    }
}
