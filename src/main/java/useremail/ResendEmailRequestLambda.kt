/*
 * Handles the resend-verification action for EmailViewModel. It logs the selection and asks
 * resendUseCase to send; on success it posts an empty loading state and calls onEmailSaved, and
 * any other result posts a generic error dialog event.
 */
package useremail

import analytics.events.ResendVerificationEmailSelectedEvent
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.event.Event
import result.ActionResult

class ResendEmailRequestLambda(
  private val viewModel: EmailViewModel
) {
  suspend operator fun invoke() {
    viewModel.dispatcher.dispatch(ResendVerificationEmailSelectedEvent)
    when (val result = viewModel.resendUseCase.send()) {
      is ActionResult.Success -> {
        viewModel.loadingState.postValue(Event(EmptyLoadingState))
        viewModel.onEmailSaved()
      }
      else -> {
        viewModel.dialogEvent.postValue(
          Event(GenericDialogErrorEvent())
        )
      }
    }
  }
}
