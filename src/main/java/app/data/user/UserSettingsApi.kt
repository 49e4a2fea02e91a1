package app.data.user

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/** The server's user-settings endpoints (Retrofit), read by RemoteUserSettingsDataSource. */
interface UserSettingsApi {

    /** The signed-in passenger's settings. */
    @GET("v1/users/me/settings")
    suspend fun getSettings(): Response<UserSettingsBody>

    /** Replaces the passenger's settings; answers with the stored ones. */
    @PUT("v1/users/me/settings")
    suspend fun updateSettings(@Body settings: UserSettingsBody): Response<UserSettingsBody>
}

/** The passenger's settings as the server sends and takes them; null where none was chosen. */
data class UserSettingsBody(
    @SerializedName("defaultTipPercentage") val defaultTipPercentage: Int? = null,
    @SerializedName("defaultPaymentMethodId") val defaultPaymentMethodId: String? = null,
)
