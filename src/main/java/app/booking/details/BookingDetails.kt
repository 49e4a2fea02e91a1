package app.booking.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking3.BookingDetailsModel
import app.cell.Cell
import app.theme.AppDimens

/** A booking's rows, each where the model has one: pickup, destination, date, payment, vehicle, price. */
@Composable
fun BookingDetails(model: BookingDetailsModel, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)) {
        listOfNotNull(model.pickup, model.destination, model.pickupDate, model.paymentMethod, model.vehicle, model.price)
            .forEach { Cell(model = it) }
    }
}
