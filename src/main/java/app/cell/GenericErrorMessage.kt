/*
 * Shows a fixed error title over a fixed explanation, both from string resources, centred and
 * coloured from the current theme.
 */
package app.cell

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import com.sixfiveninetaxis.passengerapp.R

/** What a screen shows in place of content it could not load: the generic error's title and text. */
@Composable
fun GenericErrorMessage(modifier: Modifier = Modifier) {
    // The padding follows the caller's modifier, so it sits inside any size or background the
    // caller sets.
    Column(modifier = modifier.padding(AppDimens.dimen22), horizontalAlignment = Alignment.CenterHorizontally) {
        // The title takes onPrimary and the subtitle onSecondary; centred alignment keeps wrapped
        // lines centred too.
        Text(stringResource(R.string.generic_error_title), style = AppTheme.titleStyle,
            color = LocalColors.current.onPrimary, textAlign = TextAlign.Center)
        Text(stringResource(R.string.generic_error_subtitle), style = AppTheme.bodyStyle,
            color = LocalColors.current.onSecondary, textAlign = TextAlign.Center)
    }
}
