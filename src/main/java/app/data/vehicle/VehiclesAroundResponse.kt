package app.data.vehicle

import com.belronex.core.data.model.address.Coordinates
import com.google.gson.annotations.SerializedName

/** The free cars around a point (VehicleApi.getVehiclesAround). */
data class VehiclesAroundResponse(
    @SerializedName("vehicles") val vehicles: List<VehicleAroundResponse>? = null
)

/** One free car: its driver's id and where it is now. */
data class VehicleAroundResponse(
    @SerializedName("driverId") val driverId: String? = null,
    @SerializedName("coordinates") val coordinates: Coordinates? = null
)
