package promo

import flags.FlagSource
import flags.IsPromoCodeEnabledUseCase
import usecase.ValueUseCase

/**
 * Promo codes can be added when the feature is on, the user does not ride on a business account
 * (the company pays) and is not limited to cash.
 */
class IsPromoCodeAvailableUseCase(
    private val isPromoCodeEnabledUseCase: IsPromoCodeEnabledUseCase,
    private val isBusinessAccount: FlagSource<Boolean>,
    private val isCashOnly: FlagSource<Boolean>,
) : ValueUseCase<Boolean> {

    override suspend fun get(): Boolean =
        isPromoCodeEnabledUseCase.get() && !isBusinessAccount.get() && !isCashOnly.get()
}
