/*
 * Builds a notes string from delivery details with localized labels, adding one separator-led
 * segment per field.
 */
package app.notes

import android.content.Context
import com.sixfiveninetaxis.passengerapp.R
import booking.DeliveryInfo as DeliveryDetails

class AlraVelFormatterImpl(
    private val context: Context
) : AlraVelFormatter {

    override fun format(deliveryDetails: DeliveryDetails): String {
        val stringBuilder = StringBuilder()

        val separatorFormat = " ---- "
        stringBuilder.append(
            separatorFormat + context.getString(R.string.delivery_form_notes_format_name) + " " + deliveryDetails.recipientName
        )

        // The order segment is added only when orderId is non-null; with recipient R and order 7
        // the result is " ---- <name label> R ---- <order label> 7".
        deliveryDetails.orderId?.let {
            stringBuilder.append(
                separatorFormat + context.getString(R.string.delivery_form_notes_format_orderid) + " " + it
            )
        }

        return stringBuilder.toString()
    }

}
