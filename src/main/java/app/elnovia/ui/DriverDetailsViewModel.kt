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
import tip.DomainTip
import app.ui.dispatch
import com.sixfiveninetaxis.passengerapp.R
import app.booking.Booking2
import app.cell.CellModel
import app.model.DriverDetailsInfoModel
import app.ui.getAppString
import app.ui.getFormattedString
import app.vehicle.VehicleFormatter
import com.belronex.core.data.model.payment.DomainPaymentMethod
import icon.IconModel
import ui.model.BadgeModel
import ui.model.BannerModel
import ui.model.BannerType

/**
 * Screen state for the driver's trip. Title and status have values for PICKING_UP,
 * ARRIVED_AT_PICKUP and DROPPING_OFF, driver info only for PICKING_UP and DROPPING_OFF; they are
 * null for any other status.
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
    val navigator: DispatcherRunner,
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
        DomainBookingStatus.ARRIVED_AT_PICKUP -> R.string.elnoVia_driver_arrived_title.string
        DomainBookingStatus.DROPPING_OFF -> R.string.driver_on_the_way_to_destination_banner_hint.string
        else -> null
    } }

    val statusInfo = bookingLive.map {
        when (it?.status) {
            DomainBookingStatus.PICKING_UP, DomainBookingStatus.ARRIVED_AT_PICKUP -> statusPickingUp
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
     * Both sources compute the same value ([paymentOptions]), so the list follows changes to either one.
     */
    private val paymentMethods = MediatorLiveData<List<TipOptionsItemModel>?>().apply {
        addSource(bookingLive) { value = paymentOptions }
        addSource(rideRepository.tipItems) { value = paymentOptions }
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
            val name = method?.let { paymentRepository(it) }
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
                DomainBookingStatus.PICKING_UP -> navigator.dispatch(DriverOnTheWayToPickupViewedEvent)
                DomainBookingStatus.DROPPING_OFF -> navigator.dispatch(DriverOnTheWayToDestinationViewedEvent)
                else -> Unit
            }
        }
    }

    /**
     * Cash payment, a null booking or null tip options all give an empty list.
     */
    val paymentOptions get(): List<TipOptionsItemModel> {
        return booking
            ?.let { if (it.paymentMethod?.paymentMethodType == DomainPaymentMethodType.CASH) listOf() else rideRepository.tipItems.value }
            ?: listOf()
    }

    override fun refresh() {
        // Resets to the default source before reloading, in case an earlier switch moved it to
        // another source.
        bookingSource = defaultBookingSource
        super.refresh()
    }

    // ---- what the screen's mappings above read (ElnoViaMapper.java holds their compiled form) ----

    /** The text of a string resource, in the app's language. */
    private val Int.string: String get() = getAppString(this)

    /** A prebooking: the passenger asked for a pickup time. */
    private val prebook: Boolean get() = booking?.pickupTime != null

    /** On the way to the pickup: the arrival estimate, the driver's name, the vehicle and the driver's id. */
    private val statusPickingUp: DriverDetailsInfoModel? get() = booking?.let { driverDetails(it, it.estimatedArrival?.duration) }

    /** On board: the same without an arrival estimate. */
    private val statusDroppingOff: DriverDetailsInfoModel? get() = booking?.let { driverDetails(it, null) }

    private fun driverDetails(booking: Booking2, eta: Int?) = DriverDetailsInfoModel(
        eta,
        booking.driver?.name,
        booking.vehicle?.let { VehicleFormatter.format(it, getApplication()) },
        booking.driver?.id?.let { getFormattedString(R.string.elnoVia_driverIdFormat, it) }
    )

    /** Who comes to pick the passenger up: the vehicle's model and plate and the driver's id. */
    private val driverInfoPickingUp: BannerModel? get() = booking?.let { driverBanner(it, R.string.elnoVia_driver_en_route_title) }

    /** Who drives the passenger: the same, under the on-board title. */
    private val driverInfoDroppingOff: BannerModel? get() = booking?.let { driverBanner(it, R.string.elnoVia_POB_title) }

    /** The pin the driver banners show. */
    val destinationIcon = IconModel(R.drawable.ic_type_destination)

    private fun driverBanner(booking: Booking2, title: Int) = BannerModel(
        CellModel(
            getAppString(title),
            getFormattedString(
                R.string.elnoVia_driver_arrived_description,
                booking.vehicle?.model ?: "",
                booking.vehicle?.plate ?: "",
                booking.driver?.id ?: ""
            ),
            destinationIcon
        ),
        BannerType.ElnoVia
    )

    private val Booking2.payment: DomainPaymentMethod? get() = paymentMethod

    private val DomainPaymentMethod.isCash: Boolean get() = paymentMethodType == DomainPaymentMethodType.CASH

    /** The tip a cash ride's passenger hands the driver at the destination. */
    private val Booking2.dropOffTip: DomainTip? get() = tip

    private fun DomainTip?.tipDisplay(): String = rideRepository.formatTipAmount(this)

    /** The tip shown as one option cell; it only tells the amount (paid in cash, nothing to do). */
    private fun TipCardOptionCellModel(tip: String) = OptionCellModel(
        R.drawable.ic_tip, getFormattedString(R.string.elnoVia_tip_option, tip), BadgeModel(false)
    ) {}

    /** The leg to the pickup: the passenger may still cancel, and call the driver. */
    private val Booking2.pickup: RideLeg get() = RideLeg(true, driver?.phoneNumber)

    /** The leg to the destination: nothing to cancel or call from this screen. */
    private val Booking2.dropOff: RideLeg get() = RideLeg(false, driver?.phoneNumber)

    /** Cancel, then call the driver, in this order. */
    private fun String?.orderOptions(): List<OptionCellModel> = listOf(
        OptionCellModel(R.drawable.ic_cancel, getAppString(R.string.elnoVia_screen_button_cancel), BadgeModel(false), RequestCancellationRef(this@DriverDetailsViewModel)),
        OptionCellModel(R.drawable.ic_driver_call, getAppString(R.string.elnoVia_screen_call_driver_button), BadgeModel(false), RequestCallRef(this@DriverDetailsViewModel)),
    )

    // ---- what the screen (app.tips2.TipsRoute) reads ----
    val title = titleText
    val banner = driverInfo
    val tips: androidx.lifecycle.LiveData<List<TipOptionsItemModel>> = paymentMethods.map { it.orEmpty() }
    val options = itemList
    val search = paymentMethodName

    /** The index each ride status has in the screen's mappings (ElnoViaMapper): 0 for the statuses they don't name. */
    object StatusSwitchMap {
        @JvmField
        val `$SwitchMap$domain$DomainBookingStatus`: IntArray = IntArray(DomainBookingStatus.values().size).also {
            it[DomainBookingStatus.PICKING_UP.ordinal] = 1
            it[DomainBookingStatus.DROPPING_OFF.ordinal] = 2
            it[DomainBookingStatus.ARRIVED_AT_PICKUP.ordinal] = 3
        }
    }
}
