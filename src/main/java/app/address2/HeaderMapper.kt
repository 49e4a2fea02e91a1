/*
 * Builds the booking-details summary from one booking. Pickup and destination cells are always
 * created, and their subtitles may be null. Date, payment, vehicle and price cells exist only when
 * the matching booking field is non-null; otherwise they stay null in the model.
 */
package app.address2

import android.content.Context
import app.booking3.BookingDetailsModel
import app.fare.FareFormatter
import app.format.DateFormatter
import app.ui.getFareTypeLabel
import app.booking.Booking2 as Booking
import com.belronex.core.data.model.payment.getDisplayText
import com.sixfiveninetaxis.passengerapp.R
import fare.FareType
import app.cell.CellModel

fun buildHeader(
    context: Context,
    booking: Booking,
    dateFormatter: DateFormatter,
    fareFormatter: FareFormatter,
): BookingDetailsModel {

    val pickup = CellModel(
        title = context.getString(R.string.generic_header_pickup),
        subtitle = booking.pickupAddress?.description,
    )

    val destination = CellModel(
        title = context.getString(R.string.generic_header_destination),
        subtitle = booking.destinationAddress?.description,
    )

    // If pickupTime is null, pickupDate is null, so no date cell is built.
    val date = booking.pickupTime?.let {
        CellModel(
            title = context.getString(R.string.generic_header_date_time),
            subtitle = dateFormatter.formatDateTime(it),
        )
    }

    val paymentMethod = booking.paymentMethod?.let {
        CellModel(
            title = context.getString(R.string.generic_header_payment_method),
            subtitle = it.getDisplayText(context, true),
        )
    }

    // The subtitle joins the non-null make and model with a space: make "Ford" with a null model
    // gives "Ford", and both null gives an empty string.
    val vehicleType = booking.vehicle?.let {
        CellModel(
            title = context.getString(R.string.generic_header_vehicle_type),
            subtitle = listOfNotNull(it.make, it.model).joinToString(" "),
        )
    }

    val fare = booking.fare
    val farePrice = if (fare == null) {
        null
    } else {
        // The title appends the fare-type label when one exists: "12.00" with label "Estimate"
        // gives "12.00 - Estimate"; without a label it is just "12.00".
        val formattedFare = fareFormatter.format(fare).fare
        val fareTypeLabel = getFareTypeLabel(context, fare)

        CellModel(
            title = (fareTypeLabel?.let { "$formattedFare - $it" }) ?: formattedFare,
            // Only non-fixed fares carry the footnote
            subtitle = when {
                // A FIXED fare gets a null subtitle; every other fare type gets the footnote text.
                fare.type == FareType.FIXED -> null
                else -> context.getString(R.string.fare_footnote_description)
            },
        )
    }

    return BookingDetailsModel(
        pickup = pickup,
        destination = destination,
        pickupDate = date,
        paymentMethod = paymentMethod,
        vehicle = vehicleType,
        price = farePrice,
    )
}
