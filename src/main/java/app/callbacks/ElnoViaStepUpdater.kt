package app.callbacks

import vc.ElnoViaCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

/**
 * Bound reference to the suspending updateElnoViaStep; p1 is its continuation, and the result
 * may be the suspension marker.
 */
internal class ElnoViaStepUpdater(receiver: Any?) : FunctionReference(
    1,
    receiver,
    ElnoViaCoordinator::class.java,
    "updateElnoViaStep",
    "updateElnoViaStep(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Continuation<*>?, Any?> {
    override operator fun invoke(p1: Continuation<*>?): Any? {
        return (receiver as ElnoViaCoordinator).updateElnoViaStep(p1)
    }
}
