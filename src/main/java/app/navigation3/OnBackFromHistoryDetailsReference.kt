/*
 * Wraps a HistoryCoordinator as a no-argument function that runs its back-from-history-details
 * handling.
 */
package app.navigation3

import app.history.navigation.HistoryCoordinator

internal class OnBackFromHistoryDetailsReference(private val receiver: HistoryCoordinator): () -> Unit {
    override fun invoke() = receiver.onBackFromHistoryDetails()
}
