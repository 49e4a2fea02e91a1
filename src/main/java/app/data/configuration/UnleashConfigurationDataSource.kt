package app.data.configuration

import io.getunleash.UnleashClient
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import io.getunleash.polling.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The feature flags of the remote feature flag service (Unleash), for this app as [unleashContext]
 * describes it. The toggles are fetched again once [maxAgeMillis] have passed; when a fetch fails
 * the last toggles are used. Unleash only holds flags, so this source has no configuration values.
 */
class UnleashConfigurationDataSource(
    unleashConfig: UnleashConfig,
    unleashContext: UnleashContext,
    private val maxAgeMillis: Long = FeaturesConfigurationDataSource.MAX_AGE_MILLIS,
) : ConfigurationDataSource {

    private val client = UnleashClient(unleashConfig, unleashContext)
    private val lock = Mutex()

    @Volatile
    private var toggles: Map<String, Boolean>? = null

    @Volatile
    private var fetchedAt = 0L

    override suspend fun getFeatures(): Map<String, Boolean>? = lock.withLock {
        val now = System.currentTimeMillis()
        if (toggles == null || now - fetchedAt >= maxAgeMillis) {
            val response = withContext(Dispatchers.IO) { client.fetchToggles() }
            if (response.status == Status.SUCCESS) {
                toggles = response.toggles.mapValues { (_, toggle) -> toggle.enabled }
                fetchedAt = now
            }
        }
        toggles
    }

    override suspend fun getValues(): Map<String, String> = emptyMap()
}
