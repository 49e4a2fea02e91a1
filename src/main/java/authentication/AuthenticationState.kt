package authentication

/**
 * Whether someone is signed in on this device.
 */
sealed class AuthenticationState {
    object Authenticated : AuthenticationState()
    object Unauthenticated : AuthenticationState()
}
