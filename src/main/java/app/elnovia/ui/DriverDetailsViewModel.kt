package app.elnovia.ui

import app.analytics.ride.DriverOnTheWayToDestinationViewedEvent
import app.analytics.ride.DriverOnTheWayToPickupCancelRideConfirmSelectedEvent
import app.analytics.ride.DriverOnTheWayToPickupCancelRideDialogViewedEvent
import app.analytics.ride.DriverOnTheWayToPickupCancelRideSelectedEvent
import app.analytics.ride.DriverOnTheWayToPickupRideCancelledViewedEvent
import app.analytics.ride.DriverOnTheWayToPickupViewedEvent
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import booking.DomainBookingStatus
import com.belronex.core.data.model.payment.DomainPaymentMethodType
import dispatch.DispatcherRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.OptionCellModel
import app.payment.PaymentMethodDisplayHelper
import prebook.PrebookDependencies
import app.elnovia.tips.RideTipsViewModel
import app.elnovia.BaseElnoViaViewModel
import source.BookingSource
import app.booking3.TipOptionsItemModel
import tips.DomainTip
import app.ui.dispatch
import tracking.dispatchSuspend

/**
 * Screen state for the driver's trip. Titles, status and driver info have values only for
 * PICKING_UP and DROPPING_OFF, and are null for any other status.
 */
class DriverDetailsViewModel(
    application: Application,
    bookingSource: BookingSource,
    fallbackSource: BookingSource,
    dependencies: PrebookDependencies,
    private val paymentRepository: PaymentMethodDisplayHelper,
    private val rideRepository: RideTipsViewModel,
    onUpdate: suspend () -> Unit,
    onDismiss: suspend () -> Unit,
    onFetchFallback: suspend () -> Unit,
    override val navigator: DispatcherRunner,
    val onCallRequested: () -> Unit,
) : BaseElnoViaViewModel(
    application,
    bookingSource,
    fallbackSource,
    dependencies,
    navigator,
    onUpdate,
    onDismiss,
    onFetchFallback
) {

    /**
     * These remember the previous load, so the tips refresh and the viewed event fire only on a
     * change.
     */
    private var lastStatus: DomainBookingStatus? = null
    private var lastPickup: DomainTip? = null

    val titleText = bookingLive.map { when (it?.status) {
        DomainBookingStatus.PICKING_UP -> R.string.driver_on_the_way_to_pickup_banner_hint.string
        DomainBookingStatus.DROPPING_OFF -> R.string.driver_on_the_way_to_destination_banner_hint.string
        else -> null
    } }

    val statusInfo = bookingLive.map {
        when (it?.status) {
            DomainBookingStatus.PICKING_UP -> statusPickingUp
            DomainBookingStatus.DROPPING_OFF -> statusDroppingOff
            else -> null
        }
    }

    val driverInfo = bookingLive.map {
        when (it?.status) {
            // While picking up, driver info is shown only for prebooks. Otherwise it is null.
            DomainBookingStatus.PICKING_UP -> driverInfoPickingUp.takeIf { prebook }
            DomainBookingStatus.DROPPING_OFF -> driverInfoDroppingOff
            else -> null
        }
    }

    /**
     * Both sources compute the same value, so the list follows changes to either one. Any payment
     * method on the booking gives an empty list, and tip options are used only when it is null.
     */
    private val paymentMethods = MediatorLiveData<List<TipOptionsItemModel>?>().apply {
        addSource(bookingLive) { value = it?.paymentMethod?.let { emptyList() }
            ?: rideRepository.tipOptions.value }
        addSource(rideRepository.tipOptions) { value = bookingLive.value?.paymentMethod?.let{ emptyList() }
            ?: rideRepository.tipOptions.value }
    }

    val navigationEvents = rideRepository.tipEvents // Navigation events

    val itemList = bookingLive.map { if (it != null) arrayListOf<OptionCellModel>().apply{
        // The cash tip card takes precedence and replaces the status-based options.
        if(it.payment?.isCash == true && it.dropOffTip != null)
        {
            // If user is using cash based payment, tip should be displayed
            // regardless of current ride status
            add(TipCardOptionCellModel(it.dropOffTip.tipDisplay()))
        }
        else
        {
            // Other statuses add nothing, which leaves the list empty.
            when (it.status) {
                DomainBookingStatus.PICKING_UP -> it.pickup
                DomainBookingStatus.DROPPING_OFF -> it.dropOff
                else -> null
            }?.let { tip ->
                addAll(tip.cashRoutingEnabled { tip.cashCallbackNumber.orderOptions() })
                addAll(tip.cashRoutingRequired { tip.cashCallbackNumber.orderOptions() })
            }
        }
    } else emptyList() }

    val paymentMethodName = MutableLiveData<String?>()
    override fun onBookingLoaded() {
        // Reloading tips only when the tip changes avoids a refresh on every booking update.
        if (booking?.tip != lastPickup) {
            lastPickup = booking?.tip
            rideRepository.refresh()
        }
        if (lastStatus != booking?.status) {
            trackViewedEventByStatus()
        }

        // This is updated after the comparison above, so that check sees the previous status.
        lastStatus = booking?.status

        // Captured before launching, so the lookup uses this load's method even if the booking
        // changes later.
        val method = booking?.paymentMethod
        // postValue is used because the value is set from the IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            val name = method?.let { paymentRepository.getDisplay(it) }
            paymentMethodName.postValue(name)
        }
    }

    override fun onCancelStarted() {
        dispatch(navigator, DriverOnTheWayToPickupCancelRideConfirmSelectedEvent)
    }

    override fun onCancelDialogShown() {
        dispatch(navigator, DriverOnTheWayToPickupCancelRideDialogViewedEvent)
    }

    override fun onCancelRequested() {
        dispatch(navigator, DriverOnTheWayToPickupCancelRideSelectedEvent)
    }

    override fun onCancelled() {
        dispatch(navigator, DriverOnTheWayToPickupRideCancelledViewedEvent)
    }

    override fun onRefreshing() {
        trackViewedEventByStatus()
    }

    private fun trackViewedEventByStatus(){
        viewModelScope.launch(Dispatchers.IO) {
            // The status is read when the coroutine runs. Any other status sends no event.
            when(booking?.status){
                DomainBookingStatus.PICKING_UP -> navigator dispatchSuspend DriverOnTheWayToPickupViewedEvent
                DomainBookingStatus.DROPPING_OFF -> navigator dispatchSuspend DriverOnTheWayToDestinationViewedEvent
            }
        }
    }

    /**
     * Cash payment, a null booking or null tip options all give an empty list.
     */
    val paymentOptions get(): List<TipOptionsItemModel> {
        return booking
            ?.let { if (it.paymentMethod?.paymentMethodType == DomainPaymentMethodType.CASH) listOf() else rideRepository.tipOptions.value }
            ?: listOf()
    }

    override fun refresh() {
        // Resets to the default source before reloading, in case an earlier switch moved it to
        // another source.
        bookingSource = defaultBookingSource
        super.refresh()
    }
}
