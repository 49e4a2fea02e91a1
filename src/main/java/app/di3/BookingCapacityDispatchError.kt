/*
 * One shared dialog event made only of a fixed title and message resource.
 */
package app.di3

import com.sixfiveninetaxis.passengerapp.R

object BookingCapacityDispatchError : DialogEvent(
    titleRes = R.string.booking_capacity_dispatch_error_title,
    messageRes = R.string.booking_capacity_dispatch_error_description
)
