package app.appinfo

import app.data.context.ContextInfoProvider
import app.domain.appinfo.ApplicationInfoRepository

/**
 * The application's information for the screens. The component builds it in two ways: over the
 * app's preferences ([AppInfoUseCaseImpl]) and, through `AppInfoUseCase(repository, contextInfo)`,
 * over the context the app runs in.
 */
interface AppInfoUseCase {

    companion object {
        /** The [AppInfoUseCase] that reads the application's information with [contextInfoProvider]. */
        operator fun invoke(
            applicationInfoRepository: ApplicationInfoRepository,
            contextInfoProvider: ContextInfoProvider
        ): AppInfoUseCase = ContextAppInfoUseCase(applicationInfoRepository, contextInfoProvider)
    }
}

private class ContextAppInfoUseCase(
    private val applicationInfoRepository: ApplicationInfoRepository,
    private val contextInfoProvider: ContextInfoProvider
) : AppInfoUseCase
