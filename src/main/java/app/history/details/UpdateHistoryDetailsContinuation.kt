/*
 * Builds the booking's payment details and posts them as the summary.
 */
package app.history.details

import app.booking.Booking2

internal suspend fun HistoryDetailsViewModel.updateHistoryDetails(booking: Booking2) =
    summaryLiveData.postValue(buildPaymentDetails(booking))
