package delivery3

/** Sent once the delivery order form's delivery is placed (or waits for card authorization). */
object DeliveryFormCompleted
