package app.configuration.remote

import app.result.Result

/** The configuration the app's server holds for the app (its values and its feature flags). */
interface ConfigurationRemoteDataSource {

    /** The configuration values, by key. */
    suspend fun getConfiguration(): Result<Map<String, String>>

    /** The feature flags, by feature name. */
    suspend fun getFeatures(): Result<Map<String, Boolean>>
}
