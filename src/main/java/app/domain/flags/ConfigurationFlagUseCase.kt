package app.domain.flags

import app.domain.configuration.ConfigurationRepository

/** Whether the feature [flag] is on, as the configuration's feature flags say. */
class ConfigurationFlagUseCase(
    private val configurationRepository: ConfigurationRepository
) : FlagUseCase<Boolean> {

    override suspend fun invoke(flag: String): Boolean = configurationRepository.isEnabled(flag)
}
