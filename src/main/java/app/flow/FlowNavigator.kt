package app.flow

import androidx.navigation.NavController

/**
 * A flow whose screens live in one nav host; TaskRunnable kind 12 sets the flow's graph on
 * [getNavController].
 */
interface FlowNavigator {

    /** Nav controller of the flow's nav host, or null when no flow activity is current. */
    fun getNavController(): NavController?
}
