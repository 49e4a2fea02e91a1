package timing

/**
 * The moment an event happened: wall-clock time and the monotonic clock, both taken at creation.
 */
class TimedEvent(
    val timestamp: Long = System.currentTimeMillis(),
    val nanoTime: Long = System.nanoTime(),
)
