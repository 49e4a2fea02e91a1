package booking

import com.belronex.core.presentation.VehicleType

/**
 * One offer the user can book: the service's id and name, how many seats and which vehicle it
 * has, its ETA and the fleet that serves it.
 */
data class DomainBookingOffer(
    val id: String,
    val name: String,
    val seats: Int,
    val vehicleType: VehicleType,
    val vehicleAlias: String? = null,
    val etaDuration: Int? = null,
    val fleetId: String? = null,
)
