package tip

import discount.DiscountAmount

/** A tip for a booking: its amount, as a percentage or a currency amount. */
data class DomainTip(
    val amount: DiscountAmount
) {
    /** The same amount, as the tip settings screens read it. */
    val discountAmount: DiscountAmount
        get() = amount
}
