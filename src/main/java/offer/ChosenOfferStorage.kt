package offer

import app.core.store.ValueRepository
import booking.DomainBookingOffer

/** [OfferStorage] over the value the offer screen keeps the chosen offer in. */
class ChosenOfferStorage(private val chosenOffer: ValueRepository<DomainBookingOffer>) : OfferStorage {

    override fun clear() {
        chosenOffer.set(null)
    }
}
