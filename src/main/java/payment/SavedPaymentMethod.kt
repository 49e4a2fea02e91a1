/*
 * Carries a saved payment method as a DomainPaymentMethod the payment screens can use: from copies
 * a server PaymentMethodResponse field by field, and typeOf maps the server's type string onto
 * DomainPaymentMethodType.
 */
package payment

import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType

/**
 * A payment method saved on the user's account, as the payment screens show it.
 */
data class SavedPaymentMethod(
    override val id: String?,
    override val paymentMethodType: DomainPaymentMethodType,
    val last4: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val isDefault: Boolean,
) : DomainPaymentMethod() {

    /**
     * typeOf lowercases before matching, so "VISA" and "Visa" both map to VISA; a null type makes
     * the subject null and falls to UNKNOWN, as does an unlisted name such as "paypal".
     */
    companion object {
        /**
         * Only the type is converted; id, last digits, expiry and isDefault are copied unchanged,
         * so nulls stay null.
         */
        fun from(response: PaymentMethodResponse) = SavedPaymentMethod(
            id = response.id,
            paymentMethodType = typeOf(response.type),
            last4 = response.last4,
            expiryMonth = response.expiryMonth,
            expiryYear = response.expiryYear,
            isDefault = response.isDefault,
        )

        /** The server's type name to the app's type; names the app does not know are UNKNOWN. */
        fun typeOf(type: String?): DomainPaymentMethodType = when (type?.lowercase()) {
            "amex", "american_express" -> DomainPaymentMethodType.AMEX
            "business", "business_solution" -> DomainPaymentMethodType.BUSINESS_SOLUTION
            "legacy_business" -> DomainPaymentMethodType.LEGACY_BUSINESS
            "cash" -> DomainPaymentMethodType.CASH
            "diners", "diners_club" -> DomainPaymentMethodType.DINERS
            "discover" -> DomainPaymentMethodType.DISCOVER
            "google_pay", "googlepay" -> DomainPaymentMethodType.GOOGLE_PAY
            "jcb" -> DomainPaymentMethodType.JCB
            "mastercard" -> DomainPaymentMethodType.MASTERCARD
            "union_pay", "unionpay" -> DomainPaymentMethodType.UNION_PAY
            "visa" -> DomainPaymentMethodType.VISA
            else -> DomainPaymentMethodType.UNKNOWN
        }
    }
}
