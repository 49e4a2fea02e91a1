package cardbrand

import com.belronex.core.data.model.payment.DomainCreditCardBrand

/**
 * Recognises the card brand from the digits typed so far.
 */
interface CreditCardBrandUseCase {
    fun resolve(cardNumber: String): DomainCreditCardBrand
}
