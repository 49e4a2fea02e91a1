/*
 * Zero-argument callback that casts its receiver to QuestionsCoordinator and calls
 * onQuestionsDismissed.
 */
package app.booking.navigation2

internal class OnQuestionsDismissedRef(private val receiver: Any?) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        (receiver as questions.QuestionsCoordinator).onQuestionsDismissed()
    }
}
