package app.callbacks

import vc.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to the suspending goToDriverDetailsCancellationReasons on a
 * ElnoViaCoordinator; p1 is its continuation.
 */
internal class DriverDetailsCancellationNavigator(receiver: Any?) : FunctionReference(
    1,
    receiver,
    ElnoViaCoordinator::class.java,
    "goToDriverDetailsCancellationReasons",
    "goToDriverDetailsCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Continuation<*>?, Any?> {
    override operator fun invoke(p1: Continuation<*>?): Any? {
        return (receiver as ElnoViaCoordinator).goToDriverDetailsCancellationReasons(p1)
    }
}
