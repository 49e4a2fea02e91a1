package app.booking.events.memory

import app.booking.events.BookingEventsRepository

/** [BookingEventsRepository] kept in process memory. */
class InMemoryBookingEventsRepository : BookingEventsRepository
