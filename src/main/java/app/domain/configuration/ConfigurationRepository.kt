package app.domain.configuration

/** The app's configuration: which features are on, and its values (links, currency, ...). */
interface ConfigurationRepository {

    /** Whether [feature] is on; false when no source knows the feature. */
    suspend fun isEnabled(feature: String): Boolean

    /** The configuration value [key], or null when no source has it. */
    suspend fun getValue(key: String): String?
}
