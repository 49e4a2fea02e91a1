package creditcards

import app.payment3.PaymentMethodSelector
import app.payment4.PaymentMethodSource
import app.result.Result
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import payments.PaymentRepository

/**
 * When no payment method is selected yet, or the selected one is no longer among the passenger's
 * methods, selects the first credit card the passenger has.
 *
 * [getCurrentPaymentMethodIdUseCase] gives the selected id (a Failure when none);
 * [setCurrentPaymentMethodIdUseCase] selects the id it is given.
 */
class SelectDefaultCreditCardIfNecessaryUseCase(
    private val paymentRepository: PaymentRepository,
    private val getCurrentPaymentMethodIdUseCase: PaymentMethodSource,
    private val setCurrentPaymentMethodIdUseCase: PaymentMethodSelector,
) {

    suspend operator fun invoke() {
        val methods = when (val result = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> result.value
            is Result.Failure -> return
        }
        val currentId = (getCurrentPaymentMethodIdUseCase.loadSelectedPaymentMethodId() as? Result.Success)?.value
        if (currentId != null && methods.any { it.id == currentId }) return
        methods.firstOrNull { it.isCreditCard() }?.id?.let { setCurrentPaymentMethodIdUseCase.select(it) }
    }

    private fun DomainPaymentMethod.isCreditCard(): Boolean = paymentMethodType in CARD_TYPES

    companion object {
        private val CARD_TYPES = setOf(
            DomainPaymentMethodType.AMEX,
            DomainPaymentMethodType.DINERS,
            DomainPaymentMethodType.DISCOVER,
            DomainPaymentMethodType.JCB,
            DomainPaymentMethodType.MASTERCARD,
            DomainPaymentMethodType.UNION_PAY,
            DomainPaymentMethodType.VISA,
        )
    }
}
