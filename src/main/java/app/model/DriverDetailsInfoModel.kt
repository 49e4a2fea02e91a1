package app.model

/**
 * Every field defaults to null, so partial driver details can be represented.
 */
data class DriverDetailsInfoModel(
    val eta: Int? = null,
    val driverName: String? = null,
    val vehicleInfo: String? = null,
    val driverId: String? = null
)
