package app.data.configuration

/**
 * One place the app's configuration comes from (the server, the remote feature flag service, or
 * what the device last stored). ConfigurationRepositoryImpl asks its sources in turn.
 */
interface ConfigurationDataSource {

    /** The feature flags this source knows, by feature name; null when it cannot be read now. */
    suspend fun getFeatures(): Map<String, Boolean>?

    /** The configuration values this source knows, by key; null when it cannot be read now. */
    suspend fun getValues(): Map<String, String>?
}
