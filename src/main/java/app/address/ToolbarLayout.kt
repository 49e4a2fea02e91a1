/*
 * Frames a screen with the toolbar above a full-size box whose centre shows at most one of a
 * spinner, a generic error text or the caller's content.
 */
package app.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import com.sixfiveninetaxis.passengerapp.R
import toolbar.Toolbar
import ui.model.ToolbarModel

/**
 * A screen with the toolbar on top and, below it, a loading indicator while [isLoading], an error
 * text on [isError], or [content] when [isContent].
 */
@Composable
fun ToolbarLayout(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        Toolbar(toolbarModel)
        Box(modifier = Modifier.fillMaxSize()) {
            // The branches are checked in order, so loading wins over error and error over
            // content. With isLoading and isError both true, only the spinner shows. With all
            // three flags false, the box stays empty.
            when {
                isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                // The error text is always the same generic title, and this layout offers no retry
                // action.
                isError -> Text(
                    text = stringResource(R.string.generic_error_title),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(AppDimens.horizontalPadding),
                )
                isContent -> content()
            }
        }
    }
}
