package address

import android.content.Intent
import result.ActionResult

/** Reads the result Stripe delivers to the activity after a card's setup intent was confirmed. */
interface AddressRepository {
    suspend fun handleResult(paymentMethodId: String?, requestCode: Int, data: Intent?): ActionResult
}
