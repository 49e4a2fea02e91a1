package app.di.modules

/**
 * Request settings the app's HTTP client applies to every call (RequestInterceptor).
 */
object HttpModuleDefault {
    const val ACCEPT = "application/json"
    const val CONTENT_TYPE = "application/json; charset=utf-8"
    const val CONNECT_TIMEOUT_SECONDS = 30L
    const val READ_TIMEOUT_SECONDS = 30L
}
