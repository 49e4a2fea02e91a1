/*
 * A dialog with a fixed period-rule message; the caller supplies the title text, which may be
 * null.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class TravelRulesPeriodError(override val titleString:String?):
        DialogEvent(messageRes = R.string.booking_error_period_rule_description)
