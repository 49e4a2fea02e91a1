package connectivity

/** Tells whether the device can reach the network now. */
interface ConnectivityChecker {

    fun isConnected(): Boolean
}
