package app.scaffold

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.DetailScaffold
import app.cell.GenericErrorMessage
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalColors
import components.LoadingIndicator
import ui.model.ToolbarModel

/**
 * A screen under its [toolbar] (its navigation icon and action, then its title): a spinner while [isLoading], the
 * generic error when [isError], else [content] once [isContent]; nothing more while no flag is set.
 */
@Composable
fun ScreenScaffold(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    content: @Composable () -> Unit
) {
    DetailScaffold(model = toolbar) {
        toolbar.title?.let {
            Text(it, Modifier.padding(horizontal = AppDimens.edgePadding), style = AppTheme.titleStyle,
                color = LocalColors.current.onPrimary)
        }
        when {
            isLoading -> LoadingIndicator(Modifier.padding(vertical = AppDimens.loaderPadding))
            isError -> GenericErrorMessage(Modifier.fillMaxWidth())
            isContent -> content()
        }
    }
}
