/*
 * Renders the prebooking details screen. showScreen collects the view model's loading, content and
 * error flags, its toolbar and three models as Compose state. showBody then places them in a
 * ScreenScaffold inside AppTheme. The scaffold gets the flags and the toolbar, and its content
 * slot draws BookingDetails with the booking model and both button models.
 */
package app.favourites.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.booking3.BookingDetailsModel
import app.scaffold.ScreenScaffold
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.theme.AppTheme
import prebooking2.HistoryPrebookingDetailsViewModel

@Composable
fun showScreen(
    viewModel: HistoryPrebookingDetailsViewModel
) {
    val isLoading by viewModel.isLoading.observeAsState(false)

    val isContent by viewModel.isContent.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val toolbar by viewModel.uiState.observeAsState(ToolbarModel())
    val bookingDetailsModel by viewModel.addToCalendarState.observeAsState(BookingDetailsModel())
    // Before the first emission, each button model defaults to an empty label and a click handler
    // that does nothing, and the booking model defaults to BookingDetailsModel(), so the body
    // composes with non-null values.
    val cancelButtonModel by viewModel.loadingIndicator.observeAsState(PrimaryButtonModel("") {})
    val addToCalendarButtonModel by viewModel.cancelDialogState.observeAsState(PrimaryButtonModel("") {})

    AppTheme {
        showBody(
            isLoading,
            isContent,
            isError,
            toolbar,
            bookingDetailsModel,
            cancelButtonModel,
            addToCalendarButtonModel
        )
    }
}

@Composable
fun showBody(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    item: BookingDetailsModel,
    cancelButtonModel: PrimaryButtonModel,
    addToCalendarButtonModel: PrimaryButtonModel,
) {
    ScreenScaffold(
        isLoading = isLoading,
        isContent = isContent,
        isError = isError,
        toolbar = toolbar,
    ) {
        BookingDetails(item, cancelButtonModel, addToCalendarButtonModel)
    }
}
