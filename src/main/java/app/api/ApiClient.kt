package app.api

import android.os.Bundle

/**
 * Opens the app's feature flows (activities) by the class name their [FlowDestination] gives.
 */
interface ApiClient {

    /** Opens [flow], handing it [bundle] when given. */
    fun openFlow(flow: FlowDestination, bundle: Bundle? = null)
}
