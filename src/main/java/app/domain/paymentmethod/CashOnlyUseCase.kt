package app.domain.paymentmethod

/** Whether cash is the only way the passenger can pay. */
interface CashOnlyUseCase {

    suspend fun isCashOnly(): Boolean
}
