package app.booking.navigation2

/**
 * Arity 0. The receiver is cast to QuestionsCoordinator on each invocation.
 */
internal class OnQuestionsDismissedRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, app.pilets.questions.navigation.QuestionsCoordinator::class.java, "onQuestionsDismissed", "onQuestionsDismissed()V", 0), kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as app.pilets.questions.navigation.QuestionsCoordinator).onQuestionsDismissed()
    }
}
