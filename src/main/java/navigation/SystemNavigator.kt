package navigation

/**
 * Opens the system settings screens the app sends the user to.
 */
interface SystemNavigator {
    /** This app's details page, where permissions are granted. */
    fun openAppSettings()

    /** The location (GPS) settings. */
    fun openLocationSettings()
}
