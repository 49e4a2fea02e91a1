package app.address

/**
 * An address row state drawn as a calendar icon.
 */
object CalendarAddress : RideAddress()
