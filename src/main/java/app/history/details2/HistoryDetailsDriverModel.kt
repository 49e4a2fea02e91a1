/*
 * Optional driver name and vehicle text; both default to null.
 */
package app.history.details2

internal data class HistoryDetailsDriverModel(
    val driverName: String? = null,
    val vehicleDescription: String? = null,
)
