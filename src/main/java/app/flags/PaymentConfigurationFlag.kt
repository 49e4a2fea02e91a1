package app.flags

import app.domain.configuration.ConfigurationRepository
import flags.FlagSource

/** Whether the passenger can add and manage payment methods (cards), as the app's configuration says. */
class PaymentConfigurationFlag(
    private val configurationRepository: ConfigurationRepository
) : FlagSource<Boolean> {

    override suspend fun get(): Boolean = configurationRepository.isEnabled(FEATURE)

    companion object {
        /** The feature flag's name (the server's v1/features). */
        const val FEATURE = "payment_methods"
    }
}
