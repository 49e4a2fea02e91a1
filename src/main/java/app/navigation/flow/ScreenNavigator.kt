package app.navigation.flow

/**
 * Opens screens outside the app's own flows: a web page, the phone dialler, the app's system
 * settings.
 */
interface ScreenNavigator {

    /** Returns false when no app can show [url]. */
    fun openUrl(url: String): Boolean

    /** Returns false when no dialler is available. */
    fun dial(phoneNumber: String): Boolean

    fun openAppSettings()
}
