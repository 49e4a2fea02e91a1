package notifications

/**
 * Start-up step that prepares the app's notifications (channels); run once from the application's
 * coroutine.
 */
interface InitializeNotificationsUseCase {

    suspend operator fun invoke()
}
