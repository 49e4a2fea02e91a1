package session

import app.navigation.NavigationParams
import app.result.Result

/** The session's navigation params: what the app was opened for. */
interface SessionProvider {
    fun getNavigationParams(): Result<NavigationParams>
}
