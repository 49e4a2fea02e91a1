package app.di.modules

/**
 * Where SessionRepositoryImpl keeps the session tokens.
 */
object TokenModuleDefault {
    const val PREFERENCES_NAME = "session"
    const val KEY_ACCESS_TOKEN = "access_token"
    const val KEY_REFRESH_TOKEN = "refresh_token"
    const val KEY_EXPIRES_AT = "expires_at"
}
