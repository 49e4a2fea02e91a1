/*
 * Renders the prebook status screen by turning the view model's LiveData into Compose state that
 * TopBarDefault reads. The headline, description, dialog state and ride status are each observed
 * on their own. Any emission recomposes the screen and rebuilds the cancel action. The content is
 * wrapped in AppTheme and a padded Box.
 */
package app.booking.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppTheme
import app.elnovia.awaiting.OrderReferenceViewModel
import app.ui.topbar.TopBarDefault
import app.dialog.DialogState
import app.elnovia.RequestCancellationAction
import app.status.Status
import androidx.compose.ui.res.stringResource
import com.sixfiveninetaxis.passengerapp.R
import model.ActionableTextModel as ActionableText

@Composable
public fun PrebookScreen(viewModel: OrderReferenceViewModel) {
  // The empty-string initial values let the first frame render before the LiveData emits.
  val titleText = viewModel.headlineText.observeAsState(initial = "")
  val subtitleText = viewModel.descriptionText.observeAsState(initial = "")
  // Until a real dialog state arrives, the screen uses a placeholder with an empty success message
  // whose dismiss action does nothing.
  val dialogState = viewModel.dialogStateLive.observeAsState(initial =
      DialogState(message = "", isSuccess = true, onDismiss = NoOpCallback))
  // "Cancel ride" is usable only while the ride can be cancelled, as on the long wait's screen.
  val status = viewModel.statusLive.observeAsState()
  // The status is observed without an initial value, so it is null before the first emission,
  // which makes the action disabled.
  val cancelAction = ActionableText(stringResource(R.string.elnoVia_screen_button_cancel), status.value == Status.ENABLED,
      RequestCancellationAction(viewModel))
  AppTheme {
    Box(
        modifier = Modifier
            .padding(
                start = AppDimens.dimen28,
                top = AppDimens.dimen29,
                end = AppDimens.dimen28,
                bottom = AppDimens.dimen27)
    ) {
      TopBarDefault(
          header = titleText.value,
          subtitle = subtitleText.value,
          dialogState = dialogState.value,
          previewFactory = PrebookPreviews.preview,
          action = cancelAction
      )
    }
  }
}
