package deliverycreation

import deliveryresult.DeliveryRequestResult

/**
 * Places the booking being made, with its delivery info, as a parcel delivery.
 */
interface DeliveryCreator {
    suspend fun create(): DeliveryRequestResult
}
