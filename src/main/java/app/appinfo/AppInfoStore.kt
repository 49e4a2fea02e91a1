package app.appinfo

import app.domain.appinfo.ApplicationInfoRepository

/** The application's own information (id, version), as [applicationInfoRepository] reads it. */
class AppInfoStore(private val applicationInfoRepository: ApplicationInfoRepository)
