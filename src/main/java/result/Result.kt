/*
 * Three outcome states: Idle, Success carrying a booking offer, or Error carrying ErrorInfo.
 */
package result

import booking.DomainBookingOffer
import errors.ErrorInfo

sealed class Result {
    object Idle : Result()
    data class Success(val data: DomainBookingOffer) : Result()
    data class Error(val error: ErrorInfo) : Result()
}
