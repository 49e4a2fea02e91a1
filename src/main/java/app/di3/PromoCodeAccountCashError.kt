/*
 * Singleton dialog event for the promo-code account-cash error, with a fixed title and message.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object PromoCodeAccountCashError : DialogEvent(
    titleRes = R.string.promo_code_account_cash_error_title,
    messageRes = R.string.promo_code_account_cash_error_description,
)
