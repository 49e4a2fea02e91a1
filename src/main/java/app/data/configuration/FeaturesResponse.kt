package app.data.configuration

import com.google.gson.annotations.SerializedName

/** The server's feature flags (GET v1/features). */
data class FeaturesResponse(
    @SerializedName("features") val features: List<FeatureResponse>?
)

/** One feature flag: the feature's [name] and whether it is on. */
data class FeatureResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("enabled") val enabled: Boolean?
)
