package payment

import app.context.ContextProvider
import com.stripe.android.GooglePayJsonFactory
import org.json.JSONObject

/**
 * Google Pay through Stripe: the requests the Google Pay client is asked with, for the test or the
 * production environment. Google Pay needs the Play services wallet client on the device.
 */
class GooglePayDataSource(
    private val provider: ContextProvider,
    val isProduction: Boolean,
) {

    /** Whether the wallet client that runs Google Pay is there at all. */
    fun isAvailable(): Boolean = try {
        Class.forName(WALLET_CLASS)
        true
    } catch (exception: ClassNotFoundException) {
        false
    }

    /** The "is ready to pay" request for the wallet client. */
    fun isReadyToPayRequest(): JSONObject =
        GooglePayJsonFactory(provider.getApplicationContext(), false).createIsReadyToPayRequest()

    companion object {
        private const val WALLET_CLASS = "com.google.android.gms.wallet.Wallet"
    }
}
