package pickup

import app.map.DriverPoint

/** The cars around the pickup shown on the map. */
data class DriversAroundMeState(val driverPoints: List<DriverPoint>)
