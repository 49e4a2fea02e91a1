package flags

import app.domain.configuration.ConfigurationRepository

/** Whether the configuration lets passengers enter promo codes. */
class IsPromoCodeEnabledUseCase(
    private val configurationRepository: ConfigurationRepository
) : FlagSource<Boolean> {

    override suspend fun get(): Boolean = configurationRepository.isEnabled(FEATURE)

    companion object {
        /** The feature flag's name (the server's v1/features). */
        const val FEATURE = "promo_codes"
    }
}
