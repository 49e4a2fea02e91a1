/*
 * Drives the booking history details screen: fetchHistoryDetails loads one booking from
 * historyRepository and spreads it over LiveData for the toolbar, pickup and destination text,
 * driver and vehicle, charge lines and payment, then sets the load state. The public updateHeader
 * can fill the toolbar before the booking arrives, and a later successful fetch overwrites it.
 * refresh reloads nothing; it only dispatches the viewed analytics event on the IO dispatcher. The
 * toolbar's back icon calls requestDismiss, which runs onDismiss.
 */
package app.history.details

import analytics.events.BookingHistoryDetailsViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.DateFormatter
import app.format.DoubleFormatter
import app.format.IntegerFormatter
import app.format.TextTransformer
import app.history.details2.HistoryDetailsChargeModel
import app.history.details2.HistoryDetailsChargeType
import app.history.details2.HistoryDetailsDriverModel
import app.history.details2.HistoryDetailsPaymentModel
import app.payment.PaymentMethodDisplayHelper
import app.result.Result
import app.ui.LoadState
import booking.DomainBookingStatus
import org.threeten.bp.ZonedDateTime
import app.ui.ViewModelBase
import app.ui.getAppString
import app.ui.getCardIconRes
import app.ui.getFormattedString
import app.booking.Booking2 as Booking
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import com.sixfiveninetaxis.passengerapp.R
import discount.DiscountAmount
import discount.TipsType
import dispatch.DispatcherRunner
import history.HistoryRepository
import icon.IconModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import ui.model.ToolbarModel

