package session

import sessionusecase.SessionUseCase

/** [SessionChecker] over the app's session use case (a saved or refreshable token). */
class SessionUseCaseChecker(private val sessionUseCase: SessionUseCase) : SessionChecker {

    override suspend fun check() {
        check(sessionUseCase.hasSession()) { "No signed-in session" }
    }
}
