package flags

import app.domain.configuration.ConfigurationRepository
import app.repository.Loader
import app.result.Result

/** Whether the configuration lets passengers enter promo codes. */
class IsPromoCodeEnabledUseCase(
    private val configurationRepository: ConfigurationRepository
) : FlagSource<Boolean>, Loader<Boolean> {

    override suspend fun get(): Boolean = configurationRepository.isEnabled(FEATURE)

    override suspend fun load(): Result<Boolean> = Result.Success(get())

    companion object {
        /** The feature flag's name (the server's v1/features). */
        const val FEATURE = "promo_codes"
    }
}
