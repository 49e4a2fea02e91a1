package deliverycreation

/** A placed delivery: its booking's [id] and the [rideId] its ride is followed with. */
data class DeliveryResponse(
    val id: String,
    val rideId: String,
)
