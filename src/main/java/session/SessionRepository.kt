package session

import sessionstore.SessionStore

/**
 * The signed-in session on this device: its tokens (as [app.session.SessionRepository] reads
 * them), whether there is one, and ending it (as [SessionStore]).
 */
interface SessionRepository : app.session.SessionRepository, SessionStore {
    fun isLoggedIn(): Boolean
}
