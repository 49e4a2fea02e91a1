/*
 * Applies a chosen offer to a BookingFormViewModel: it records the id, resolves the matching
 * loaded offer, hooks into the offer loading job and then refreshes the view state.
 */
package app.callbacks

import booking.DomainBookingOffer as DomainOffer
import kotlinx.coroutines.InternalCoroutinesApi
import offer.BookingFormViewModel
import offer.OfferSelectionCallback
import kotlin.jvm.internal.FunctionReference

internal class OfferSelectedHandler(private val receiver: Any?) : Function1<DomainOffer, Unit> {
    @OptIn(InternalCoroutinesApi::class)
    override operator fun invoke(p1: DomainOffer) {
        val viewModel = receiver as BookingFormViewModel
        val offerId = p1.id
        viewModel.selectedOfferId = offerId
        // Cleared first, so a null id or an id missing from offerList leaves no stale offer.
        viewModel.selectedOffer = null
        if (offerId != null) {
            viewModel.lastOfferId = offerId
            // Pick the offer with the same id from the loaded offers, if any
            viewModel.selectedOffer = viewModel.offerList?.offers?.firstOrNull { it.id == offerId }
            // invokeImmediately=true runs the callback at once if loading has already ended;
            // onCancelling=false waits for full completion.
            viewModel.offerLoadingJob().invokeOnCompletion(false, true, OfferSelectionCallback(viewModel))
        }
        // Runs in every case, including a null id.
        viewModel.refreshViewState()
    }
}
