package tip

import discount.DiscountAmount

/** A tip for a booking: its amount, as a percentage or a currency amount. */
data class DomainTip(
    val amount: DiscountAmount
)
