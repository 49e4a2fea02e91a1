/*
 * Fetches one booking from the history repository and spreads its fields over the view model's
 * LiveData: header, pickup and drop-off lines, a driver and vehicle card, and a list of charge
 * rows. On success it posts all of these, starts building the payment summary in a separate IO
 * coroutine, and sets the loaded state. On failure it only sets the error state. Every LiveData
 * update here uses postValue, so the function can run off the main thread.
 */
package app.history.details

import androidx.lifecycle.viewModelScope
import app.result.Result
import com.sixfiveninetaxis.passengerapp.R
import app.data.writer.VehicleFormatter
import app.history.details2.HistoryDetailsChargeModel
import app.history.details2.HistoryDetailsChargeType
import app.history.details2.HistoryDetailsDriverModel
import app.ui.getAppString
import app.ui.getFormattedString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the booking with the given id and posts its details
 */
internal suspend fun HistoryDetailsViewModel.fetchHistoryDetailsContinuation(bookingId: String) =
    when(val result = historyRepository.getBookingById(bookingId)) {
        is Result.Success -> {
            // The fare reaches the header already formatted, or as null when the booking has no
            // fare.
            val booking = result.value
            updateHeader(booking.title, booking.fare?.let(priceFormatter::format))

            // A missing address is still passed to historyMapper.transform as null rather than
            // skipping the post.
            titleLiveData.postValue(historyMapper.transform(booking.pickupAddress?.description))
            subtitleLiveData.postValue(historyMapper.transform(booking.dropOffAddress?.description))

            val driverName = booking.driver?.name
            val vehicleDescription = booking.vehicle
                ?.let { vehicle -> VehicleFormatter.format(vehicle, getApplication()) }
            // The card is null only when both name and vehicle text are missing. If only one is
            // known, the model still gets built and the other field stays null.
            val viewModel = if (driverName != null || vehicleDescription != null) {
                HistoryDetailsDriverModel(
                    name = driverName,
                    vehicleDescription = vehicleDescription
                )
            } else {
                null
            }
            detailsLiveData.postValue(viewModel)

            // Rows are added in display order: fare, discounts, tip, additional fees. A charge
            // that is absent is added as null and dropped at the end.
            val amounts = mutableListOf<HistoryDetailsChargeModel?>().apply {
                val fareAmount = booking.pricing?.fareAmount
                add(
                    fareAmount?.let { fare ->
                        HistoryDetailsChargeModel(
                            amount = amountFormatter.format(fare),
                            label = getAppString(R.string.receipt_fare_amount_title),
                            type = HistoryDetailsChargeType.REGULAR
                        )
                    }
                )

                // Discounts without an amount are skipped, and a missing discount list adds
                // nothing. Each shown value wraps the formatted amount in the discount format
                // string.
                addAll(booking.pricing?.discounts?.mapNotNull { discount ->
                    discount.amount?.let { amount ->
                        HistoryDetailsChargeModel(
                            amount = getFormattedString(
                                R.string.booking_history_discount_value_format,
                                amountFormatter.format(amount),
                            ),
                            label = getFormattedString(
                                R.string.receipt_discount_amount_title,
                                discount.formatDiscountTitle()
                            ),
                            type = HistoryDetailsChargeType.DISCOUNT
                        )
                    }
                }.orEmpty())

                // A tip row appears only when the tip has an amount object. Its label comes from
                // that object's formatDiscountTitle.
                add(
                    booking.tip?.amount?.let { discount ->
                        HistoryDetailsChargeModel(
                            amount = amountFormatter.format(discount.amount),
                            label = getFormattedString(
                                R.string.receipt_tip_amount_title,
                                discount.formatDiscountTitle()
                            ),
                            type = HistoryDetailsChargeType.REGULAR
                        )
                    }
                )

                // Additional fees are only listed when positive
                add(
                    booking.pricing?.additionalFees?.toDouble()?.takeIf { it > 0.0 }?.let { amount ->
                        HistoryDetailsChargeModel(
                            amount = amountFormatter.format(amount),
                            label = getAppString(R.string.receipt_additional_fees_amount_title),
                            type = HistoryDetailsChargeType.REGULAR,
                            description = getAppString(R.string.receipt_additional_fees_amount_subtitle)
                        )
                    }
                )
            }

            // Nulls are removed here. For example, a booking with only a fare posts a one-row
            // list.
            itemsLiveData.postValue(amounts.filterNotNull())
            // The summary is built without waiting, so LOADED below can be set before
            // summaryLiveData is posted.
            viewModelScope.launch(Dispatchers.IO) { updateHistoryDetails(booking) }

            setState(UiState.LOADED)
        }
        is Result.Failure -> {
            // Nothing is posted on failure, so values from an earlier load stay in place.
            setState(UiState.ERROR)
        }
    }
