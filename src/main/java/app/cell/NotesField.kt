package app.cell

import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import ui.model.NotesModel

/**
 * A multi-line note the user types (a ride rating's comment): shows [NotesModel.text] with its hint,
 * takes at most [NotesModel.maxCount] characters and reports each change to [NotesModel.onTextChanged].
 */
@Composable
fun NotesField(model: NotesModel, modifier: Modifier = Modifier) {
    OutlinedTextField(
        value = model.text.value,
        onValueChange = { text ->
            val kept = model.maxCount?.let { text.take(it) } ?: text
            model.text.value = kept
            model.onTextChanged?.invoke(kept)
        },
        modifier = modifier,
        textStyle = AppTheme.inputStyle,
        placeholder = { Text(model.hint, style = AppTheme.hintStyle) },
    )
}
