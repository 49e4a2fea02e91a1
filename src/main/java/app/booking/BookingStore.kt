package app.booking

/** What ServiceLocator.getBookingRepository returns; no members, as nothing calls it. */
interface BookingStore
