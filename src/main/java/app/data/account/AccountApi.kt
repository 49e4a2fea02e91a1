package app.data.account

import retrofit2.Response
import retrofit2.http.GET

/**
 * The server's account endpoints (Retrofit).
 */
interface AccountApi {

    /** The accounts (personal and business) of the signed-in user; the session's own is marked current. */
    @GET("v1/users/me/accounts")
    suspend fun getAccounts(): Response<List<AccountResponse>>
}
