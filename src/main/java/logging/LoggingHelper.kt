package logging

import app.logging.PaymentLogger
import app.profile.usecase.FetchUserProfileUseCase

/**
 * Logs payment problems under the payment tag. It holds the user profile use case so the payment
 * data source can name the user a problem happened to.
 */
class LoggingHelper(
    val fetchUserProfileUseCase: FetchUserProfileUseCase
) {

    fun log(message: String) = PaymentLogger.log(TAG, message)

    fun warn(message: String) = PaymentLogger.warn(TAG, message)

    fun error(message: String, throwable: Throwable? = null) =
        PaymentLogger.error(TAG, if (throwable == null) message else "$message: $throwable")

    companion object {
        const val TAG = "Payment"
    }
}
