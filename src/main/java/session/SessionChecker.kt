package session

/** Checks the user's session before a flow that needs it is opened. */
interface SessionChecker {

    /** Returns when the session is valid; throws when it is not. */
    suspend fun check()
}
