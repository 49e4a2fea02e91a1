package app.model

import com.sixfiveninetaxis.passengerapp.R

/**
 * Every field defaults to null, so partial driver details can be represented.
 */
data class DriverDetailsInfoModel(
    val eta: Int? = null,
    val driverName: String? = null,
    val vehicleInfo: String? = null,
    val driverId: String? = null
) {
    /** The driver's picture (the generic one) while a driver is known. */
    val avatar: Int? get() = if (driverName != null) R.drawable.ic_driver_avatar else null

    /** The lines the driver screen shows: name, vehicle, id. */
    val title: String? get() = driverName
    val subtitle: String? get() = vehicleInfo
    val caption: String? get() = driverId
}
