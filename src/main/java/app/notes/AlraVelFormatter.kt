/*
 * Contract for turning delivery details into one notes string.
 */
package app.notes

import booking.DeliveryInfo as DeliveryDetails

interface AlraVelFormatter {
    fun format(deliveryDetails: DeliveryDetails): String
}
