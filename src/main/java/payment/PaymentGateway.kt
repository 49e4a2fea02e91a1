package payment

import app.account.DomainAccount
import app.accountcheck.AccountResult
import kotlinx.coroutines.flow.Flow

/** The user's payment set-up. */
interface PaymentGateway {

    /** The payment status now and each time it changes. */
    fun observePaymentStatus(): Flow<PaymentStatus>

    /** Checks whether the user may book on [account] before switching to it. */
    suspend fun checkAccount(account: DomainAccount): AccountResult
}
