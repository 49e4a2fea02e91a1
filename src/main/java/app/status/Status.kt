package app.status

/** Whether a ride screen's action (cancelling the ride) can be used now. */
enum class Status {
    ENABLED,
    LOADING,
    DISABLED
}
