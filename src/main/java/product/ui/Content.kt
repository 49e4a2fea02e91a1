package product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking3.BookingDetailsModel
import app.cell.Cell
import app.theme.AppDimens

/**
 * The booking's detail rows (pickup, destination, date, payment, vehicle, price), each left out
 * when the model has none. While the booking waits for confirmation
 * ([isCalledFromWaitingConfirmation]) no vehicle is assigned yet, so its row is left out.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    bookingDetails: BookingDetailsModel,
    isCalledFromWaitingConfirmation: Boolean = false,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.dimen65)) {
        with(bookingDetails) {
            listOfNotNull(
                pickup,
                destination,
                pickupDate,
                paymentMethod,
                vehicle.takeUnless { isCalledFromWaitingConfirmation },
                price,
            ).forEach { Cell(model = it) }
        }
    }
}
