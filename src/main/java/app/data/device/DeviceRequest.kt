package app.data.device

/** A device as DeviceApi sends it: its push messaging [token] on its [platform]. */
data class DeviceRequest(
    val token: String,
    val platform: String,
)
