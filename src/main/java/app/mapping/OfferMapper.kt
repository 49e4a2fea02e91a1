/*
 * Maps a possibly null Offer into a DomainBookingOffer, returning null when no offer is given and
 * filling defaults for absent fields.
 */
package app.mapping

import booking.DomainBookingOffer
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.presentation.VehicleType

fun toOfferModel(offer: Offer?): DomainBookingOffer? =
    offer?.let {
        // A missing id or name becomes an empty string and missing seats become 0; the vehicle
        // type is the first VehicleType whose vehicleType equals the offer's property.
        DomainBookingOffer(
            id = it.id.orEmpty(),
            name = it.name.orEmpty(),
            seats = it.properties?.seats ?: 0,
            // Unmatched or missing vehicle types fall back to REGULAR
            vehicleType = VehicleType.values().firstOrNull { type ->
                type.vehicleType == it.properties?.vehicleType
            } ?: VehicleType.REGULAR,
            vehicleAlias = it.properties?.vehicleAlias,
            etaDuration = it.eta?.duration,
            fleetId = it.fleetId
        )
    }
