package app.data.crash

import android.app.Application
import app.di.modules.SentryConfigProvider
import io.sentry.android.core.SentryAndroid

/**
 * Starts Sentry crash reporting for the application. The DSN is read by the Sentry SDK from the
 * manifest; environment, release and tags come from the [SentryConfigProvider].
 */
class SentryCrashReporter(
    private val application: Application,
    private val configProvider: SentryConfigProvider,
) {

    fun init() {
        val config = configProvider.get()
        SentryAndroid.init(application) { options ->
            options.environment = config.environment
            options.release = "${config.tenant}@${config.appVersion}"
            options.setTag("tenant", config.tenant)
            options.setTag("core_version", config.coreVersion)
        }
    }
}
