/*
 * Contract for saving delivery info, reporting the outcome as an ActionResult.
 */
package delivery

import booking.DeliveryInfo
import result.ActionResult

interface SaveDeliveryInfoUseCase {
    suspend fun save(deliveryInfo: DeliveryInfo?): ActionResult
}
