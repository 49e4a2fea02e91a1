package app.data.coverage

import com.google.gson.annotations.SerializedName

/** The coverage service's answer for one place. */
data class CoverageResponse(
    @SerializedName("covered") val covered: Boolean? = null,
)
