/*
 * Builds the display string for a payment method and prefixes it with a label for the user's
 * account type. The base text comes from getDisplayText, using the context from the lifecycle
 * callbacks. The user account is fetched only when that text is non-null, and its type selects a
 * personal label, a business label or none. A failed account fetch leaves the plain text.
 */
package app.payment

import app.account.AccountType
import app.lifecycle.AppLifecycleCallbacks
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.getDisplayText
import com.sixfiveninetaxis.passengerapp.R
import app.account.FetchUserAccountUseCase as AccountProvider
import app.result.Result

class PaymentMethodDisplayHelperImpl(
    private val contextProvider: AppLifecycleCallbacks,
    private val accountTypeProvider: AccountProvider
) : PaymentMethodDisplayHelper {

    /**
     * The detailed flag only reaches getDisplayText; the account label is added whether it is true
     * or false.
     */
    override suspend fun invoke(
        paymentMethod: DomainPaymentMethod,
        detailed: Boolean
    ): String? {

        return paymentMethod
            .getDisplayText(contextProvider.context, detailed)
            ?.let { paymentMethodDisplay ->

                val result = accountTypeProvider.getUserAccount(false)
                // Failure maps to a null account, which matches neither branch below and returns
                // the unlabelled text.
                val account = when (result) {
                    is Result.Success -> result.value.account
                    is Result.Failure -> null
                }

                when {
                    account?.accountType == AccountType.PERSONAL -> {
                        formatDetailed(
                            contextProvider.context.getString(R.string.account_type_personal),
                            paymentMethodDisplay
                        )
                    }
                    // Both business account types share one label.
                    account?.accountType == AccountType.BUSINESS_SOLUTION || account?.accountType == AccountType.LEGACY_BUSINESS ->
                        formatDetailed(
                            contextProvider.context.getString(R.string.account_type_business),
                            paymentMethodDisplay
                        )
                    else -> paymentMethodDisplay
                }
            }
    }

    /**
     * Fills the detailed_payment_method_format resource with the label as the first argument and
     * the payment text as the second. For example, a personal account passes the
     * account_type_personal string and the base text.
     */
    fun formatDetailed(accountTypeDisplay: String, paymentMethodDisplay: String): String =
        contextProvider.context.getString(
            R.string.detailed_payment_method_format,
            accountTypeDisplay,
            paymentMethodDisplay
        )
}
