/*
 * Extension functions derive four things from a DomainPaymentMethod: whether it may be the
 * default, a spoken description, a visible label, and an id to store. The two text functions
 * branch on paymentMethodType first, for cash and the two business kinds. They then branch on the
 * runtime class: CancellationReasonDto supplies cardType and lastDigits for cards, and
 * DomainPaypalPaymentMethod yields the Google Pay string. All text is read from the passed
 * Context's resources.
 */
package com.belronex.core.data.model.payment

import android.content.Context

import com.sixfiveninetaxis.passengerapp.R

import hd.GeoTimeHelper

import payment.CancellationReasonDto
import app.payment.DomainPaypalPaymentMethod

/**
 * A payment method the user can pay with: a card, Google Pay, cash or an account. Cards and Google
 * Pay have their own classes; paymentMethodType tells the kinds apart (for cards, the brand).
 */
abstract class DomainPaymentMethod {
    abstract val id: String?
    abstract val paymentMethodType: DomainPaymentMethodType
}

/**
 * Account-based and unrecognised types are never eligible even with an id, and a method without an
 * id is rejected whatever its type.
 */
fun DomainPaymentMethod.canSetAsDefault(): Boolean {
    return id != null
            && paymentMethodType != DomainPaymentMethodType.BUSINESS_SOLUTION
            && paymentMethodType != DomainPaymentMethodType.LEGACY_BUSINESS
            && paymentMethodType != DomainPaymentMethodType.UNKNOWN
}

/**
 * Type checks run before class checks, so a card object typed CASH still reads as cash. A method
 * matching no branch yields an empty string rather than null, unlike getDisplayText.
 */
fun DomainPaymentMethod.getContentDescription(context: Context): String {
    return if (this.paymentMethodType == DomainPaymentMethodType.CASH) {
        context.resources.getString(R.string.payment_method_pay_by_cash)
    } else if (this.paymentMethodType == DomainPaymentMethodType.BUSINESS_SOLUTION ||
        this.paymentMethodType == DomainPaymentMethodType.LEGACY_BUSINESS) {
        context.resources.getString(R.string.payment_method_pay_with_account)
    } else if (this is CancellationReasonDto) {
        // VISA, AMEX, MASTERCARD and DISCOVER pass cardType itself as the brand argument; other
        // types, including DINERS, JCB and UNION_PAY, get the generic card string.
        val cardBrand =
            when (this.cardType) {
                DomainPaymentMethodType.VISA,
                DomainPaymentMethodType.AMEX,
                DomainPaymentMethodType.MASTERCARD,
                DomainPaymentMethodType.DISCOVER -> this.cardType
                else -> context.resources.getString(R.string.payment_method_generic_card_accessibility)
            }
        // With lastDigits, the brand and GeoTimeHelper.toAccessibilityText of the digits fill the
        // ending-with template; without them, only the plain card label is returned.
        this.lastDigits?.let {
            context.resources.getString(R.string.payment_method_card_ending_with_accessibility,
                cardBrand, GeoTimeHelper.toAccessibilityText(it))
        } ?: context.resources.getString(R.string.payment_method_card_label)
    } else if (this is DomainPaypalPaymentMethod) {
        context.resources.getString(R.string.google_pay)
    } else {
        ""
    }
}

/**
 * withBrand only matters for cards. The result is null when the method is neither cash, business,
 * CancellationReasonDto nor DomainPaypalPaymentMethod.
 */
fun DomainPaymentMethod.getDisplayText(context: Context, withBrand: Boolean = false): String? {
    return if (this.paymentMethodType == DomainPaymentMethodType.CASH) {
        context.resources.getString(R.string.payment_method_pay_by_cash)
    } else if (this.paymentMethodType == DomainPaymentMethodType.BUSINESS_SOLUTION ||
        this.paymentMethodType == DomainPaymentMethodType.LEGACY_BUSINESS) {
        context.resources.getString(R.string.payment_method_pay_with_account)
    } else if (this is CancellationReasonDto) {
        this.lastDigits?.let {
            val truncatedPan = context.resources.getString(R.string.credit_card_display_format, it)
            if (withBrand) { // with card brand name
                val brand = when (this.cardType) {
                    DomainPaymentMethodType.AMEX -> {
                        context.resources.getString(R.string.credit_card_name_amex)
                    }

                    DomainPaymentMethodType.DINERS -> {
                        context.resources.getString(R.string.credit_card_name_diners)
                    }

                    DomainPaymentMethodType.DISCOVER -> {
                        context.resources.getString(R.string.credit_card_name_discover)
                    }

                    DomainPaymentMethodType.JCB -> {
                        context.resources.getString(R.string.credit_card_name_jcb)
                    }

                    DomainPaymentMethodType.MASTERCARD -> {
                        context.resources.getString(R.string.credit_card_name_mastercard)
                    }

                    DomainPaymentMethodType.UNION_PAY -> {
                        context.resources.getString(R.string.credit_card_name_union)
                    }

                    DomainPaymentMethodType.VISA -> {
                        context.resources.getString(R.string.credit_card_name_visa)
                    }

                    else -> {
                        // Unlisted types such as UNKNOWN give no brand, so the label is
                        // truncatedPan alone.
                        null
                    }
                }
                // For example, withBrand true and cardType VISA give the Visa name, then " - ",
                // then truncatedPan.
                if (brand != null)
                    "$brand - $truncatedPan"
                else
                    truncatedPan
            } else { // without card brand name
                truncatedPan
            }
        } ?: context.resources.getString(R.string.payment_method_card_label)
    } else if (this is DomainPaypalPaymentMethod) {
        context.resources.getString(R.string.google_pay)
    } else {
        null
    }
}

fun DomainPaymentMethod.getPersistableId(): String? {
    // Google Pay maps to the fixed key "google_pay" whatever its id, even a null one. Every other
    // type returns its id, which may be null.
    return if(this.paymentMethodType == DomainPaymentMethodType.GOOGLE_PAY)
        "google_pay"
    else
        id
}
