package bookingrequestimpl

import app.booking.Booking2
import bookingrequest.BookingRequestCache

/** Keeps the booking request in memory for the life of the component. */
class InMemoryBookingRequestCache : BookingRequestCache {

    @Volatile
    private var request: Booking2? = null

    override fun get(): Booking2? = request

    override fun save(request: Booking2) {
        this.request = request
    }

    override fun clear() {
        request = null
    }
}
