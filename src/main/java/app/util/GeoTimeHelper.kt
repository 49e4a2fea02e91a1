package app.util

import app.payments.NextActionCallback
import result.ActionResult

/** Runs a Stripe intent's next action through [callback]. */
object GeoTimeHelper {
    fun handleNextAction(intentId: String?, clientSecret: String, callback: NextActionCallback): ActionResult =
        callback.start(intentId, clientSecret)
}
