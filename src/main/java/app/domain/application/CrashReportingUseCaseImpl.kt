package app.domain.application

import app.data.crash.SentryCrashReporter
import initialization.InitializeUseCase

/**
 * Start-up step that turns on crash reporting through Sentry.
 */
class CrashReportingUseCaseImpl(private val crashReporter: SentryCrashReporter) : InitializeUseCase {

    override suspend fun invoke() {
        crashReporter.init()
    }
}
