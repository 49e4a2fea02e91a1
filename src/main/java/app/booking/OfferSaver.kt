package app.booking

import booking.DomainBookingOffer
import result.ActionResult

/** Keeps the offer chosen for the booking being made. */
interface OfferSaver {

    /** Keeps offer (null forgets the chosen one). */
    suspend fun save(offer: DomainBookingOffer?): ActionResult
}
