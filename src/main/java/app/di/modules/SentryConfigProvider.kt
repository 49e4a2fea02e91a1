package app.di.modules

import com.belronex.core.data.model.sentry.SentryConfig

/**
 * Hands the crash reporter the [SentryConfig] the component built.
 */
class SentryConfigProvider(private val config: SentryConfig) {

    fun get(): SentryConfig = config
}
