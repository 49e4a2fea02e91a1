package booking

/**
 * The delivery details entered on the delivery order form and saved on the not-yet-placed
 * booking: who receives the delivery and, optionally, the order it belongs to.
 */
data class DeliveryInfo(
    val recipientName: String,
    val orderId: String? = null,
)
