/*
 * A dialog event with a fixed message whose title is a caller-supplied string that may be null.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class TravelRulesDateTimeError(override val titleString: String?) : DialogEvent(
    messageRes = R.string.booking_error_date_time_rule_description
)
