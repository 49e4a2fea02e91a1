package app.ui.topbar

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.dialog.DialogState
import com.sixfiveninetaxis.passengerapp.R
import model.ActionableTextModel as ActionableText

/**
 * The default top bar with previewFactory as its leading picture, and dialogState's message shown
 * over it until the user dismisses it (which runs the state's onDismiss); action is the bar's button.
 */
@Composable
fun TopBarDefault(
    header: String,
    subtitle: String,
    dialogState: DialogState,
    previewFactory: @Composable () -> Unit,
    action: ActionableText? = null
) {
    TopBarDefault(titleText = header, subtitleText = subtitle, action = action, leading = previewFactory)
    var showing by remember(dialogState) { mutableStateOf(dialogState.message.isNotEmpty()) }
    if (showing) {
        val dismiss = {
            showing = false
            dialogState.onDismiss()
        }
        AlertDialog(
            onDismissRequest = dismiss,
            text = { Text(dialogState.message) },
            confirmButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.dialog_button_ok)) } }
        )
    }
}
