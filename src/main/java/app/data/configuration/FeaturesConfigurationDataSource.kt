package app.data.configuration

import app.configuration.remote.ConfigurationRemoteDataSource
import app.result.Result
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The configuration the app's server sets ([ConfigurationRemoteDataSource]): its feature flags and
 * its values. What was read is kept for [maxAgeMillis], so the many flag checks of a screen don't
 * each call the server; when a new read fails, the last answer is used until the server answers
 * again. Before the first answer the source knows nothing (null).
 */
class FeaturesConfigurationDataSource(
    private val remoteDataSource: ConfigurationRemoteDataSource,
    private val maxAgeMillis: Long = MAX_AGE_MILLIS,
) : ConfigurationDataSource {

    private class Cached<T>(val value: T, val readAt: Long)

    private val featuresLock = Mutex()
    private val valuesLock = Mutex()

    @Volatile
    private var features: Cached<Map<String, Boolean>>? = null

    @Volatile
    private var values: Cached<Map<String, String>>? = null

    override suspend fun getFeatures(): Map<String, Boolean>? = featuresLock.withLock {
        features = fresh(features) { remoteDataSource.getFeatures() }
        features?.value
    }

    override suspend fun getValues(): Map<String, String>? = valuesLock.withLock {
        values = fresh(values) { remoteDataSource.getConfiguration() }
        values?.value
    }

    /** [cached] while it is recent enough, else a new read; the old one when the read fails. */
    private suspend fun <T> fresh(cached: Cached<T>?, read: suspend () -> Result<T>): Cached<T>? {
        val now = System.currentTimeMillis()
        if (cached != null && now - cached.readAt < maxAgeMillis) {
            return cached
        }
        return when (val result = read()) {
            is Result.Success -> Cached(result.value, now)
            is Result.Failure -> cached
        }
    }

    companion object {
        /** How long an answer of the server is used before it is read again. */
        const val MAX_AGE_MILLIS = 60_000L
    }
}
