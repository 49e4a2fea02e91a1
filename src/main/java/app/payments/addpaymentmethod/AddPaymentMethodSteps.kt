package app.payments.addpaymentmethod

import android.content.Intent
import com.belronex.core.data.model.payment.DomainCreditCardBrand
import payment.CancellationReasonDto
import validation.ValidationResult
import validation.Validator

/** Prepares the form for a new card. */
fun AddPaymentMethodViewModel.initialize() = resetScreen()

/** 0 content, 1 error, 2 saving. */
fun AddPaymentMethodViewModel.showStep(step: Int) = setLoadingState(step)

fun AddPaymentMethodViewModel.updateScreenState(state: Int) = setLoadingState(state)

/** Errors of the form are shown as dialogs. */
val AddPaymentMethodViewModel.dialogErrorEvent
    get() = dialogEvent

/** Checks every field of [card], setting each field's error text. */
suspend fun AddPaymentMethodViewModel.validateCard(card: CancellationReasonDto): Boolean = validateFields(card)

/** Waits until the server lists the card that was just added. */
suspend fun AddPaymentMethodViewModel.verifyAddedPaymentMethod(paymentMethodId: String?) {
    paymentMethodId?.let { waitForPaymentMethodAdded(it) }
}

/** Stripe's setup result for the card being added, delivered to the hosting activity. */
suspend fun AddPaymentMethodViewModel.handleActivityResult(requestCode: Int, data: Intent?) =
    RedirectContinuation(this, requestCode, data).run()

/** The toolbar's back arrow: leaves the form without saving. */
internal class DismissClickReference(
    private val receiver: AddPaymentMethodViewModel
) : () -> Unit {
    override fun invoke() = receiver.onCancel()
}

/** The card number check of the form's validator. */
internal fun Validator.validateCardNumber(card: CancellationReasonDto): ValidationResult = validateNotes(card)

/** The expiry date check of the form's validator. */
internal fun Validator.validateExpiry(card: CancellationReasonDto): ValidationResult = validatePickupAddress(card)

/** The most digits a card number of this brand has. */
internal val DomainCreditCardBrand.numberLength: Int
    get() = when (this) {
        DomainCreditCardBrand.AMEX -> 15
        DomainCreditCardBrand.DINERS -> 14
        DomainCreditCardBrand.UNION_PAY, DomainCreditCardBrand.UNKNOWN -> 19
        else -> 16
    }
