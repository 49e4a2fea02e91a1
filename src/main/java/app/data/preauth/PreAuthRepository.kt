package app.data.preauth

import result.ActionResult

/**
 * The pre-authorization (card authorization) of the current booking's payment at the server. The
 * payment authorization screen runs it once the user dismissed the pre-authorization error, before
 * the booking screen goes back: [execute] releases the refused authorization.
 */
interface PreAuthRepository {
    suspend fun execute(): ActionResult
}
