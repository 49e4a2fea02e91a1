package app.presentation.notification

/**
 * Opens the screen a tapped push notification points at, from the notification's data.
 */
interface NotificationRouter {

    /** Opens the screen the data's "link" names; any other link starts the launcher flow. */
    suspend fun route(data: Map<String, String>)
}
