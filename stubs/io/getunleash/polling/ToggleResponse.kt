/*
 * Stands for: io.getunleash.polling.ToggleResponse and Status (unleash-android-proxy-sdk, remote
 * feature flags), which the registry doesn't serve: the outcome of one toggle fetch. Only the members
 * the app reads.
 */
package io.getunleash.polling

import io.getunleash.data.Toggle

enum class Status { SUCCESS, FAILED }

data class ToggleResponse(
    val status: Status,
    /** The toggles by name (empty when the fetch failed). */
    val toggles: Map<String, Toggle> = emptyMap(),
    val error: Exception? = null,
)
