package payment

import app.context.ContextProvider
import com.stripe.android.GooglePayJsonFactory
import googlepay.GooglePay
import org.json.JSONObject

/**
 * Google Pay through Stripe: the requests the Google Pay client is asked with, for the test or the
 * production environment. Google Pay needs the Play services wallet client on the device, which
 * googlepay.GooglePay stands for.
 */
class GooglePayDataSource(
    private val provider: ContextProvider,
    val isProduction: Boolean,
) {

    /** Whether the device's wallet client (googlepay.GooglePay) is ready to pay with Google Pay. */
    fun isAvailable(): Boolean = GooglePay.isReadyToPay(isReadyToPayRequest())

    /** The "is ready to pay" request for the wallet client. */
    fun isReadyToPayRequest(): JSONObject =
        GooglePayJsonFactory(provider.getApplicationContext(), false).createIsReadyToPayRequest()
}