class HistoryDetailsViewModel(
    application: Application,
    private val historyRepository: HistoryRepository,
    private val amountFormatter: DoubleFormatter,
    private val settingsRepository: DispatcherRunner,
    private val historyMapper: TextTransformer,
    private val percentageFormatter: IntegerFormatter,
    private val priceFormatter: DateFormatter,
    private val paymentMethodRepository: PaymentMethodDisplayHelper,
    val onDismiss: () -> Unit
) : ViewModelBase(application) {

    /**
     * Toolbar state, posted by both updateHeader overloads; titleLiveData and subtitleLiveData
     * below hold the transformed pickup and destination descriptions, not toolbar text.
     */
    val stateLiveData = MutableLiveData<ToolbarModel>()
    val titleLiveData = MutableLiveData<String>()
    val subtitleLiveData = MutableLiveData<String>()
    internal val detailsLiveData = MutableLiveData<HistoryDetailsDriverModel>()
    internal val itemsLiveData = MutableLiveData<List<HistoryDetailsChargeModel>>()
    internal val summaryLiveData = MutableLiveData<HistoryDetailsPaymentModel>()

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.dispatch(BookingHistoryDetailsViewedEvent)
        }
    }

    /**
     * Only a PERCENTAGE discount gets a title; the amount goes through toInt first, and a null
     * amount passes null to the formatter. Currency and unknown discounts give an empty string.
     */
    private fun formatDiscountTitle(discount: DiscountAmount): String {
        return when (discount.type) {
            TipsType.PERCENTAGE -> getFormattedString(
                R.string.booking_history_title_percentage_format,
                percentageFormatter.format(discount.amount?.toInt())
            )
            TipsType.CURRENCY, TipsType.UNKNOWN -> ""
        }
    }

    /**
     * Returns null without calling paymentMethodRepository when the booking has no payment method.
     */
    private suspend fun getPaymentMethodDisplay(method: DomainPaymentMethod?): String? {
        if (method == null) return null
        return paymentMethodRepository(method)
    }

    /**
     * A booking with no payment method gets the UNKNOWN card icon and a null description.
     */
    internal suspend fun buildPaymentDetails(booking: Booking): HistoryDetailsPaymentModel {
        // Payment details
        val paymentMethodIcon = getCardIconRes(booking.paymentMethod?.paymentMethodType ?: DomainPaymentMethodType.UNKNOWN)
        val paymentMethodDescription = getPaymentMethodDisplay(booking.paymentMethod)

        val bookingPricing = booking.pricing
        val bookingPricingAmount = bookingPricing?.amount

        // Falls back to the not-available string when pricing or its amount is null, so paidTitle
        // is never null.
        val paidTitle = when {
            bookingPricing != null && bookingPricingAmount != null -> {
                amountFormatter.format(bookingPricingAmount)
            }
            else -> null
        } ?: getAppString(R.string.historyDetails_screen_text_notAvailable)

        // Bank details
        val bankStatementDescriptor = booking.bankStatement?.descriptor

        return HistoryDetailsPaymentModel(
            paidTitle,
            paymentMethodIcon,
            paymentMethodDescription,
            bankStatementDescriptor
        )
    }

    /**
     * The title is built only when an id is given; a null id leaves the toolbar title null.
     */
    private fun updateHeader(bookingId: String?, subtitle: String) {
        val title = if (bookingId != null) {
            getFormattedString(R.string.booking_id_title, bookingId)
        } else null

        stateLiveData.postValue(
            ToolbarModel(
                title,
                subtitle,
                IconModel(
                    R.drawable.ic_arrow_left,
                    onClick = ::requestDismiss
                )
            )
        )
    }

    /**
     * Sets the toolbar before a booking is loaded: no booking id yet, the status and the booking
     * time as the subtitle (both null clears what a booking shown before left).
     */
    fun updateHeader(status: DomainBookingStatus?, bookingTime: ZonedDateTime?) {
        // Null parts are dropped before joining: a status with no time gives just the status name,
        // and both null give an empty subtitle.
        val subtitle = listOfNotNull(status?.name, bookingTime?.let(priceFormatter::format2)).joinToString(" ")
        updateHeader(null as String?, subtitle)
    }

    /**
     * Loads the booking [bookingId] from the history and posts its header, addresses, driver,
     * charges and payment; a failed load sets the error state.
     */
    suspend fun fetchHistoryDetails(bookingId: String) {
        when (val result = historyRepository.fetchBooking(bookingId)) {
            is Result.Success -> {
                val booking = result.value
                // The booking's own id wins over the requested one, and a missing date gives an
                // empty subtitle.
                updateHeader(booking.id ?: bookingId, booking.date?.let(priceFormatter::format2) ?: "")
                titleLiveData.postValue(historyMapper.transform(booking.pickupAddress?.description))
                subtitleLiveData.postValue(historyMapper.transform(booking.destinationAddress?.description))
                val driverName = booking.driver?.name
                // Null vehicle parts are skipped, e.g. colour Black, no make, model Prius, plate
                // AB12 gives "Black Prius AB12"; all four null joins to an empty string, which
                // becomes null.
                val vehicle = booking.vehicle?.let { listOfNotNull(it.colour, it.make, it.model, it.plate).joinToString(" ").ifEmpty { null } }
                // Posting null when there is neither name nor vehicle replaces driver details left
                // from an earlier booking.
                detailsLiveData.postValue(
                    if (driverName != null || vehicle != null) HistoryDetailsDriverModel(driverName, vehicle) else null
                )
                // The fare line appears whenever fareAmount exists, even at zero, while the fees
                // line needs additionalFees above zero.
                itemsLiveData.postValue(
                    listOfNotNull(
                        booking.pricing?.fareAmount?.let {
                            HistoryDetailsChargeModel(amountFormatter.format(it), getAppString(R.string.receipt_fare_amount_title), HistoryDetailsChargeType.REGULAR)
                        },
                        booking.pricing?.additionalFees?.takeIf { it > 0 }?.let {
                            HistoryDetailsChargeModel(amountFormatter.format(it), getAppString(R.string.receipt_additional_fees_title), HistoryDetailsChargeType.REGULAR)
                        },
                    )
                )
                updateHistoryDetails(booking)
                // Loaded is set only after every value above is posted; a failure sets Error and
                // leaves earlier posted values as they were.
                setLoadingState(LoadState.Loaded)
            }
            is Result.Failure -> setLoadingState(LoadState.Error)
        }
    }
}
