package app.domain.paymentmethod

import flags.FlagSource

/** Whether cash is the only way the passenger can pay. */
interface CashOnlyUseCase : FlagSource<Boolean> {

    suspend fun isCashOnly(): Boolean

    /** As a flag: on when cash is the only way to pay. */
    override suspend fun get(): Boolean = isCashOnly()
}
