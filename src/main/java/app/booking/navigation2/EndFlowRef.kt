/*
 * No-argument callback that casts its bound receiver to HistoryCoordinator and calls end on it.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EndFlowRef(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as HistoryCoordinator).end()
    }
}
