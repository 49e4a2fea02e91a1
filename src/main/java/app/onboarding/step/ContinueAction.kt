package app.onboarding.step

/** The continue button's click: submits the step. */
class ContinueAction(private val viewModel: ViewModel) : () -> Unit {
    override fun invoke() = viewModel.onContinue()
}
