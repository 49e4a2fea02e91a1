package appupdate

import com.google.gson.annotations.SerializedName

/**
 * The server's answer for one app version: [deprecated] when it may no longer be used, with the
 * store page to update from ([storeUrl], null to use the app's own store page).
 */
data class ApplicationUpdateResponse(
    @SerializedName("deprecated") val deprecated: Boolean,
    @SerializedName("storeUrl") val storeUrl: String?
)
