package app.appinfo

import app.domain.appinfo.ApplicationInfoRepository
import preferences.PreferenceStore

/** [AppInfoUseCase] over the app's preferences and the application's information. */
class AppInfoUseCaseImpl(
    private val preferenceStore: PreferenceStore,
    private val applicationInfoRepository: ApplicationInfoRepository
) : AppInfoUseCase
