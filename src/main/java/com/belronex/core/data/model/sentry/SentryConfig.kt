package com.belronex.core.data.model.sentry

/**
 * Settings Sentry is started with: the deployment environment, the tenant (brand) the app is
 * built for, the app's version name and the version of the shared core library.
 */
data class SentryConfig(
    val environment: String,
    val tenant: String,
    val appVersion: String,
    val coreVersion: String,
)
