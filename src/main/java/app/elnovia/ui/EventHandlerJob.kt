package app.elnovia.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What the driver screen does once a tip is picked: sends the tip event of the ride's current leg
 * ([tipSelected]). [completion] is the continuation a caller may hand over; the job is started
 * fresh by its launcher, so it is not used.
 */
class EventHandlerJob(
    private val viewModel: DriverDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tipSelected()
    }
}
