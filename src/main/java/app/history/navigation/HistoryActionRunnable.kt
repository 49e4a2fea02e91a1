package app.history.navigation

import android.app.Activity
import com.sixfiveninetaxis.passengerapp.R

/**
 * A history screen action run on the UI thread: 0 help center, 1 filter, 2 close, 3 empty state.
 * Nothing happens while the history nav host is not shown.
 */
class HistoryActionRunnable(
    private val coordinator: HistoryCoordinatorImpl,
    private val action: Int
) : Runnable {

    override fun run() {
        val navController = coordinator.findNavController() ?: return
        when (action) {
            // The same help destination the other screens open.
            0 -> navController.navigate(R.id.help_fragment)
            // The filter tabs and the empty state are both shown by the list: back to it.
            1, 3 -> navController.popBackStack(R.id.nav_graph_history_list, false)
            2 -> (navController.context as? Activity)?.finish()
        }
    }
}
