/*
 * Stacks two full-width buttons in a column spaced by AppDimens.dimen65: a cancel button in the
 * theme's placeholder color above an add-to-calendar button in the default primary style. Callers
 * supply both button models and may pass a modifier for the column.
 */
package app.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.theme.AppDimens
import app.theme.LocalColors
import app.cell.PrimaryButton
import app.cell.PrimaryButtonColored
import ui.model.PrimaryButtonModel

@Composable
fun CalendarButtons(
    modifier: Modifier = Modifier,
    cancelButton: PrimaryButtonModel,
    addToCalendarButton: PrimaryButtonModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppDimens.dimen65)
    ) {
        // Content and text colors both read LocalColors.current, so the cancel button follows
        // whichever theme is active.
        PrimaryButtonColored(
            modifier = Modifier.fillMaxWidth(),
            model = cancelButton,
            contentColor = LocalColors.current.placeholder,
            textColor = LocalColors.current.placeholder
        )
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = addToCalendarButton
        )
    }
}
