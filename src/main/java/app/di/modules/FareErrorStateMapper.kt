package app.di.modules

import app.booking.Booking2
import com.belronex.core.data.model.fare.FetchFareRequestBody
import org.threeten.bp.format.DateTimeFormatter

/**
 * Maps a booking to the fare estimate request for it. A booking without a pickup address cannot be
 * priced: null, which FetchFareByBookingUseCaseImpl turns into its mapping error.
 */
object FareErrorStateMapper : (Booking2?) -> FetchFareRequestBody? {

    override fun invoke(booking: Booking2?): FetchFareRequestBody? {
        val pickup = booking?.pickupAddress ?: return null
        return FetchFareRequestBody(
            pickup = pickup,
            destination = booking.destinationAddress,
            pickupTime = booking.pickupTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        )
    }
}
