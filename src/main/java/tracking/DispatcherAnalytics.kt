package tracking

import analytics.AnalyticsEvent
import dispatch.DispatcherRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** [Analytics] sending the booking flow's start to the analytics tracker, off the main thread. */
class DispatcherAnalytics(
    private val dispatcherRunner: DispatcherRunner,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : Analytics {

    override fun log() {
        scope.launch { dispatcherRunner.dispatch(AnalyticsEvent(EVENT_BOOKING_FLOW_STARTED)) }
    }

    private companion object {
        const val EVENT_BOOKING_FLOW_STARTED = "booking_flow_started"
    }
}
