package booking

/**
 * How long a placed booking waits before a driver takes it: a short wait while a driver is being
 * assigned, or a long one while the booking waits for confirmation.
 */
enum class DomainWaitingType {
    ASSIGNING_DRIVER,
    WAITING_CONFIRMATION
}
