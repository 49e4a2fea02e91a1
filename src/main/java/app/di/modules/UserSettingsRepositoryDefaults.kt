package app.di.modules

/**
 * How long UserSettingsRepositoryImpl trusts its cached settings before reading the remote source.
 */
object UserSettingsRepositoryDefaults {
    const val CACHE_DURATION_MILLIS = 5 * 60 * 1000L
}
