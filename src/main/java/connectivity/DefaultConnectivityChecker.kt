package connectivity

/** For where no system service can be asked: the network is taken to be reachable. */
class DefaultConnectivityChecker : ConnectivityChecker {

    override fun isConnected(): Boolean = true
}
