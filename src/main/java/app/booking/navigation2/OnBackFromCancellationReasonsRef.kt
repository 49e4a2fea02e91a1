/*
 * Adapts the non-suspend HistoryCoordinator.onBackFromCancellationReasons into a suspend-shaped
 * Function1 whose only argument is a continuation.
 */
package app.booking.navigation2

internal class OnBackFromCancellationReasonsRef(receiver: Any?) : kotlin.jvm.internal.AdaptedFunctionReference(1, receiver, app.history.navigation.HistoryCoordinator::class.java, "onBackFromCancellationReasons", "onBackFromCancellationReasons()V", 4), kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<in kotlin.Unit>, Any?> {
    override fun invoke(p0: kotlin.coroutines.Continuation<in kotlin.Unit>): Any? {
        (receiver as app.history.navigation.HistoryCoordinator).onBackFromCancellationReasons()
        // Returning Unit directly means the call completes synchronously and never reports
        // suspension; the continuation p0 is left unused.
        return kotlin.Unit
    }
}
