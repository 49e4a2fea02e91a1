/*
 * Handles the save action for EmailViewModel by validating the current emailText with
 * emailValidator. A Valid result logs success, posts an empty loading state and calls
 * onEmailSaved. An Invalid result posts a generic error dialog and then logs the failure.
 */
package useremail

import analytics.events.UpdateEmailSaveFailedEvent
import analytics.events.UpdateEmailSaveSelectedEvent
import analytics.events.UpdateEmailSaveSucceededEvent
import app.di3.EmptyLoadingState
import app.di3.GenericDialogErrorEvent
import app.event.Event
import validation.ValidationResult

class SaveEmailRequestLambda(
  private val viewModel: EmailViewModel
) {
  suspend operator fun invoke() {
    // The selection event is sent before validation, so it is recorded whatever the outcome.
    viewModel.dispatcher.dispatch(UpdateEmailSaveSelectedEvent)

    // emailText.value is null until load posts a value, and it is then validated as an empty
    // address.
    when (viewModel.emailValidator.validate(viewModel.emailText.value.orEmpty())) {
      is ValidationResult.Valid -> {
        viewModel.dispatcher.dispatch(UpdateEmailSaveSucceededEvent)

        viewModel.loadingState.postValue(Event(EmptyLoadingState))
        viewModel.onEmailSaved()
      }

      is ValidationResult.Invalid -> {
        viewModel.dialogEvent.postValue(Event(GenericDialogErrorEvent()))
        viewModel.dispatcher.dispatch(UpdateEmailSaveFailedEvent)
      }
    }
  }
}
