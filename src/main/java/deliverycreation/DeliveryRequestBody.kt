package deliverycreation

import booking.DeliveryInfo
import com.belronex.core.domain.model.address.DomainAddress

/**
 * A parcel delivery to place: from the sender's [pickup] to the recipient at [destination], at
 * [pickupTime] (ISO offset date-time; null for now), paid with [paymentMethodId] ("cash" for cash).
 */
data class DeliveryRequestBody(
    val pickup: DomainAddress,
    val destination: DomainAddress,
    val pickupTime: String?,
    val paymentMethodId: String,
    val deliveryInfo: DeliveryInfo,
    val type: String = "DELIVERY",
)
