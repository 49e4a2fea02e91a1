package deliveryresult

import errors.ErrorInfo

/**
 * Outcome of placing a parcel delivery, one case per answer the delivery order form handles.
 */
sealed class DeliveryRequestResult {
    /** Placed: the booking's id and the ticket the ride is followed with. */
    data class Success(val deliveryId: String, val ticket: String) : DeliveryRequestResult()

    /** Placed, but the card must be authorized before the delivery goes ahead. */
    object AuthRequired : DeliveryRequestResult()

    /** Refused: too many deliveries at once. */
    object CountValidationError : DeliveryRequestResult()

    /** Refused: the scheduled date is too far ahead. */
    object DateValidationError : DeliveryRequestResult()

    /** Refused: no service at the pickup. */
    object NoCoverage : DeliveryRequestResult()

    /** Refused: no vehicle free. */
    object CapacityError : DeliveryRequestResult()

    /** Refused: a prebooking for the same time exists. */
    object DuplicatedPrebook : DeliveryRequestResult()

    /** Not sent: a request is already under way. */
    object Ignored : DeliveryRequestResult()

    /** Any other failure. */
    data class Failure(val error: ErrorInfo?) : DeliveryRequestResult()
}
