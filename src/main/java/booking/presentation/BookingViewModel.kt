package booking.presentation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsDataSource as EventLogger
import app.channel.StatusChannel
import app.config.BookingConfig
import params.NavigationParamsSource as ViewModelDependencies
import preferences.PreferenceStore as PreferencesStore
import app.delegate.DataSource
import app.di3.GenericDialogErrorEvent
import app.domain.address.DomainCoordinates
import app.domain.coverage.CoverageRepository
import app.domain.eta.EstimatedArrivalSource
import app.eta.EtaPublisher
import app.eta.model.EstimatedArrival
import booking.DomainBookingStatus as BookingStatus
import com.belronex.core.domain.model.booking.DomainBooking
import app.domain.booking.DomainDriver
import app.domain.eta.DomainEta
import app.navigation.NavigationParams as EtaRequest
import app.domain.geocoding.ReverseGeocoder
import app.domain.loader.BookingLoader
import app.domain.location.PickupStatusSource
import app.domain.lookup.BookingLookupResult
import app.domain.position.LocationResult
import result.ActionResult as ActionOutcome
import app.result.Result as Outcome
import app.domain.status.BookingStatusSource
import app.domain.update.BookingUpdaterAction
import app.drivers.DriverMapModel
import app.geo.calculateBearing
import app.ui.LoadableViewModel
import app.ui.getAppString
import com.belronex.core.domain.model.address.DomainAddress
import com.sixfiveninetaxis.passengerapp.R
import app.event.Event
import app.util.safeLet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.MapMarkerItem
import model.MarkerAnchor
import pickup.DriversAroundMeState as DriverMapMarkerViewModel
import pickup.DriversAroundMeViewModel
import ui.model.ChipModel
import ui.map.AddressMarker
import ui.map.AddressType
import ui.map.DriverMarker
import ui.map.EtaLabel
import ui.map.LabelPosition
import ui.map.MapSettings
import ui.map.MapState
import ui.map.ScheduledLabel
import ui.navigation.MapScreenArgs
import kotlin.reflect.KProperty0

/**
 * Screen state for booking a ride: pickup resolution, ETA, map markers and ride tracking. All
 * LiveData here is updated with postValue, because most updates come from IO coroutines.
 */
