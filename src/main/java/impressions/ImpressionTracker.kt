package impressions

import timing.TimedEvent

/**
 * A tracker that is told of each change of the screen's view tree (a layout pass).
 */
interface ImpressionTracker {
    fun track(event: TimedEvent)
}
