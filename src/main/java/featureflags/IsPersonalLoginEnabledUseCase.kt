package featureflags

import app.domain.configuration.ConfigurationRepository
import flags.FlagSource

/** Whether personal (non-business) login is offered, as the app's configuration says. */
class IsPersonalLoginEnabledUseCase(
    private val configurationRepository: ConfigurationRepository
) : FlagSource<Boolean> {

    override suspend fun get(): Boolean = configurationRepository.isEnabled(FEATURE)

    companion object {
        /** The feature flag's name (the server's v1/features). */
        const val FEATURE = "personal_login"
    }
}