class BookingViewModel(
    application: Application,
    dependencies: ViewModelDependencies,
    bookingSummaryLookup: suspend (EtaRequest?) -> Unit,
    private val driverMap: DriversAroundMeViewModel,
    private val bookingStatusSource: BookingStatusSource,
    private val bookingLoader: BookingLoader,
    private val bookingUpdater: BookingUpdaterAction,
    private val dataSource: DataSource,
    private val pickupStatusSource: PickupStatusSource,
    private val reverseGeocoder: ReverseGeocoder,
    private val preferencesStore: PreferencesStore,
    internal val eventLogger: EventLogger,
    private val onPickupConfirmed: () -> Unit,
    private val onDestinationConfirmed: () -> Unit,
    internal val onLocationChanged: suspend () -> Unit,
    private val statusChannel: StatusChannel<DomainEta>,
    private val driverMapModel: DriverMapModel<DomainEta>,
    private val bookingConfig: BookingConfig,
    internal val coverageRepository: CoverageRepository,
    internal val etaRepository: EstimatedArrivalSource,
    internal val etaPublisher: EtaPublisher<EstimatedArrival>,
    internal val onMissingPermission: () -> Unit,
) : LoadableViewModel(application, dependencies, bookingSummaryLookup) {

    var isLocalMode: Boolean = false

    // Set when the map is moved during a ride; cleared when the user recenters.
    private var hasPendingDestination = false
    /**
     * Holds the fetched ETA until the fetch job completes and posts it to etaMinutes.
     */
    internal var pendingEtaMinutes: Int? = null

    private var bookingInProgressJob: Job? = null
    private var addressLookupJob: Job? = null
    internal var etaJob: Job? = null
    private var loadJob: Job? = null
    private var coordinatesJob: Job? = null

    var bookingDraft: DomainBooking = DomainBooking()
        private set

    val isPickupEnabled: MutableLiveData<Boolean> = MutableLiveData()
    var etaMinutes: MutableLiveData<Int?> = MutableLiveData()
    var isAddressLoading: MutableLiveData<Boolean> = MutableLiveData()
    var addressDescription: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    var isAddressEmpty: MutableLiveData<Boolean> = MutableLiveData()
    var isLocationAvailable: MutableLiveData<Boolean> = MutableLiveData()
    val actionButtonState: MutableLiveData<ChipModel> = MutableLiveData()
    val locateMeButtonState: MutableLiveData<ChipModel> = MutableLiveData()
    val hasBookingInProgress: MutableLiveData<Boolean> = MutableLiveData()
    var cancelEvent: MutableLiveData<Event<CancelRequest>> = MutableLiveData()
    var closeEvent: MutableLiveData<Event<CancelRequest>> = MutableLiveData()
    var locationEvent: MutableLiveData<Event<LocationEvent>> = MutableLiveData()
    var mapState: MutableLiveData<Event<MapState>> = MutableLiveData()
    var driversEvent: MutableLiveData<Event<DriverMapMarkerViewModel>> = driverMap.stateLiveData
    var drivers: KProperty0<DriverMapMarkerViewModel> = driverMap::state
    var primaryButtonState: MutableLiveData<ChipModel> = MutableLiveData()
    var secondaryButtonState: MutableLiveData<ChipModel> = MutableLiveData()
    var openMapEvent: MutableLiveData<Event<MapScreenArgs>> = MutableLiveData()
    var pickupAddressEvent: MutableLiveData<Event<AddressLookupCompleted>> = MutableLiveData()
    var bookingSheetState: MutableLiveData<Event<BookingSheetUiState>> = MutableLiveData()
    var driverCardState: MutableLiveData<Event<DriverCardState>> = MutableLiveData()
    var pickupMarkerEvent: MutableLiveData<Event<PickupMarkerClicked>> = MutableLiveData()
    var pickupUpdatedEvent: MutableLiveData<Event<PickupUpdatedEvent>> = MutableLiveData()
    // Whether rides can be booked at the map position (CoverageResultHandler).
    val coverageEvent: MutableLiveData<Event<BookingEvent>> = MutableLiveData()
    // Told when an ETA fetch that follows a coverage check fails (RouteJobCompletionHandler).
    internal val snackbarEvent: MutableLiveData<Event<FetchFailedEvent>> = MutableLiveData()

    // Rebuilt whenever one of the pickup panel inputs changes.
    val pickupMarker: MediatorLiveData<AddressMarker> = MediatorLiveData<AddressMarker>().apply {
        // Each posted input rebuilds the panel, so setAddressState can trigger up to three
        // rebuilds.
        addSource(addressDescription) { updatePickupPanel() }
        addSource(etaMinutes) { updatePickupPanel() }
        addSource(isPickupEnabled) { updatePickupPanel() }
        addSource(isAddressLoading) { updatePickupPanel() }
        addSource(isAddressEmpty) { updatePickupPanel() }
    }

    /**
     * Resolves the device location and turns it into the pickup address.
     */
    private suspend fun resolvePickupLocation(isFirstRun: Boolean, fetchBooking: Boolean) {
        when (val result = pickupStatusSource.fetch(isFirstRun)) {
            is LocationResult.Success -> {
                isLocationAvailable.postValue(true)
                setLocateMeState(true)
                val coordinates = result.coordinates
                fetchLocationForCoordinates(coordinates.latitude, coordinates.longitude, true, fetchBooking)
            }
            is LocationResult.PermissionDenied -> {
                // With permission denied, the locate-me button asks for permission again instead
                // of refreshing the location.
                setLocateMeState(true) { locationEvent.postValue(Event(LocationPermissionRequired)) }
                locationEvent.postValue(Event(LocationPermissionRequired))
            }
            is LocationResult.ServicesDisabled -> {
                bookingUpdater.update(bookingDraft)
                setLocateMeState(true) { locationEvent.postValue(Event(LocationServicesDisabled)) }
                // On the first run this event is not posted. The user only sees it when tapping
                // locate-me or on a later refresh.
                if (!isFirstRun) {
                    locationEvent.postValue(Event(LocationServicesDisabled))
                }
            }
            is LocationResult.Error -> {
                val outcome = bookingUpdater.update(bookingDraft)
                // Completion is signalled only for these two outcomes. Any other outcome posts
                // nothing.
                if (outcome is ActionOutcome.Success || outcome is ActionOutcome.Failure) {
                    pickupAddressEvent.postValue(Event(AddressLookupCompleted))
                }
                isLocationAvailable.postValue(false)
                setLocateMeState(true)
                locationEvent.postValue(Event(LocationUnavailable))
            }
        }
    }

    private fun buildAddressMarker(
        type: AddressType,
        position: LabelPosition,
        address: DomainAddress?,
        isScheduled: Boolean = false,
        etaMinutes: Int? = null,
        isRideInProgress: Boolean = false,
    ): AddressMarker {
        val coordinates = address?.coordinates
        val description = address?.description ?: ""
        val label = when (isScheduled) {
            true -> ScheduledLabel(true)
            // The ETA label is shown only when minutes are known.
            false -> EtaLabel(etaMinutes != null, etaMinutes)
        }
        return AddressMarker(
            description = description,
            type = type,
            position = position,
            label = label,
            coordinates = coordinates,
            isRideInProgress = isRideInProgress,
            onClick = {},
        )
    }

    /**
     * The label goes below a point that lies north of the other one, else above. Example: 51.5
     * against 51.4 gives BOTTOM, and equal latitudes give TOP. If either point is missing the
     * result is BOTTOM.
     */
    private fun labelPosition(coordinates: DomainCoordinates?, otherCoordinates: DomainCoordinates?): LabelPosition {
        return safeLet(coordinates, otherCoordinates) { safePosition1, safePosition2 ->
            when (safePosition1.latitude > safePosition2.latitude) {
                true -> LabelPosition.BOTTOM
                false -> LabelPosition.TOP
            }
        } ?: LabelPosition.BOTTOM
    }

    /**
     * Map arguments centred on the configured default coordinates, if they parse.
     */
    private fun buildDefaultMapArgs(): MapScreenArgs {
        val defaultCoordinates = arrayOf(
            getAppString(R.string.latitude).toDoubleOrNull(),
            getAppString(R.string.longitude).toDoubleOrNull(),
        )
        // Both strings must parse as doubles. If either fails, for example "abc", the map opens
        // with default args and no centre.
        if (defaultCoordinates.all { it != null }) {
            val (latitude, longitude) = defaultCoordinates.filterNotNull()
            val settings = MapSettings(isAnimated = true, center = DomainCoordinates(latitude, longitude))
            return MapScreenArgs(settings)
        }
        return MapScreenArgs()
    }

    fun fetchBookingInProgress() {
        // Only the latest in-progress check can post. An earlier one is cancelled.
        bookingInProgressJob?.cancel()
        bookingInProgressJob = viewModelScope.async(Dispatchers.IO) {
            val bookingInProgress = when (val result = bookingStatusSource.fetch(null)) {
                is Outcome.Success -> result.value
                is Outcome.Failure -> null
            }
            // postValue is needed because this runs on the IO dispatcher.
            hasBookingInProgress.postValue(bookingInProgress != null)
            // A ride whose driver is assigned shows the driver on the map
            if (bookingInProgress?.driver != null) applyBookingState(bookingInProgress, forceAddressLoading = false, previousBooking = null)
        }
    }

    /**
     * Fetches the pickup address for map coordinates and refreshes the ETA for them.
     */
    fun fetchLocationForCoordinates(
        latitude: Double,
        longitude: Double,
        forceAddressLoading: Boolean,
        fetchBooking: Boolean,
    ) {
        coordinatesJob?.cancel()
        val lookupJob = viewModelScope.launch(Dispatchers.IO) {
            setAddressState(isLoading = true)
            // Debounce: each call cancels the previous lookup job first, so a burst of map moves
            // only reverse-geocodes the last position, 500 ms after it stops.
            delay(500)
            val result = reverseGeocoder.lookup(latitude, longitude)
            if (result is Outcome.Success) {
                // This is the same object as bookingDraft, so the new pickup address is written
                // into the draft itself.
                val booking = bookingDraft
                booking.pickupAddress = result.value
                pickupUpdatedEvent.postValue(
                    Event(PickupUpdatedEvent(booking.pickupAddress != null && booking.destinationAddress == null)),
                )
                // The cars around the new pickup are polled while no destination is chosen.
                if (booking.destinationAddress == null) booking.pickupAddress?.coordinates?.let(driverMap::setLocation) else driverMap.clear()
                if (fetchBooking) {
                    applyBookingState(bookingDraft, forceAddressLoading, previousBooking = null)
                } else {
                    // Here the draft is not replaced. Only the map state uses a copy whose pickup
                    // keeps the exact map coordinates, not the geocoded ones.
                    val pickupAddress = result.value.copy(coordinates = DomainCoordinates(latitude, longitude))
                    applyBookingState(
                        bookingDraft.copy(pickupAddress = pickupAddress),
                        forceAddressLoading,
                        previousBooking = null,
                    )
                }
                setAddressState(isLoading = false, description = bookingDraft.pickupAddress?.description)
                // Persists the draft only after the map state is applied. The failure path below
                // never persists.
                bookingUpdater.update(bookingDraft)
                return@launch
            }
            // On failure the panel shows the empty-state label, the data source reloads and a
            // generic error dialog is raised.
            setAddressState(isLoading = false, description = getAppString(R.string.pickup_address_empty_state_label))
            dataSource.load()
            dialogEvent.postValue(Event(GenericDialogErrorEvent()))
        }
        coordinatesJob = lookupJob
        // Runs whether the lookup succeeds, fails or is cancelled by a newer call, so listeners
        // always get a completion signal.
        lookupJob.invokeOnCompletion {
            pickupAddressEvent.postValue(Event(AddressLookupCompleted))
        }

        // Set when the fetch body runs. invokeOnCompletion also fires on cancellation or failure,
        // so only a fetch that completed posts its minutes; a cancelled one leaves the shown ETA
        // alone.
        var fetchedEtaMinutes: Int? = null
        pendingEtaMinutes = null
        // Resetting before cancelling means a later completion cannot post the earlier result.
        etaJob?.cancel()
        val etaFetch = viewModelScope.async(Dispatchers.IO) {
            fetchedEtaMinutes = driverMapModel.fetchEta(DomainCoordinates(latitude, longitude))?.minutes
        }
        etaJob = etaFetch
        etaFetch.invokeOnCompletion {
            if (it == null) {
                pendingEtaMinutes = fetchedEtaMinutes
                etaMinutes.postValue(pendingEtaMinutes)
            }
        }
        // Whether rides can be booked there: CoverageResultHandler tells the pickup sheet.
        val isCoverageAvailable = kotlin.jvm.internal.Ref.ObjectRef<Boolean?>()
        viewModelScope.launch(Dispatchers.IO) { fetchCoverageCoroutine(isCoverageAvailable, latitude, longitude) }
            .invokeOnCompletion(CoverageResultHandler(isCoverageAvailable, this, latitude, longitude))
    }

    private fun buildDriverMarker(driver: DomainDriver?, previousDriver: DomainDriver?): DriverMarker {
        val coordinates = driver?.location?.coordinates
        val previousCoordinates = previousDriver?.location?.coordinates
        // The marker icon points the opposite way of the computed bearing.
        val bearing = if (coordinates != previousCoordinates && coordinates != null) {
            calculateBearing(coordinates, previousCoordinates)?.let { it.toFloat() + 180 }
        } else {
            null
        }
        return DriverMarker(coordinates = coordinates, bearing = bearing)
    }

    /**
     * Initial load of the booking screen.
     */
    fun load() {
        resetErrorState()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Outside local mode nothing is loaded. The map just opens on the default coordinates.
            if (!isLocalMode) {
                openMapEvent.postValue(Event(buildDefaultMapArgs()))
                return@launch
            }
            // Not a user gesture, so this never sets hasPendingDestination or stops the map
            // following the driver.
            cancelPendingJobs(fromUserGesture = false)
            when (val result = bookingLoader.load()) {
                is BookingLookupResult.Found -> {
                    applyBookingState(result.booking, forceAddressLoading = true, previousBooking = bookingDraft)
                    bookingDraft = result.booking
                    setAddressState(isLoading = false, description = bookingDraft.pickupAddress?.description)
                }
                is BookingLookupResult.Pending -> {
                    // Unlike Found, the draft is replaced first and no previous booking is passed,
                    // so the driver marker gets no bearing.
                    bookingDraft = result.booking
                    applyBookingState(bookingDraft, forceAddressLoading = true, previousBooking = null)
                    setAddressState(isLoading = false, description = bookingDraft.pickupAddress?.description)
                    // The device location is used only when the pending booking has no pickup of
                    // its own.
                    if (bookingDraft.pickupAddress == null) {
                        resolvePickupLocation(isFirstRun = true, fetchBooking = true)
                    }
                }
                is BookingLookupResult.Empty -> {
                    bookingDraft = DomainBooking()
                    applyBookingState(bookingDraft, forceAddressLoading = true, previousBooking = null)
                    setAddressState(isLoading = false, description = bookingDraft.pickupAddress?.description)
                    resolvePickupLocation(isFirstRun = true, fetchBooking = true)
                    fetchBookingInProgress()
                }
            }
        }
    }

    fun showCancelEvent() {
        cancelEvent.postValue(Event(CancelRequest))
    }

    fun cancelPendingJobs(fromUserGesture: Boolean) {
        addressLookupJob?.cancel()
        etaJob?.cancel()
        coordinatesJob?.cancel()
        setAddressState(isLoading = true)
        // Only a user gesture during a ride with an assigned driver stops the map following the
        // driver. onCenterLocationRequested turns following back on.
        if (fromUserGesture && bookingDraft.driver != null) {
            hasPendingDestination = true
        }
    }

    fun reloadCurrentAddress() {
        // Redraws the map for the current draft without forcing the address loading state.
        applyBookingState(bookingDraft, forceAddressLoading = false, previousBooking = null)
    }

    fun refreshLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            resolvePickupLocation(
                isFirstRun = false,
                fetchBooking = false,
            )
        }
    }

    fun onCenterLocationRequested() {
        // Resumes following the driver, then redraws the map.
        hasPendingDestination = false
        applyBookingState(bookingDraft, forceAddressLoading = false, previousBooking = null)
    }

    fun onPickupAddressSelectionMarkerClicked() {
        pickupMarkerEvent.postValue(Event(PickupMarkerClicked))
    }

    private fun buildBookingMapState(booking: DomainBooking, showRoute: Boolean): Event<MapState> {
        val settings = MapSettings(false, false, false, showRoute)
        // Scheduled bookings (pickupDate set) show a scheduled label instead of an ETA.
        val etaMinutes = when (booking.pickupDate == null) {
            true -> booking.eta?.minutes
            false -> null
        }
        val pickupMarker = buildAddressMarker(
            AddressType.PICKUP,
            labelPosition(booking.pickupAddress?.coordinates, booking.destinationAddress?.coordinates),
            booking.pickupAddress,
            booking.pickupDate != null,
            etaMinutes,
        )
        val destinationMarker = buildAddressMarker(
            AddressType.DESTINATION,
            labelPosition(booking.destinationAddress?.coordinates, booking.pickupAddress?.coordinates),
            booking.destinationAddress,
        )
        val state = MapState(
            settings = settings,
            pickupMarker = pickupMarker,
            destinationMarker = destinationMarker,
            routes = listOf(pickupMarker to destinationMarker),
        )
        return Event(state)
    }

    fun setLocateMeState(isVisible: Boolean, onClick: () -> Unit = ::refreshLocation) {
        locateMeButtonState.postValue(
            ChipModel(
                iconResourceId = R.drawable.ic_crosshair,
                contentDescription = getAppString(R.string.pickup_screen_button_locateMe_accessibility),
                onClick = onClick,
                isVisible = isVisible,
            ),
        )
    }

    fun setAddressState(isLoading: Boolean, description: String? = null) {
        isAddressLoading.postValue(isLoading)
        // The shown pickup takes taps (its search opens); a loading one does not.
        isPickupEnabled.postValue(!isLoading)
        // Empty mirrors loading, so while loading the panel shows the empty-state label. A null
        // description keeps the previous text.
        isAddressEmpty.postValue(isLoading)
        if (description != null) {
            addressDescription.postValue(description)
        }
    }

    fun updatePickupPanel() {
        // The empty state wins over any stored description.
        val description = if (isAddressEmpty.value == true) {
            getAppString(R.string.pickup_address_empty_state_label)
        } else {
            addressDescription.value ?: ""
        }
        pickupMarker.postValue(
            AddressMarker(
                description = description,
                type = AddressType.PICKUP,
                label = EtaLabel(true, etaMinutes.value),
                isEnabled = isPickupEnabled.value ?: false,
                isAddressLoading = isAddressLoading.value ?: false,
                onClick = ::onPickupAddressSelectionMarkerClicked,
            ),
        )
    }

    private fun applyBookingState(
        booking: DomainBooking,
        forceAddressLoading: Boolean,
        previousBooking: DomainBooking?,
    ) {
        // Hidden first. Each branch below shows it again only where it applies.
        setLocateMeState(false)
        booking.driver?.let { driver ->
            when (booking.status) {
                // Before pickup the map shows the pickup and driver markers, and the user's
                // location when it is known.
                BookingStatus.PICKING_UP, BookingStatus.ARRIVED_AT_PICKUP -> {
                    val settings = MapSettings(
                        isMyLocationEnabled = isLocationAvailable.value ?: false,
                        isAnimated = false,
                        isInteractive = true,
                        followDriver = !hasPendingDestination,
                    )
                    val pickupMarker = buildAddressMarker(
                        AddressType.PICKUP,
                        labelPosition(booking.pickupAddress?.coordinates, driver.location?.coordinates),
                        booking.pickupAddress,
                        etaMinutes = booking.eta?.minutes,
                        isRideInProgress = true,
                    )
                    val driverMarker = buildDriverMarker(driver, previousBooking?.driver)
                    mapState.postValue(
                        Event(MapState(settings = settings, pickupMarker = pickupMarker, driverMarker = driverMarker)),
                    )
                    setLocateMeState(true, ::onCenterLocationRequested)
                }
                // During drop-off the user's location is never shown, only the destination and the
                // driver.
                BookingStatus.DROPPING_OFF -> {
                    val settings = MapSettings(
                        isMyLocationEnabled = false,
                        isAnimated = false,
                        isInteractive = true,
                        followDriver = !hasPendingDestination,
                    )
                    val destinationMarker = buildAddressMarker(
                        AddressType.DESTINATION,
                        labelPosition(booking.destinationAddress?.coordinates, driver.location?.coordinates),
                        booking.destinationAddress,
                        isRideInProgress = true,
                    )
                    val driverMarker = buildDriverMarker(driver, previousBooking?.driver)
                    mapState.postValue(
                        Event(
                            MapState(
                                settings = settings,
                                destinationMarker = destinationMarker,
                                driverMarker = driverMarker,
                            ),
                        ),
                    )
                    setLocateMeState(true, ::onCenterLocationRequested)
                }
                else -> {
                    setLocateMeState(false)
                    mapState.postValue(buildBookingMapState(booking, showRoute = false))
                }
            }
        } ?: booking.id?.let {
            mapState.postValue(buildBookingMapState(booking, showRoute = false))
        } ?: run {
            // A draft with both addresses shows the route. Otherwise the camera centres on the
            // pickup, animated when forceAddressLoading is set.
            if (booking.pickupAddress != null && booking.destinationAddress != null) {
                mapState.postValue(buildBookingMapState(booking, showRoute = true))
            } else {
                setLocateMeState(true)
                val settings = MapSettings(isLocationAvailable.value ?: false, forceAddressLoading, true)
                mapState.postValue(
                    Event(MapState(settings = settings, cameraTarget = booking.pickupAddress?.coordinates)),
                )
            }
        }
    }

    override fun refresh() {
        resetErrorState()
        // The screen was opened again (a new Intent): the booking is read again.
        if (isNewIntent) {
            isNewIntent = false
            load()
        }
        fetchBookingInProgress()
        // Nearby drivers are refreshed only while a pickup is set and no destination is chosen
        // yet.
        if (bookingDraft.pickupAddress != null && bookingDraft.destinationAddress == null) {
            driverMap.refresh()
        }
    }

    /** A ride screen shows the ride: the drivers around the pickup are no longer polled. */
    fun stopRefresh() {
        driverMap.stop()
    }

    /** The ride is being cancelled: the pending address and ETA lookups stop. */
    fun onCancelStarted() {
        cancelPendingJobs(fromUserGesture = false)
    }

    /** The address search covers the map, so the map's locate-me button is hidden while it shows. */
    fun onAddressViewCreated() {
        setLocateMeState(isVisible = false)
    }

    /** A paired ride's booking was placed: look for the booking in progress again, which is now that ride. */
    fun onPairingFinalized() {
        fetchBookingInProgress()
    }

    /** Set when the screen gets a new Intent; the next [refresh] loads the booking again. */
    var isNewIntent: Boolean = false

    // The sheet's last state, given back when the activity is recreated.
    private var sheetUiState = BookingSheetUiState()

    /** The pickup and destination markers of the latest map state as the activity draws them (null: none). */
    val pickupState: LiveData<MapMarkerItem?> = mapState.map { it.peekContent().pickupMarker?.toMapMarkerItem() }
    val destinationState: LiveData<MapMarkerItem?> = mapState.map { it.peekContent().destinationMarker?.toMapMarkerItem() }

    // A label below the point puts the point at the top of the icon.
    private fun AddressMarker.toMapMarkerItem(): MapMarkerItem? = coordinates?.let {
        MapMarkerItem(it, description, if (position == LabelPosition.BOTTOM) MarkerAnchor.TOP else MarkerAnchor.BOTTOM)
    }

    /**
     * The shown screen changed: away from the start destination the back chip shows and takes
     * the user back.
     */
    fun onDestinationChanged(destinationId: Int) {
        val atStart = destinationId == R.id.nav_graph_booking_pickup_address
        secondaryButtonState.postValue(
            ChipModel(
                iconResourceId = R.drawable.ic_arrow_left,
                contentDescription = getAppString(R.string.back_button_label_accessibility),
                onClick = { backEvent.postValue(Event(Unit)) },
                isVisible = !atStart,
            ),
        )
    }

    /** The back chip was tapped: the activity goes back. */
    val backEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    /** The sheet was collapsed or hidden. */
    fun onCollapsed() {
        sheetUiState = sheetUiState.copy(isExpanded = false)
    }

    /**
     * The activity was recreated: its new map view opens the map again (whose ready callback loads
     * the booking); gives the sheet's last state.
     */
    fun restore(): BookingSheetUiState {
        openMapEvent.postValue(Event(buildDefaultMapArgs()))
        return sheetUiState
    }

    /** A marker tapped on the map while the offer shows: the offer opens the address of its type. */
    @JvmField
    internal val markerSelectedEvent: MutableLiveData<Event<OnMarkerSelectedEvent>> = MutableLiveData()

    /** The reading of the draft that the offer asked for last ([refreshOffer]). */
    private var draftRefreshJob: Job? = null

    /** The offer changed the booking (its offer, fare or addresses): the draft is read again and the map drawn for it. */
    fun refreshOffer() {
        draftRefreshJob = viewModelScope.launch(Dispatchers.IO) {
            val booking = when (val result = bookingLoader.load()) {
                is BookingLookupResult.Found -> result.booking
                is BookingLookupResult.Pending -> result.booking
                is BookingLookupResult.Empty -> return@launch
            }
            bookingDraft = booking
            applyBookingState(booking, forceAddressLoading = false, previousBooking = null)
        }
    }

    /** The offer changed an address: once the draft is read again, the pickup panel shows its pickup. */
    fun refreshAddress() {
        val refresh = draftRefreshJob
        viewModelScope.launch(Dispatchers.IO) {
            refresh?.join()
            setAddressState(isLoading = false, description = bookingDraft.pickupAddress?.description)
        }
    }

    /** The ride's status changed on a ride screen: lookups started for the earlier state stop (refresh follows). */
    fun onBookingUpdated() {
        cancelPendingJobs(fromUserGesture = false)
    }

    /** The pickup sheet shows: the booking screen loads its state ([load]). */
    fun loadBooking() = load()

    /** The location could not be had (no permission, services off, no fix): the pickup sheet tells the user. */
    val locationErrorEvent: LiveData<Event<LocationEvent>> get() = locationEvent

    /** The pickup is outside the coverage zones or its lookup failed: the pickup sheet falls back. */
    val errorEvent: LiveData<Event<BookingEvent>> get() = coverageEvent

    /** The pickup sheet's delivery chip, shown on the map (the delivery button's) while the sheet is (null: none). */
    val centerButtonState: MutableLiveData<ChipModel> get() = primaryButtonState

    /** The pickup sheet's pairing chip, shown on the map (the pairing button's) while the sheet is (null: none). */
    val zoomButtonState: MutableLiveData<ChipModel> get() = actionButtonState
}
