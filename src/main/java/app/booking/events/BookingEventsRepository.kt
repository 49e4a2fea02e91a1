package app.booking.events

/** The events of the user's bookings that the app has received (one store for the whole app). */
interface BookingEventsRepository
