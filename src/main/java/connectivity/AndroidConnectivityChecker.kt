/*
 * Reports the device as connected only when an active network exists and its capabilities include
 * internet access. A missing service, network or capabilities object each yields false.
 */
package connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Asks the system's ConnectivityManager whether the active network reaches the internet. */
class AndroidConnectivityChecker(
    private val application: Application
) : ConnectivityChecker {

    override fun isConnected(): Boolean {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // This capability means the network should reach the internet, not that access was
        // validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
