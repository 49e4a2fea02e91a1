package featureflags

import app.domain.configuration.ConfigurationRepository
import flags.FlagSource

/** Whether business-account login is offered, as the app's configuration says. */
class IsBusinessLoginEnabledUseCase(
    private val configurationRepository: ConfigurationRepository
) : FlagSource<Boolean> {

    override suspend fun get(): Boolean = configurationRepository.isEnabled(FEATURE)

    companion object {
        /** The feature flag's name (the server's v1/features). */
        const val FEATURE = "business_login"
    }
}
