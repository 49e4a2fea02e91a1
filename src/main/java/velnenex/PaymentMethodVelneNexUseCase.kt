/*
 * Decides whether the default payment method step counts as complete. Registered users pass, and
 * so does any step whose seen state is Seen or Unknown. Only a NotSeen step reaches
 * evaluateIfStepIsRequired. That method first asks whether a default can still be added, meaning
 * no selected payment method ID and no loaded item exist. It then fails only if the validator
 * reports incomplete or the availability flag is false.
 */
package velnenex

import landevo.SeenStatusHandler
import errors.ErrorInfo
import flags.FlagSource
import app.items.ItemsSource
import app.payment4.PaymentMethodSource
import paymentvalidation.PaymentMethodValidator
import registration.RegistrationChecker
import result.ActionResult
import app.result.Result
import seenstate.SeenState

/**
 * A [VelneNexCheck] completed if:
 * - the user has saved a default payment method
 * - there is no card to add as a default payment method
 */
open class PaymentMethodVelneNexUseCase(
    private val registrationChecker: RegistrationChecker,
    private val statusProvider: SeenStatusHandler,
    private val paymentMethodRepository: ItemsSource,
    private val savedPaymentsRepository: PaymentMethodSource,
    private val paymentMethodValidator: PaymentMethodValidator,
    private val cardAvailability: FlagSource<Boolean>
) : VelneNexCheck {
    override suspend fun getVelneNexResult(): ActionResult {
        return if (registrationChecker.isRegistered()) {
            ActionResult.Success
        } else {
            when (statusProvider.getSeenState()) {
                is SeenState.Unknown,
                is SeenState.Seen -> ActionResult.Success
                is SeenState.NotSeen -> evaluateIfStepIsRequired()
            }
        }
    }

    /**
     * This is true only when both lookups find nothing. The saved-method lookup runs first, and &&
     * skips the item load once a method is found.
     */
    private suspend fun canAddDefaultPaymentMethod(): Boolean =
        !isPaymentMethodAlreadySaved() && !hasCreditCardAlreadyBeenAdded()

    private suspend fun evaluateIfStepIsRequired(): ActionResult {
        // Something already saved or added makes the step complete, whatever the validator or flag
        // say.
        return if (!canAddDefaultPaymentMethod()) {
            ActionResult.Success
        } else {
            // Example: with nothing saved, a validator that is not incomplete and a flag of true,
            // both operands are false and the step passes. A flag of false alone fails it.
            if (paymentMethodValidator.isIncomplete() || isCardAvailable()) {
                ActionResult.Failure(ErrorInfo(message = "Step is incomplete"))
            } else {
                ActionResult.Success
            }
        }
    }

    /**
     * A load failure counts as no item, so the step stays open for evaluation rather than passing.
     */
    private suspend fun hasCreditCardAlreadyBeenAdded(): Boolean = when (val result = paymentMethodRepository.loadItems()) {
        is Result.Success -> result.value.isNotEmpty()
        is Result.Failure -> false
    }

    /**
     * This inverts the flag: a card counts as available when the source returns false.
     */
    private suspend fun isCardAvailable(): Boolean = !cardAvailability.get()

    /**
     * An empty ID string counts as nothing saved, the same as a failed load.
     */
    private suspend fun isPaymentMethodAlreadySaved(): Boolean = when (val result = savedPaymentsRepository.loadSelectedPaymentMethodId()) {
        is Result.Success -> result.value.isNotEmpty()
        is Result.Failure -> false
    }
}
