package app.booking

import com.belronex.core.domain.model.address.DomainAddress
import org.threeten.bp.ZonedDateTime

/**
 * A booking as a calendar entry: the title and description of the event, when the pickup is and
 * where.
 */
data class BookingState(
    val title: String,
    val description: String,
    val pickupTime: ZonedDateTime?,
    val pickupAddress: DomainAddress?,
)
