/*
 * Exposes a LoginCompleter's completion hook as a suspend function with no arguments.
 */
package app.navigation3

import app.login.LoginCompleter

internal class OnLoginCompleteReference(private val receiver: LoginCompleter): suspend () -> Unit {
    override suspend fun invoke() = receiver.onLoginComplete()
}
