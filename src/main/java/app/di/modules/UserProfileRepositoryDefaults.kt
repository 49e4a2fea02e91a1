package app.di.modules

/**
 * How long UserProfileRepositoryImpl trusts its cached profile before reading the remote source.
 */
object UserProfileRepositoryDefaults {
    const val CACHE_DURATION_MILLIS = 5 * 60 * 1000L
}
