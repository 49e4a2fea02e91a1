package app.destinations

/**
 * Activities the app's flows are started in, by class name. The navigation flow is the launcher,
 * which routes the NavigationParams it is opened with to the screen they name.
 */
object FlowDestinations {
    const val navigationFlow = "com.belronex.passengerapp.presentation.launcher.LauncherActivity"
}
