package app.data.userprofile

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/** The server's user-profile endpoints (Retrofit), read by [RemoteUserProfileDataSource]. */
interface UserProfileApi {

    /** The signed-in user's profile. */
    @GET("v1/users/me")
    suspend fun getProfile(): Response<UserProfileResponse>

    /** Changes the names of the signed-in user's profile; answers with the changed profile. */
    @PATCH("v1/users/me")
    suspend fun updateProfile(@Body request: UserProfileRequest): Response<UserProfileResponse>
}
