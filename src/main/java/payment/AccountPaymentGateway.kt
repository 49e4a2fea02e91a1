package payment

import accounts.AccountProvider
import app.account.DomainAccount
import app.accountcheck.AccountResult
import app.payment4.PaymentMethodSource
import app.result.Result
import currentpayment.FetchCurrentPaymentMethodUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The payment set-up of the signed-in account: its selected payment method ([paymentMethodSource])
 * and which of its accounts it may book on without signing in again ([accountProvider]).
 */
class AccountPaymentGateway(
    private val paymentMethodSource: PaymentMethodSource,
    private val accountProvider: AccountProvider,
) : PaymentGateway {

    override fun observePaymentStatus(): Flow<PaymentStatus> = flow {
        val status = when (val selected = paymentMethodSource.loadSelectedPaymentMethodId()) {
            is Result.Success ->
                if (selected.value == FetchCurrentPaymentMethodUseCase.CASH_PAYMENT_METHOD_ID) PaymentStatus.CASH else PaymentStatus.CARD
            is Result.Failure -> PaymentStatus.NONE
        }
        emit(status)
    }

    /** The session's own account is used at once; another one needs its own sign-in (Unknown). */
    override suspend fun checkAccount(account: DomainAccount): AccountResult =
        when (val current = accountProvider.getAccount()) {
            is Result.Success -> if (current.value.id == account.id) AccountResult.Success else AccountResult.Unknown
            is Result.Failure -> AccountResult.Error
        }
}
