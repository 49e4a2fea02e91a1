package app.flags

import app.domain.configuration.ConfigurationRepository
import flags.FlagSource

/** Whether promo codes can be added, as the app's configuration says. */
class FeatureConfigurationFlag(
    private val configurationRepository: ConfigurationRepository
) : FlagSource<Boolean> {

    override suspend fun get(): Boolean = configurationRepository.isEnabled(FEATURE)

    companion object {
        /** The feature flag's name (the server's v1/features). */
        const val FEATURE = "promo_codes"
    }
}
