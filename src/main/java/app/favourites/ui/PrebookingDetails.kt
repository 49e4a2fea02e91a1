/*
 * Lays out a prebooking's detail screen as one scrolling column: the detail rows from
 * BookingDetailsModel, then two full-width buttons driven by the given PrimaryButtonModels.
 */
package app.favourites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking3.BookingDetailsModel
import app.cell.PrimaryButton
import app.theme.AppDimens
import app.theme.LocalColors
import ui.model.PrimaryButtonModel
import app.booking.details.BookingDetails as BookingDetailRows

/**
 * A prebooking's rows (pickup, destination, date, payment, vehicle, price), then its add-to-calendar (outlined) and
 * cancel buttons; a button whose model is not visible is left out.
 */
@Composable
fun BookingDetails(
    item: BookingDetailsModel,
    cancelButtonModel: PrimaryButtonModel,
    addToCalendarButtonModel: PrimaryButtonModel
) {
    // Scrolling keeps the buttons reachable below long rows; spacedBy puts sectionSpacing between
    // each of the three children.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(AppDimens.edgePadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing)
    ) {
        // The import is aliased because the row list shares this composable's name.
        BookingDetailRows(item)
        // The primary border sets this button apart from the cancel button under it, which is
        // given no border colour.
        PrimaryButton(modifier = Modifier.fillMaxWidth(), model = addToCalendarButtonModel, borderColor = LocalColors.current.primary)
        PrimaryButton(modifier = Modifier.fillMaxWidth(), model = cancelButtonModel)
    }
}
