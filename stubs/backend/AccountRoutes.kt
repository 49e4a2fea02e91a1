/*
 * Stands for: the server's account list, answering app.data.account.AccountApi from BackendState's
 * accounts.
 *
 * Routes:
 *   GET v1/users/me/accounts   the accounts of the signed-in user's login (personal and business),
 *                              the session's own marked current
 */
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** The accounts a login holds. */
class AccountRoutes(private val dispatcher: BackendDispatcher, private val state: BackendState) {

    fun route(request: RecordedRequest): MockResponse = dispatcher.signedIn(request) { signedIn ->
        dispatcher.json(state.accounts.values.filter { it.login == signedIn.login }.sortedBy { it.accountType != "personal" }.map {
            mapOf(
                "id" to it.id,
                "type" to if (it.accountType == "personal") "PERSONAL" else "BUSINESS_SOLUTION",
                "name" to (it.corporation ?: listOf(it.firstName, it.lastName).joinToString(" ").trim()),
                "userName" to it.login,
                "current" to (it.id == signedIn.id),
            )
        })
    }
}
