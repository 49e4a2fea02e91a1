package app.data.bookingstate

import app.domain.bookingstate.BookingStateRepository

/** [BookingStateRepository] kept in process memory (one for the whole app). */
class InMemoryBookingStateRepository : BookingStateRepository
