package app.domain.configuration

import app.data.configuration.ConfigurationDataSource
import app.data.configuration.LocalConfigurationDataSource

/**
 * The configuration from three sources. A feature flag is taken from the remote feature flag
 * service ([unleashDataSource]) when it knows the feature, else from the server's configuration
 * ([featuresDataSource]); values come from the server only. Each answer of the server is stored on
 * the device ([localDataSource]), and what was stored is used while the server can't be reached.
 */
class ConfigurationRepositoryImpl(
    private val localDataSource: LocalConfigurationDataSource,
    private val featuresDataSource: ConfigurationDataSource,
    private val unleashDataSource: ConfigurationDataSource,
) : ConfigurationRepository {

    override suspend fun isEnabled(feature: String): Boolean {
        unleashDataSource.getFeatures()?.get(feature)?.let { return it }
        return serverFeatures()?.get(feature) ?: false
    }

    override suspend fun getValue(key: String): String? = serverValues()?.get(key)

    private suspend fun serverFeatures(): Map<String, Boolean>? {
        val stored = localDataSource.getFeatures()
        val features = featuresDataSource.getFeatures() ?: return stored
        if (features != stored) {
            localDataSource.saveFeatures(features)
        }
        return features
    }

    private suspend fun serverValues(): Map<String, String>? {
        val stored = localDataSource.getValues()
        val values = featuresDataSource.getValues() ?: return stored
        if (values != stored) {
            localDataSource.saveValues(values)
        }
        return values
    }
}
