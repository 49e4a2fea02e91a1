package testutil

import app.storage.SessionTokenStorage
import backend.BackendReplacement
import backend.BackendState
import org.robolectric.RuntimeEnvironment
import token.Tokens

/** Signs [account] in on the backend replacement and stores its tokens the way the app's login does. */
fun BackendReplacement.signIn(account: BackendState.Account): BackendState.Account {
    val session = state.openSession(account.id)
    SessionTokenStorage(RuntimeEnvironment.getApplication()).save(Tokens(session.accessToken, session.refreshToken))
    return account
}
