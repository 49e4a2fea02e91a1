/*
 * Stands for: io.getunleash's UnleashContext (unleash-android-proxy-sdk, remote feature flags), which
 * the registry doesn't serve. Only what the app calls: newBuilder().appName(..).addProperty(..)
 * .build(). The context says who asks for the toggles; UnleashClient sends it with each request.
 */
package io.getunleash

class UnleashContext private constructor(
    val appName: String?,
    val properties: Map<String, String>,
) {

    class Builder internal constructor() {
        private var appName: String? = null
        private val properties = linkedMapOf<String, String>()

        fun appName(appName: String): Builder = apply { this.appName = appName }

        fun addProperty(key: String, value: String): Builder = apply { properties[key] = value }

        fun build(): UnleashContext = UnleashContext(appName, properties.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
