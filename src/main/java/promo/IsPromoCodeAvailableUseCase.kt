package promo

import app.domain.paymentmethod.CashOnlyUseCase
import flags.IsPromoCodeEnabledUseCase
import registration.RegistrationChecker
import usecase.ValueUseCase

/**
 * Promo codes can be added when the feature is on, the user does not ride on a business account
 * (the company pays) and is not limited to cash.
 */
class IsPromoCodeAvailableUseCase(
    private val isPromoCodeEnabledUseCase: IsPromoCodeEnabledUseCase,
    private val isBusinessAccount: RegistrationChecker,
    private val isCashOnly: CashOnlyUseCase,
) : ValueUseCase<Boolean> {

    override suspend fun get(): Boolean =
        isPromoCodeEnabledUseCase.get() && !isBusinessAccount.isRegistered() && !isCashOnly.isCashOnly()
}
