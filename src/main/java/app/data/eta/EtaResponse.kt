package app.data.eta

import com.google.gson.annotations.SerializedName

/** The ETA service's answer: the minutes until a car arrives; null when no car is available. */
data class EtaResponse(
    @SerializedName("minutes") val minutes: Double? = null,
)
