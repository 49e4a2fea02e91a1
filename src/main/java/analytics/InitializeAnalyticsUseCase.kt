package analytics

/**
 * Start-up step that sets up analytics tracking; run once from the application's coroutine.
 */
interface InitializeAnalyticsUseCase {

    suspend operator fun invoke()
}
