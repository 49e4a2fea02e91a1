/*
 * Saves the recipient details through the trip repository and, once saved, starts the delivery
 * request on the IO dispatcher, keeping its Job in pendingJob; a failed save posts a generic error
 * dialog instead.
 */
package delivery3

import androidx.lifecycle.viewModelScope
import app.di3.GenericDialogErrorEvent
import booking.DeliveryInfo
import app.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ActionResult

class PrepareDeliveryRequestCoroutine
(
    private val viewModel: DeliveryOrderViewModelImpl
) {

    suspend operator fun invoke() {
        // If the name field holds null, deliveryInfo is null and save receives null; the order id
        // may be null on its own.
        val deliveryInfo = viewModel.nameFieldState.value.value?.let {
            DeliveryInfo(
                recipientName = it,
                orderId = viewModel.orderIdFieldState.value.value
            )
        }
        when (viewModel.tripRepository.save(deliveryInfo)) {
            is ActionResult.Success -> {
                // the request job is only started when none has been started yet
                if (viewModel.pendingJob == null) {
                    viewModel.pendingJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SendDeliveryRequestCoroutine(viewModel)()
                    }
                }
            }
            is ActionResult.Failure -> {
                viewModel.dialogEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
