package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app launches its coroutines on: [main] for UI work, [io] for blocking
 * input/output and [background] for CPU work off the main thread.
 */
object CoroutineDispatchers {
    @JvmField
    val main: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val background: CoroutineDispatcher = Dispatchers.Default
}
