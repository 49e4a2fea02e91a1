/*
 * Saves the chosen offer (domainOffer, which reads selectedOffer) through the offer saver. On
 * success it records that offer's id as currentOfferId. On failure it posts the generic error
 * dialog and leaves currentOfferId unchanged.
 */
package offer

import app.event.Event
import app.di3.GenericDialogErrorEvent
import result.ActionResult

internal class SaveCurrentOfferContinuation(
    private val viewModel: BookingFormViewModel,
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        when (val offerSaverSaveResult = viewModel.offerSaver.save(viewModel.domainOffer)) {
            is ActionResult.Success -> {
                viewModel.currentOfferId = viewModel.domainOffer?.id
            }
            is ActionResult.Failure -> {
                viewModel.genericErrorEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }
}
