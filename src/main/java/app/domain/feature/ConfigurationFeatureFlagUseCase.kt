package app.domain.feature

import app.domain.configuration.ConfigurationRepository

/** Whether a feature is on, as the app's configuration ([ConfigurationRepository]) says. */
class ConfigurationFeatureFlagUseCase(
    private val configurationRepository: ConfigurationRepository
) : FeatureFlagUseCase<Boolean> {

    override suspend fun invoke(feature: String): Boolean = configurationRepository.isEnabled(feature)
}
