package app.booking.result

import errors.ErrorInfo

/** How asking the server to place the paired ride's booking ended. */
sealed class BookingResult {
    /** The server placed the booking. */
    object Confirmed : BookingResult()

    /** Placed, but card [paymentMethodId] is authorized (3-D Secure, [clientSecret]) before the booking is confirmed. */
    data class AuthRequired(val paymentMethodId: String?, val clientSecret: String?) : BookingResult()

    /** Held back: the business ride's department is chosen first. */
    object Aborted : BookingResult()

    /** The server refused or could not be reached; [error] says why. */
    data class Failed(val error: ErrorInfo?) : BookingResult()
}
