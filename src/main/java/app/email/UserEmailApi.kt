package app.email

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import app.data.userprofile.UserProfileResponse
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

/** The server's endpoints for the signed-in user's e-mail address (Retrofit). */
interface UserEmailApi {

    @PATCH("v1/users/me")
    suspend fun updateEmail(@Body request: UserEmailRequest): Response<Unit>

    /** The profile, with whether its e-mail address is verified. */
    @GET("v1/users/me")
    suspend fun getProfile(): Response<UserProfileResponse>

    /** Sends a verification e-mail to the profile's address, written in [language]. */
    @POST("v1/users/me/email/verification")
    suspend fun sendVerification(@Query("language") language: String): Response<Unit>
}

/** The e-mail address sent to change the profile. */
data class UserEmailRequest(@SerializedName("email") val email: String)
