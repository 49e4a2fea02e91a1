package network

import authentication.AuthenticationState

/**
 * Tells the network layer whether calls are made for a signed-in user.
 */
interface NetworkMonitor {
    fun state(): AuthenticationState
}
