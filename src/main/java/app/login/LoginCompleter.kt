package app.login

/**
 * Told when a sign-in has finished, to move the user on from the login screen.
 */
interface LoginCompleter {
    suspend fun onLoginComplete()
}
