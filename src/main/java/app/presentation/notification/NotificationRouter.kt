package app.presentation.notification

/**
 * Opens the screen a tapped push notification points at, from the notification's data.
 */
interface NotificationRouter {

    /** Returns false when the data names no known destination (then nothing is opened). */
    fun route(data: Map<String, String>): Boolean
}
