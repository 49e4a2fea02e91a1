package bookingui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cell.CellModel
import com.sixfiveninetaxis.passengerapp.R
import prebooking2.HistoryPrebookingDetailsViewModel
import ui.model.PrimaryButtonModel

/**
 * The prebooking opened from the history: toolbar, the booking's rows (pickup, destination, date,
 * payment, vehicle, price), then the add-to-calendar and cancel buttons.
 */
@Composable
fun showScreen(viewModel: HistoryPrebookingDetailsViewModel) {
    val toolbar by viewModel.uiState.observeAsState()
    val isLoading by viewModel.isLoading.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val details by viewModel.addToCalendarState.observeAsState()
    val calendarButton by viewModel.cancelDialogState.observeAsState()
    val cancelButton by viewModel.loadingIndicator.observeAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            toolbar?.toolbarNavigationIconModel?.let { icon ->
                IconButton(onClick = { icon.onClick?.invoke() }) {
                    Icon(painter = painterResource(icon.drawableRes), contentDescription = null)
                }
            }
            Text(text = toolbar?.title.orEmpty())
        }
        when {
            isLoading -> CircularProgressIndicator(modifier = Modifier.padding(24.dp))
            isError -> Text(text = stringResource(R.string.generic_error_title), modifier = Modifier.padding(24.dp))
            else -> Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                details?.let {
                    listOf(it.pickup, it.destination, it.pickupDate, it.paymentMethod, it.vehicle, it.price)
                        .forEach { cell -> DetailsRow(cell) }
                }
            }
        }
        calendarButton?.let { ScreenButton(it, outlined = true) }
        cancelButton?.let { ScreenButton(it, outlined = false) }
    }
}

@Composable
private fun DetailsRow(cell: CellModel?) {
    cell ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = cell.title.orEmpty())
        cell.subtitle?.let { Text(text = it) }
    }
}

@Composable
private fun ScreenButton(model: PrimaryButtonModel, outlined: Boolean) {
    if (!model.isVisible) return
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
    when {
        model.isLoading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        outlined -> OutlinedButton(onClick = model.onClick, enabled = model.isEnabled, modifier = modifier) { Text(model.title) }
        else -> Button(onClick = model.onClick, enabled = model.isEnabled, modifier = modifier) { Text(model.title) }
    }
}
