/*
 * Maps a card number to a brand by testing its leading digits against fixed prefix ranges, one
 * brand after another in a set order.
 */
package cardbrand

import com.belronex.core.data.model.payment.DomainCreditCardBrand

/**
 * Brand by the issuer number ranges (IIN prefixes); non-digits are ignored. UNKNOWN until a prefix
 * matches.
 */
class CreditCardBrandUseCaseImpl : CreditCardBrandUseCase {

    override fun resolve(cardNumber: String): DomainCreditCardBrand {
        val digits = cardNumber.filter(Char::isDigit)
        // Each prefix holds as many digits as there are, so "5" gives 5 for all four values; with
        // no digits every value is -1, and UNKNOWN follows.
        val two = digits.take(2).toIntOrNull() ?: -1
        val four = digits.take(4).toIntOrNull() ?: -1
        val three = digits.take(3).toIntOrNull() ?: -1
        val six = digits.take(6).toIntOrNull() ?: -1
        // The first matching branch wins: "6221260000" meets the DISCOVER range before two == 62
        // could make it UNION_PAY.
        return when {
            digits.startsWith("4") -> DomainCreditCardBrand.VISA
            two in 51..55 || (digits.length >= 4 && four in 2221..2720) -> DomainCreditCardBrand.MASTERCARD
            two == 34 || two == 37 -> DomainCreditCardBrand.AMEX
            two == 36 || two == 38 || two == 39 || (digits.length >= 3 && three in 300..305) -> DomainCreditCardBrand.DINERS
            digits.startsWith("6011") || two == 65 || (digits.length >= 3 && three in 644..649) ||
                (digits.length >= 6 && six in 622126..622925) -> DomainCreditCardBrand.DISCOVER
            digits.length >= 4 && four in 3528..3589 -> DomainCreditCardBrand.JCB
            two == 62 -> DomainCreditCardBrand.UNION_PAY
            else -> DomainCreditCardBrand.UNKNOWN
        }
    }
}
