package app.data.auth

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The sign-in service's token endpoints. The sign-in page itself is opened in the browser at
 * [AUTHORIZE_PATH] under the same base URL; it redirects back to the app with a code, which [token]
 * exchanges for tokens.
 */
interface AuthApi {

    /**
     * grant_type "authorization_code" takes [code], [redirectUri] and the sign-in's [codeVerifier];
     * "refresh_token" takes [refreshToken]. Retrofit leaves out the fields passed as null.
     */
    @FormUrlEncoded
    @POST("v1/auth/token")
    suspend fun token(
        @Field("grant_type") grantType: String,
        @Field("code") code: String? = null,
        @Field("redirect_uri") redirectUri: String? = null,
        @Field("refresh_token") refreshToken: String? = null,
        @Field("code_verifier") codeVerifier: String? = null,
    ): Response<TokenResponse>

    /** Ends the session: the refresh token stops working. */
    @FormUrlEncoded
    @POST("v1/auth/logout")
    suspend fun logout(@Field("refresh_token") refreshToken: String): Response<Unit>

    companion object {
        const val AUTHORIZE_PATH = "v1/auth/authorize"
        const val GRANT_CODE = "authorization_code"
        const val GRANT_REFRESH = "refresh_token"
    }
}
