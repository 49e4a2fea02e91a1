/*
 * A dialog with a fixed amount-rule message; the caller supplies the title text, which may be
 * null.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class TravelRulesMaxAmountError(override val titleString:String?):
        DialogEvent(messageRes = R.string.booking_error_amount_rule_description)
