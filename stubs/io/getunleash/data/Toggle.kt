/*
 * Stands for: io.getunleash.data.Toggle (unleash-android-proxy-sdk, remote feature flags), which the
 * registry doesn't serve: one feature toggle as the Unleash proxy answers it. Only the members the
 * app reads.
 */
package io.getunleash.data

data class Toggle(
    val name: String,
    val enabled: Boolean,
)
