package history

/** The bookings of one history tab. */
enum class HistoryFilter {
    /** Rides that are over: completed, cancelled or not available. */
    PAST,

    /** Prebookings still to come. */
    UPCOMING,

    /** Rides in progress. */
    ACTIVE
}
