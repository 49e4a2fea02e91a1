package app.domain.auth

import app.datasource.PaymentDataSource
import result.ActionResult

/**
 * The sign-in service, as the app's login, refresh and logout code sees it. The sign-in steps come
 * from [PaymentDataSource] (the name the refresh code knows it by): submitRequest starts a sign-in,
 * handlePaymentResult reads the redirect that ends it, verifyToken gets new tokens for a refresh token.
 */
interface AuthRepository : PaymentDataSource {

    /** Ends the session at the service, so its refresh token stops working. */
    suspend fun logout(refreshToken: String): ActionResult
}
