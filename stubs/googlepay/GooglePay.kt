/*
 * Stands for: Google Pay on the device (the Play services wallet client's "is ready to pay" answer), which
 * the registry doesn't serve and no test machine has. It answers "not ready" unless a test's own call sets
 * it ready ([readyToPay]).
 */
package googlepay

import org.json.JSONObject

object GooglePay {

    /** Whether the device can pay with Google Pay: never, unless a test sets it. */
    @Volatile
    var readyToPay = false

    /** The wallet client's answer to an "is ready to pay" [request]. */
    fun isReadyToPay(request: JSONObject): Boolean = readyToPay && request.has("allowedPaymentMethods")
}
