package app.data.bookingstate

import app.domain.bookingstate.BookingStateRepository
import booking.DomainBookingStatus

/** [BookingStateRepository] kept in process memory (one for the whole app). */
class InMemoryBookingStateRepository : BookingStateRepository {

    @Volatile
    private var status: DomainBookingStatus? = null

    override fun getStatus(): DomainBookingStatus? = status

    override fun setStatus(status: DomainBookingStatus?) {
        this.status = status
    }
}
