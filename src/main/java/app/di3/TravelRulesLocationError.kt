/*
 * A dialog with a fixed message resource whose title text comes from the caller and may be null.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

data class TravelRulesLocationError(override val titleString:String?):
        DialogEvent(messageRes = R.string.booking_error_location_rule_description)
