package options

import app.ui.PropertyViewModel

/**
 * The driver and vehicle rows of layout_driver_vehicle_info_booking (OptionsMenuBinding): the
 * vehicle's colour, the driver's name, the vehicle's make and its plate, each shown only when
 * its PropertyViewModel says so.
 */
data class DeviceInfo(
    val colour: PropertyViewModel<String>,
    val driverName: PropertyViewModel<String>,
    val make: PropertyViewModel<String>,
    val plate: PropertyViewModel<String>,
)
