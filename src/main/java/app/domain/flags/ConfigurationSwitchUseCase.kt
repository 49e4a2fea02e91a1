package app.domain.flags

import app.domain.configuration.ConfigurationRepository

/**
 * Whether the switch [flag] is on, as the configuration's values say ("true" or "false", case
 * ignored); off when the configuration has no such value.
 */
class ConfigurationSwitchUseCase(
    private val configurationRepository: ConfigurationRepository
) : FlagUseCase<Boolean> {

    override suspend fun invoke(flag: String): Boolean =
        configurationRepository.getValue(flag)?.trim()?.equals("true", ignoreCase = true) ?: false
}
