package app.domain.application

import app.lifecycle.AppLifecycleCallbacks
import initialization.InitializeUseCase

/**
 * Start-up step for Datadog monitoring, which is set up with the application context from the
 * [contextProvider]. The Datadog SDK is not part of this build, so this is a stand-in: running it
 * starts nothing.
 */
class ApplicationContextUseCase(private val contextProvider: AppLifecycleCallbacks) : InitializeUseCase {

    override suspend fun invoke() {
        // Datadog SDK not available: nothing to initialise.
    }
}
