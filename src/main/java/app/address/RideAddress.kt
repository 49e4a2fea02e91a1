package app.address

/**
 * The state an address row shows at its start: a map pin or a calendar icon.
 */
sealed class RideAddress
