package app.notes

import model.DeliveryDetails

/**
 * Turns delivery details into one notes string.
 */
interface AlraVelFormatter {
    fun format(deliveryDetails: DeliveryDetails): String
}
