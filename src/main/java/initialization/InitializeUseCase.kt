package initialization

/**
 * One start-up step the application runs once from its coroutine, such as setting up crash
 * reporting or monitoring.
 */
interface InitializeUseCase {

    suspend operator fun invoke()
}
