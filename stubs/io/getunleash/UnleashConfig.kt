/*
 * Stands for: io.getunleash's UnleashConfig (unleash-android-proxy-sdk, remote feature flags), which
 * the registry doesn't serve. Only what the app calls: newBuilder().proxyUrl(..).clientSecret(..)
 * .enableMetrics().build().
 *
 * The proxy URL only names the Unleash proxy: UnleashClient fetches the toggles from the app's one
 * base-URL setting (app.network.ApiSettings), where the backend replacement serves them.
 */
package io.getunleash

class UnleashConfig private constructor(
    /** The Unleash proxy the toggles come from (a name: see the top of this file). */
    val proxyUrl: String,
    /** Sent as the Authorization header of each toggle request. */
    val clientSecret: String,
    /** Whether usage metrics were asked for. This stand-in keeps the setting but sends no metrics. */
    val metricsEnabled: Boolean,
) {

    class Builder internal constructor() {
        private var proxyUrl: String? = null
        private var clientSecret: String? = null
        private var metricsEnabled = false

        fun proxyUrl(proxyUrl: String): Builder = apply { this.proxyUrl = proxyUrl }

        fun clientSecret(clientSecret: String): Builder = apply { this.clientSecret = clientSecret }

        fun enableMetrics(): Builder = apply { metricsEnabled = true }

        fun build(): UnleashConfig = UnleashConfig(
            requireNotNull(proxyUrl) { "An Unleash config needs a proxy URL" },
            requireNotNull(clientSecret) { "An Unleash config needs a client secret" },
            metricsEnabled,
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
