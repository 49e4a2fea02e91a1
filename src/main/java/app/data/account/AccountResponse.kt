package app.data.account

import com.google.gson.annotations.SerializedName

/** One account of the user as the server sends it; [type] is an AccountType name. */
data class AccountResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("current") val current: Boolean = false,
)
