package app.di

import address.ui.AddressForOfferViewModel
import address.ui.AddressPickupViewModel
import android.app.Application
import app.channel.StatusChannel
import app.config.BookingConfig
import app.di2.GoToAppSettingsMain
import app.di2.GoToLocationSettingsMain
import app.di2.ProvideFavouriteActionsModule
import app.di2.StartNavigationMain
import app.di3.ViewModelFactory
import app.domain.eta.DomainEta
import app.domain.location.PickupStatusSourceImpl
import app.drivers.DriverMapModelImpl
import app.favourite.FavouriteActionsViewModel
import booking.presentation.BookingViewModel
import app.data.account.UserAccountsRepository
import app.di.modules.ViewModelModule
import app.di2.ProvideMenuModule
import featureflags.IsPersonalLoginEnabledUseCase
import flags.IsPromoCodeEnabledUseCase
import home.HomeViewModel
import menu2.MenuNavigator
import menu2.MenuViewModel
import payment.AccountPaymentGateway
import promo.PromoServiceImpl
import app.booking.prebook.PrebookingConfirmationViewModel
import app.booking.prebooking.PrebookingCancellationReasonViewModel
import app.booking.rating.BookingActionsViewModel
import app.booking.rating.BookingRatingViewModel
import app.booking.rating.ElnoViaRatingViewModel
import app.di.modules.AddressModule
import app.di.modules.DataSourceModule
import app.di.modules.DeliveryModule
import app.di.modules.FavouritesModule
import app.di.modules.NetworkModule
import app.di.modules.OfferModule
import app.di.modules.PairingModule
import app.di.modules.PaymentModule
import app.di.modules.RatingModule
import app.di.modules.RepositoryModule
import app.di.modules.RideTrackingModule
import app.di.modules.TipsModule
import app.di.modules.UseCaseModule
import dependencies.BookingDependencies
import app.schedule.PreBookScheduleViewModel
import javax.inject.Provider
import pickup.DriversAroundMeViewModelImpl

/**
 * The booking feature's component, built by BookingActivity.injectActivity from its modules, the
 * app-level bindings (BookingDependencies, from the app's singleton component) and the
 * Application. BookingActivity.injectFragment caches one SwitchingProvider per fragment type in
 * the provider fields; each id builds one view model.
 */
class AppComponentImpl(
    val addressModule: AddressModule,
    val offerModule: OfferModule,
    val deliveryModule: DeliveryModule,
    val pairingModule: PairingModule,
    val ratingModule: RatingModule,
    val rideTrackingModule: RideTrackingModule,
    val paymentModule: PaymentModule,
    val favouritesModule: FavouritesModule,
    val tipsModule: TipsModule,
    val networkModule: NetworkModule,
    val repositoryModule: RepositoryModule,
    val dataSourceModule: DataSourceModule,
    val useCaseModule: UseCaseModule,
    val dependencies: BookingDependencies,
    val application: Application,
) {
    val appComponentImpl: AppComponentImpl get() = this

    // region booking screen
    var homeViewModelProvider: Provider<HomeViewModel>? = null
    val userAccountsRepository by lazy { UserAccountsRepository(dependencies.accountNetworkClient()) }

    fun menuViewModel(): MenuViewModel = ProvideMenuModule.provide(
        ViewModelModule(), application, userAccountsRepository, dependencies.fetchUserAccountUseCase(),
        MenuNavigator(dependencies.getFlowNavigator(), dependencies.loginUseCase(), dependencies.dispatcherRunner()),
        userAccountsRepository, userAccountsRepository,
        AccountPaymentGateway(dependencies.paymentMethodSource(), userAccountsRepository),
        PromoServiceImpl(dependencies.loginUseCase()), dependencies.navigationParamsUseCase(),
        IsPersonalLoginEnabledUseCase(dependencies.provideConfigurationRepository()),
        dependencies.isBusinessLoginEnabledUseCase(),
        IsPromoCodeEnabledUseCase(dependencies.provideConfigurationRepository()),
        // On for a cash-only passenger, who then has no payment methods (nor tips, unless business) item
        dependencies.cashOnlyUseCase(),
        supportActions,
    )

    /**
     * The support actions the side menu's items run: the flows open through the flow navigator, the call
     * through the dialler, help on its page (the server's "web/questions"). Nothing calls refreshSupportData,
     * so its process loads nothing.
     */
    val supportActions by lazy {
        val flows = app.navigation.ContextFlowNavigator(application)
        support.SupportScreenActions(application, flows, dependencies.rideScreenNavigator(),
            help.HelpFlow(flows, androidx.core.os.bundleOf(app.web.WebViewModel.EXTRA_URL to app.network.ApiSettings.baseUrl + "web/questions")),
            object : app.common.list.SelectableListItem {
                override suspend fun start(params: app.navigation.NavigationParams) = Unit
                override suspend fun load() = Unit
            },
            app.session.SessionHolder(flows))
    }

    /** Drivers around me: the cars the booking screen's map shows around the pickup, polled from the vehicle service. */
    val driversAroundMeViewModel by lazy { DriversAroundMeViewModelImpl(application, dependencies.getDriversUseCase()) }
    /** Keeps the booking screen's state for the screen that shows it (PlaceBookingCoordinator.publishState). */
    val bookingScreenStateRouter by lazy { routing.ScreenStateEventRouter() }

    /** What a booking request the screens wait on came to (e.g. a failed pre-authorisation). */
    val bookingEvents by lazy { coordinator.BookingEventChannel() }

    /** The address picker requests the booking screen opens the picker for. */
    val addressPickerRequests by lazy { address.AddressPickerRequests() }

    /** The booking flow's navigation over the booking nav host (navigation.OfferFlowController). */
    val placeBookingCoordinator: app.booking.navigation.PlaceBookingCoordinator by lazy {
        val sessionChecker = session.SessionUseCaseChecker(dependencies.bookingSessionUseCase())
        app.booking.navigation.PlaceBookingCoordinator(
            dependencies.appLifecycleCallbacks(),
            bookingEvents,
            bookingEvents,
            object : dependency.CoordinatorDependency {},
            app.navigation.StateRouter(dependencies.getFlowNavigator()),
            bookingScreenStateRouter,
            dependencies.bookingDraftStore(),
            trip.ActiveTripStateUseCase(activeRideSource),
            driver.ActiveRideDriverUseCase(activeRideSource),
            progress.LoadingProgressController(),
            offer.ChosenOfferStorage(chosenOffer),
            coordinator.GeocodingScreenState(dependencies.reverseGeocoder()),
            placeDeliveryCoordinator,
            pairingCoordinator,
            sessionChecker,
            addressPickerRequests,
            tracking.DispatcherAnalytics(dependencies.dispatcherRunner()),
            elnoViaCoordinator,
            app.booking.navigation.BookingAppInfoImpl(dependencies.rideApplicationInfoRepository(), sessionChecker),
            dependencies.bookingRideRepository(),
            dependencies.etaPublisher(),
            dependencies.manageFavouritesFlow(),
        )
    }

    /** The pairing flow's navigation (street-hail pairing) over the booking nav host. */
    val pairingCoordinator: bookingview.BookingView by lazy {
        app.booking.pairing.PairingCoordinatorImpl(
            dependencies.appLifecycleCallbacks(),
            dependencies.bookingRepository(),
            app.navigation.ContextFlowNavigator(application),
            routing.StateRouter(dependencies.appLifecycleCallbacks()),
        )
    }


    /** The booking screen's own view model (BookingActivity's and its fragments' shared one). */
    fun viewModelFactory(): ViewModelFactory<BookingViewModel> = ViewModelFactory(Provider {
        BookingViewModel(
            application, dependencies.navigationParamsUseCase(),
            { params -> params?.let { StartNavigationMain(placeBookingCoordinator)(it) } },
            driversAroundMeViewModel, activeRideSource, dependencies.bookingDraftStore(), dependencies.bookingDraftStore(),
            app.delegate.DelegatingDataSource(dependencies.bookingRepository()),
            PickupStatusSourceImpl(dependencies.permissionChecker(), dependencies.gpsStatusProvider(), dependencies.fetchCurrentCoordinatesUseCase()),
            dependencies.reverseGeocoder(), dependencies.preferenceStore(), dependencies.analyticsDataSource(),
            // BookingViewModel keeps these two without calling them.
            {}, {},
            GoToLocationSettingsMain(placeBookingCoordinator)::invoke,
            object : StatusChannel<DomainEta> {}, DriverMapModelImpl(dependencies.getCrashReporter()), object : BookingConfig {},
            dependencies.getJsonParser(), dependencies.getCrashReporter(), dependencies.etaPublisher(),
            GoToAppSettingsMain(placeBookingCoordinator),
        )
    })

    var favouriteActionsViewModelProvider: Provider<FavouriteActionsViewModel>? = null

    /** The favourite actions sheet's view model, shared by the screens that open the sheet. */
    fun favouritesViewModelFactory(): ViewModelFactory<FavouriteActionsViewModel> =
        ViewModelFactory(favouriteActionsViewModelProvider ?: SwitchingProvider<FavouriteActionsViewModel>(this, 7).also { favouriteActionsViewModelProvider = it })

    fun offerViewModelFactory(): ViewModelFactory<offer.BookingFormViewModel> =
        ViewModelFactory(Provider { bookingFormViewModel(placeBookingCoordinator) })

    /** The paired ride is confirmed with the payment method its offer shows, kept on the booking as the offer keeps its own. */
    fun pairingFinalizationViewModelFactory() = pairingFinalizationViewModelFactory(pairingCoordinator) {
        val paired = (dependencies.bookingRepository().getCurrentBooking() as? app.result.Result.Success)?.value ?: app.booking.Booking2()
        app.booking2.UpdateAndConfirmBookingUseCaseImpl(dependencies.bookingRepository(), dependencies.confirmBookingUseCase())
            .updateAndConfirm(paired.copy(paymentMethod = pairingFinalizationViewModel?.loadPaymentMethod))
    }

    // endregion


    // region addresses

    var addressForOfferViewModelProvider: Provider<AddressForOfferViewModel>? = null

    var addressNoCoverageOnOfferErrorViewModelProvider: Provider<AddressPickupViewModel>? = null

    var pickupAddressViewModelProvider: Provider<com.belronex.booking.presentation.pickupaddress.PickupAddressViewModel>? = null

    /**
     * Id 2: the pickup sheet (the booking graph's start): its pickup step (PickupViewModel, built by
     * ProvidePickupModule) and its address step (AddressViewModel), both leaving through the booking
     * flow's navigation (navigation.OfferFlowController: the PlaceBookingCoordinator). The delivery and
     * pairing chips' switches and the last unrated booking (the rating banner) are the caller's.
     */
    fun pickupAddressViewModel(
        offerFlowController: navigation.OfferFlowController,
        deliveryEnabled: app.repository.Loader<Boolean>,
        pairingEnabled: app.repository.Loader<Boolean>,
        unratedBookingSource: app.repository.Repository<app.booking.Booking2>,
    ) = com.belronex.booking.presentation.pickupaddress.PickupAddressViewModel(
        application,
        app.di2.ProvidePickupModule.provide(
            ViewModelModule(), application,
            address2.BookingAddressUpdateUseCase(dependencies.bookingDraftStore(), dependencies.bookingDraftStore()),
            bookingAddressAutoCompleteHelper, offerFlowController, deliveryEnabled, pairingEnabled,
            unratedBookingSource, dependencies.dispatcherRunner(), dependencies.dateFormatter(),
        ),
        address.ui.AddressViewModel(
            application,
            bookingAddressAutoCompleteHelper,
            dependencies.fetchAddressDetailsUseCase(),
            dependencies.bookingDraftStore(),
            dependencies.bookingDraftStore(),
            dependencies.dispatcherRunner(),
            offerFlowController::goToOfferScreenFromPickup,
            offerFlowController::dismissAddressFromPickup,
            { params -> offerFlowController.goToCreateFavourite(app.navigation.NavigationParams.CreateFavourite(params.favouriteType)) },
            offerFlowController::goToFavouriteActions,
        ),
        dependencies.dispatcherRunner(),
    )

    /**
     * Ids 5 and 6: the address screen opened from the offer (5, on the field asked for) or after the
     * offer found no coverage (6): both search and save the booking's addresses like the pickup
     * sheet's address step; confirming goes back to the offer, dismissing leaves the offer screen.
     */
    private fun <T : address.ui.AddressViewModel> offerAddressViewModel(
        offerFlowController: navigation.OfferFlowController,
        build: (Application, autocomplete.AddressAutoCompleteHelper, addressdetails.FetchAddressDetailsUseCase,
                app.domain.update.BookingUpdaterAction, app.domain.loader.BookingLoader, dispatch.DispatcherRunner,
                suspend () -> Unit, suspend () -> Unit, (app.navigation.NavigationParams.AddFavourite) -> Unit,
                (com.belronex.core.domain.model.favourites.DomainFavourite) -> Unit) -> T,
    ): T = build(
        application, bookingAddressAutoCompleteHelper, dependencies.fetchAddressDetailsUseCase(),
        dependencies.bookingDraftStore(), dependencies.bookingDraftStore(), dependencies.dispatcherRunner(),
        offerFlowController::goToOfferScreenFromAddress, offerFlowController::dismissAddressFromOffer,
        { params -> offerFlowController.goToCreateFavourite(app.navigation.NavigationParams.CreateFavourite(params.favouriteType)) },
        offerFlowController::goToFavouriteActions,
    )

    /** The pickup sheet's and address screens' lists: suggestions for a text, else favourites and recents. */
    val bookingAddressAutoCompleteHelper by lazy {
        autocomplete.BookingAddressAutoCompleteHelper(
            dependencies.addressAutoCompleteHelper(), dependencies.bookingFavouritesUseCase(), dependencies.bookingRecentsUseCase(),
        )
    }

    /** The delivery chip shows where the service delivers (the server's "delivery" feature). */
    val deliveryEnabled = object : app.repository.Loader<Boolean> {
        override suspend fun load() = app.result.Result.Success(configurationFlag(FEATURE_DELIVERY).get())
    }

    /** The pairing chip shows where street-hail pairing is on for the current account. */
    val pairingEnabled by lazy {
        app.pairing2.ShouldShowPairingUseCase(configurationFlag(FEATURE_PAIRING), userAccountsRepository, configurationFlag(FEATURE_PERSONAL_PAIRING))
    }

    /** The rating banner's booking: the passenger's latest past ride, until its prompt was seen. */
    val unratedBookingSource by lazy {
        rating2.RatingPromptUseCase(dependencies.preferenceStore(), object : app.history.LastBookingRepository {
            override suspend fun load() = when (val result = dependencies.rideHistoryRepository().fetchBookings(history.HistoryFilter.PAST, 0)) {
                is app.text2.ServiceResult.Success -> result.items.firstOrNull()?.let { app.result.Result.Success(it) }
                    ?: app.result.Result.Failure(errors.ErrorInfo("No past booking"))
                is app.text2.ServiceResult.Failure -> app.result.Result.Failure(errors.ErrorInfo(result.cause?.message))
            }
        })
    }

    // endregion


    // region offers

    var offerListViewModelProvider: Provider<app.booking.offer.OfferListViewModel>? = null
    var offerCouponListViewModelProvider: Provider<app.coupon.list.ActiveCouponListViewModelImpl>? = null
    var customFieldViewModelProvider: Provider<app.booking.customfields.CustomFieldViewModel>? = null
    internal var offerDepartmentListViewModelProvider: Provider<app.startup.AppInitializer>? = null
    var notesViewModelProvider: Provider<app.booking.notes.NotesViewModel>? = null

    /** The custom fields of the booking being made, shared by the offer and its custom fields dialog (the business profile's). */
    val currentCustomFields by lazy { dependencies.businessProfileRepository().customFields }

    /*
     * The offer's dialogs and sheets. Each closes through the booking flow's navigation
     * (navigation.OfferFlowController: the PlaceBookingCoordinator) and tells the offer's view
     * model (bookingForm: the OfferFragment's BookingFormViewModel) what was kept.
     */

    /** Id 9: the offers of one fleet; the one chosen becomes the offer's, then the list closes. */
    fun offerListViewModel(
        offerFlowController: navigation.OfferFlowController,
        bookingForm: () -> offer.BookingFormViewModel,
    ) = app.booking.offer.OfferListViewModel(
        application,
        app.booking.offer.FleetOffersRepositoryImpl(dependencies.fleetRepository()),
        app.booking.offer.OfferFareResolverImpl(dependencies.fareRepository(), dependencies.currentBookingRepository()),
        object : app.repository.Loader<app.service.ServiceList> {
            override suspend fun load() = bookingForm().coupon?.let { app.result.Result.Success(it) }
                ?: app.result.Result.Failure(errors.ErrorInfo("No coupon applied"))
        },
        object : app.repository.Loader<fare.Fare> {
            override suspend fun load() = bookingForm().bookingOffer?.fare?.let { app.result.Result.Success(it) }
                ?: app.result.Result.Failure(errors.ErrorInfo("The booking is not priced yet"))
        },
        object : app.repository.Loader<booking.DomainBookingOffer> {
            override suspend fun load() = bookingForm().selectedOffer?.let { app.result.Result.Success(it) }
                ?: app.result.Result.Failure(errors.ErrorInfo("No offer chosen"))
        },
        dependencies.fareFormatter(),
        dependencies.doubleFormatter(),
        dependencies.integerFormatter(),
        app.callbacks.OfferSelectedHandler(bookingForm()),
        offerFlowController::onOfferListDismissed,
    )

    /** Id 17: the coupons; a coupon applied is read again by the offer, then the list closes. */
    fun offerCouponListViewModel(
        offerFlowController: navigation.OfferFlowController,
        bookingForm: () -> offer.BookingFormViewModel,
    ) = app.coupon.list.ActiveCouponListViewModelImpl(
        application,
        addcoupon.AddCouponCodeUseCase(dependencies.couponRepository()),
        dependencies.dateFormatter(),
        dependencies.integerFormatter(),
        dependencies.doubleFormatter(),
        {
            app.callbacks.CouponSelectedRef(bookingForm())()
            offerFlowController.onCouponsDismissed()
        },
        dependencies.dispatcherRunner(),
        dependencies.fetchCouponsUseCase(),
    )

    /** Id 14: the business booking's custom fields. */
    fun customFieldViewModel(
        offerFlowController: navigation.OfferFlowController,
        bookingForm: () -> offer.BookingFormViewModel,
    ) = app.booking.customfields.CustomFieldViewModel(
        application,
        currentCustomFields,
        { app.callbacks.OnCustomFieldsSubmittedRef(bookingForm())() },
        offerFlowController::onCustomFieldsDismissed,
    )

    /** Id 18: the note to the driver, kept on the current booking. */
    fun notesViewModel(
        offerFlowController: navigation.OfferFlowController,
        bookingForm: () -> offer.BookingFormViewModel,
    ) = app.booking.notes.NotesViewModel(
        application,
        dependencies.currentBookingRepository(),
        { app.callbacks.OnNotesSubmittedRef(bookingForm())() },
        offerFlowController::onNotesDismissed,
    )

    /** The offer chosen for the booking being made (the offer's [app.booking.OfferSaver] keeps it here). */
    val chosenOffer by lazy { app.data.memory.InMemoryValueRepository<booking.DomainBookingOffer>() }

    /** A feature flag of the app's configuration (the server's v1/features). */
    private fun configurationFlag(feature: String) = object : flags.FlagSource<Boolean> {
        override suspend fun get() = dependencies.provideConfigurationRepository().isEnabled(feature)
    }

    /**
     * The offer's view model (OfferFragment, offerViewModelFactory()): the offers of the fleets
     * for the booking's route and their fares, the applied coupon, the payment method (Google
     * Pay's prompt once, while Google Pay is available), the flight number when the flight
     * tracker is on, and booking. Its navigation is the booking flow's [offerFlowController].
     */
    fun bookingFormViewModel(offerFlowController: navigation.OfferFlowController): offer.BookingFormViewModel =
        newBookingFormViewModel(offerFlowController).also { bookingForm = it }

    /** The offer's view model last built (the OfferFragment's), which the offer's sheets tell what they kept. */
    var bookingForm: offer.BookingFormViewModel? = null

    private fun newBookingFormViewModel(offerFlowController: navigation.OfferFlowController): offer.BookingFormViewModel {
        val fares = app.booking.offer.OfferFareResolverImpl(dependencies.fareRepository(), dependencies.currentBookingRepository())
        val preferences = dependencies.preferenceStore()
        // The booking screen's draft holds the route (and, once placed, the booking's id and status, which the
        // booking flow's navigation reads); the offer prices and places the current booking with that route.
        val draft = dependencies.bookingDraftStore()
        val current = dependencies.currentBookingRepository()
        val routedBooking = object : app.booking.current.CurrentBookingRepository by current {
            override suspend fun getBooking(): app.result.Result<app.booking.Booking2> {
                val route = (draft.load() as? app.domain.lookup.BookingLookupResult.Pending)?.booking ?: return current.getBooking()
                val kept = (current.getBooking() as? app.result.Result.Success)?.value?.takeIf { it.id == null } ?: app.booking.Booking2()
                current.save(kept.copy(pickupAddress = route.pickupAddress, destinationAddress = route.destinationAddress))
                return current.getBooking()
            }
        }
        return offer.BookingFormViewModel(
            application,
            dependencies.dispatcherRunner(),
            routedBooking,
            offersUseCase = {
                when (val result = dependencies.fleetRepository().fetchFleets()) {
                    is app.fleetdata.FleetResult.Success -> app.result.Result.Success(result.data.data.flatMap { it.offers })
                    is app.fleetdata.FleetResult.Failure -> app.result.Result.Failure(result.error ?: errors.ErrorInfo("Unable to fetch fleets"))
                    app.fleetdata.FleetResult.Idle -> app.result.Result.Failure(errors.ErrorInfo("The booking has no pickup yet"))
                }
            },
            fareUseCase = fares::resolve,
            // The account's active coupon (the first one) is the one the booking gets.
            couponUseCase = {
                when (val result = dependencies.fetchCouponsUseCase().fetchActiveCoupons()) {
                    is app.result.Result.Success -> result.value.firstOrNull()?.let { app.result.Result.Success(it) }
                        ?: app.result.Result.Failure(errors.ErrorInfo("No coupon applied"))
                    is app.result.Result.Failure -> result
                }
            },
            offerSaver = object : app.booking.OfferSaver {
                override suspend fun save(offer: booking.DomainBookingOffer?): result.ActionResult {
                    chosenOffer.set(offer)
                    return result.ActionResult.Success
                }
            },
            flightNumberLoader = object : app.repository.Loader<Boolean> {
                override suspend fun load() = app.result.Result.Success(configurationFlag(FEATURE_FLIGHT_TRACKER).get())
            },
            flightNumberValidator = offer.IataFlightNumberRule(),
            // Whether the Google Pay prompt is still to be shown: Google Pay is available and the
            // prompt was not shown yet; saving true records it as shown.
            nativePayPromptStore = object : app.repository.Repository<Boolean> {
                override suspend fun load(): app.result.Result<Boolean?> {
                    val shown = (preferences.getBoolean(KEY_NATIVE_PAY_PROMPT_SHOWN) as? app.result.Result.Success)?.value == true
                    return app.result.Result.Success(!shown && dependencies.nativePaymentAvailability().isNativePaymentAvailable())
                }

                override suspend fun save(item: Boolean?) {
                    preferences.putBoolean(KEY_NATIVE_PAY_PROMPT_SHOWN, item == true)
                }
            },
            // A Google Pay token stands for the Google Pay payment method that pays with it.
            paymentMethodFetcher = object : offer.PaymentMethodFetcher {
                override suspend fun fetch(token: String) =
                    if (token.isBlank()) app.result.Result.Failure(errors.ErrorInfo("No Google Pay token"))
                    else app.result.Result.Success(app.payment.DomainPaypalPaymentMethod(token))
            },
            paymentMethodSaver = object : app.repository.Saver<com.belronex.core.data.model.payment.DomainPaymentMethod> {
                override suspend fun save(item: com.belronex.core.data.model.payment.DomainPaymentMethod?) {
                    item?.let { dependencies.paymentMethodSelector().select(it) }
                }
            },
            paypalUseCase = dependencies.paymentMethodSelector(),
            selectedPaymentMethodLoader = object : app.repository.Loader<com.belronex.core.data.model.payment.DomainPaymentMethod> {
                override suspend fun load() = when (val result = dependencies.paymentMethodFetcher().fetch()) {
                    is app.result.Result.Success -> result.value.defaultPaymentMethod?.let { app.result.Result.Success(it) }
                        ?: app.result.Result.Failure(errors.ErrorInfo("No payment method selected"))
                    is app.result.Result.Failure -> result
                }
            },
            updateAndConfirmBookingUseCase = app.booking2.UpdateAndConfirmBookingUseCaseImpl(
                dependencies.bookingRepository(), dependencies.confirmBookingUseCase()
            ),
            scheduleFlag = configurationFlag(FEATURE_PREBOOKING),
            promoCodeFlag = IsPromoCodeEnabledUseCase(dependencies.provideConfigurationRepository()),
            driverNotesFlag = configurationFlag(FEATURE_DRIVER_NOTES),
            fareFormatter = dependencies.fareFormatter(),
            integerFormatter = dependencies.integerFormatter(),
            doubleFormatter = dependencies.doubleFormatter(),
            fetchFleetsDispatcher = offerFlowController::goToAddressFromOffer,
            bookLaterClickCallback = offerFlowController::goToDateSelection,
            paymentSheetRequester = offerFlowController::goToPaymentSelector,
            notesClickCallback = offerFlowController::goToNotes,
            goToPaymentAuthorization = offerFlowController::goToPaymentAuthorization,
            bookingConfirmedHandler = {
                keepConfirmedBooking()
                offerFlowController.onBookingConfirmed()
            },
            businessProfileLoader = dependencies.businessProfileRepository(),
            goToCustomFields = offerFlowController::goToCustomFields,
            goToDepartments = offerFlowController::goToDepartments,
            goToOfferList = offerFlowController::goToOfferList,
            couponsClickCallback = offerFlowController::goToCoupons,
            onOfferScreenDismissed = offerFlowController::onOfferScreenDismissed,
        )
    }

    /** Keeps the booking just confirmed (its id and status) as the booking screen's draft, which the booking flow's navigation reads. */
    private suspend fun keepConfirmedBooking() {
        (dependencies.currentBookingRepository().getBooking() as? app.result.Result.Success)?.value?.let {
            dependencies.bookingDraftStore().update(com.belronex.core.domain.model.booking.DomainBooking(it.id, it.pickupAddress, it.destinationAddress, it.pickupTime, it.status))
        }
    }

    /**
     * Ids 15 and 41: the business account's departments; the one confirmed is saved on the current
     * booking (the offer's or the paired ride's), [onSaved] runs, then the list closes ([onDismiss]).
     */
    internal fun departmentListViewModel(onSaved: () -> Unit, onDismiss: () -> Unit) = app.startup.AppInitializer(
        application,
        dependencies.departmentsRepository(),
        app.department.SaveDepartmentUseCaseImpl(
            object : data.currentbooking.BookingRepository {
                override suspend fun getCurrentBooking() = when (val result = dependencies.bookingRepository().getCurrentBooking()) {
                    is app.result.Result.Success -> lookup.BookingLookupResult.Found(result.value)
                    is app.result.Result.Failure -> lookup.BookingLookupResult.NotFound
                }
            },
            dependencies.bookingRepository(),
        ),
        dependencies.dispatcherRunner(),
        onSaved,
        onDismiss,
    )

    private companion object {
        /** The configuration's features the offer offers its options by. */
        const val FEATURE_PREBOOKING = "prebooking"
        const val FEATURE_DRIVER_NOTES = "driver_notes"
        const val FEATURE_FLIGHT_TRACKER = "flight_tracker"
        const val FEATURE_DELIVERY = "delivery"
        const val FEATURE_PAIRING = "pairing"
        const val FEATURE_PERSONAL_PAIRING = "personal_pairing"

        /** The preference that records the Google Pay prompt as shown. */
        const val KEY_NATIVE_PAY_PROMPT_SHOWN = "HAS_SEEN_NATIVE_PAY_PROMPT"
    }

    // endregion


    // region prebooking and rating
    var offerDateViewModelProvider: Provider<PreBookScheduleViewModel>? = null
    var deliveryDateViewModelProvider: Provider<PreBookScheduleViewModel>? = null
    var prebookingConfirmationViewModelProvider: Provider<PrebookingConfirmationViewModel>? = null
    var prebookingConfirmationCancellationReasonListViewModelProvider: Provider<PrebookingCancellationReasonViewModel>? = null
    var bookingRatingViewModelProvider: Provider<BookingRatingViewModel>? = null
    var elnoViaRatingViewModelProvider: Provider<ElnoViaRatingViewModel>? = null
    var bookingPlayStoreRatingViewModelProvider: Provider<BookingActionsViewModel>? = null

    /** Whether the store prompt was shown: a rating of four stars or more asks for it once. */
    val appRatingPromptStore by lazy { rating.AppRatingPromptStore(dependencies.preferenceStore()) }

    /** A ride's rating, sent through the ratings service. */
    val rideRatingSender by lazy { rating.RateBookingRatingDependencies(dependencies.rateBookingUseCase()) }

    /** A rated ride is seen: the pickup sheet's rating banner no longer asks for it. */
    val ratedBookingSaver = object : app.repository.Saver<app.booking.Booking2> {
        override suspend fun save(item: app.booking.Booking2?) = unratedBookingSource.save(item)
    }

    /**
     * Id 10: the pickup time of a booking for later, from now to seven days ahead, picked in the
     * booking flow's date and time dialogs and kept on the booking being made; the offer reads it
     * again when it shows again.
     */
    fun offerDateViewModel(offerFlowController: navigation.OfferFlowController) = PreBookScheduleViewModel(
        application, dependencies.dateFormatter(), app.format.ShortTimeFormatter(),
        offerFlowController::goToDatePicker, offerFlowController::goToTimePicker,
        { dependencies.currentBookingRepository().getBooking().let { kept ->
            (kept as? app.result.Result.Success)?.value?.pickupTime?.let { app.result.Result.Success(it) }
                ?: app.result.Result.Failure(errors.ErrorInfo("No pickup time kept"))
        } },
        app.dispatch.PrebookWindow(),
        { pickupTime ->
            when (val kept = dependencies.currentBookingRepository().getBooking()) {
                is app.result.Result.Success -> dependencies.currentBookingRepository().save(kept.value.copy(pickupTime = pickupTime))
                is app.result.Result.Failure -> result.ActionResult.Failure(kept.error)
            }
        },
        dependencies.dispatcherRunner(), { bookingForm?.onDateSubmitted() }, offerFlowController::onDateDismissed,
    )

    /** The delivery being made (the booking draft), as the delivery's date sheet reads and keeps its pickup time. */
    private suspend fun deliveryDraft() = when (val draft = dependencies.bookingDraftStore().load()) {
        is app.domain.lookup.BookingLookupResult.Found -> draft.booking
        is app.domain.lookup.BookingLookupResult.Pending -> draft.booking
        else -> null
    }

    /**
     * Id 12: the pickup time of a delivery for later, picked as a booking's (the same window and
     * dialogs) and kept on the delivery being made; the sheet then closes.
     */
    fun deliveryDateViewModel() = PreBookScheduleViewModel(
        application, dependencies.dateFormatter(), app.format.ShortTimeFormatter(),
        placeBookingCoordinator::goToDatePicker, placeBookingCoordinator::goToTimePicker,
        { deliveryDraft()?.pickupDate?.let { app.result.Result.Success(it) } ?: app.result.Result.Failure(errors.ErrorInfo("No pickup time kept")) },
        app.dispatch.PrebookWindow(),
        { pickupTime ->
            deliveryDraft()?.let { dependencies.bookingDraftStore().update(it.copy(pickupDate = pickupTime)) }
                ?: result.ActionResult.Failure(errors.ErrorInfo("No delivery being made"))
        },
        dependencies.dispatcherRunner(), { deliveryOrderViewModel?.load() }, placeDeliveryCoordinator::dismissDeliveryDialog,
    )

    /**
     * Closes the rating screen while it is the one shown. A sent rating asks for both the store
     * prompt and the screen's close: the screen closes first, and the prompt opened then stays.
     */
    suspend fun closeBookingRating() {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            val navigation = placeBookingCoordinator.getNavHostController()
            if (navigation?.currentDestination?.id == com.sixfiveninetaxis.passengerapp.booking.R.id.nav_graph_booking_booking_rating) navigation.popBackStack()
        }
    }

    /** The booking being tracked, as the ride tracking rating loads it. */
    val currentBookingLookup = object : data.currentbooking.BookingRepository {
        override suspend fun getCurrentBooking() = when (val result = dependencies.bookingRepository().getCurrentBooking()) {
            is app.result.Result.Success -> lookup.BookingLookupResult.Found(result.value)
            is app.result.Result.Failure -> lookup.BookingLookupResult.NotFound
        }
    }
    // endregion


    // region pairing

    internal var pairingInfoSelectionViewModelProvider: Provider<pairing.PairingInfoSelectionViewModel>? = null
    internal var pairingCodeValidationViewModelProvider: Provider<validation.PairingCodeValidationViewModel>? = null
    var pairingDestinationViewModelProvider: Provider<app.booking.pairing2.PairingDestinationViewModel>? = null
    internal var pairingDepartmentListViewModelProvider: Provider<app.startup.AppInitializer>? = null

    /**
     * Id 38, the taxi search of a street-hail pairing. [pairingCoordinator] is the pairing flow's
     * navigation (PairingCoordinatorImpl): a picked taxi goes to its code, a failed pairing ends
     * the flow, leaving goes back to the pickup sheet.
     */
    internal fun pairingInfoSelectionViewModel(pairingCoordinator: bookingview.BookingView) = pairing.PairingInfoSelectionViewModel(
        application,
        checks.BasicStringChecker(),
        dependencies.taxiFleetRepository(),
        dependencies.pairingRepository(),
        dependencies.dispatcherRunner(),
        app.callbacks.GoToCodeValidationRef(pairingCoordinator),
        app.callbacks.BookingEndRef(pairingCoordinator),
        app.callbacks.PairingInfoSelectionDismissedRef(pairingCoordinator),
    )

    /** Id 39, the pairing code step: an accepted code opens the paired ride's offer. */
    internal fun pairingCodeValidationViewModel(pairingCoordinator: bookingview.BookingView) = validation.PairingCodeValidationViewModel(
        application,
        app.pairing.ValidatePairingInfoUseCaseImpl(
            dependencies.pairingRepository(), validation.PairingInfoValidator(), dependencies.bookingRepository()
        ),
        pairingCoordinator::goToFinalization,
        { pairingCoordinator.onDismissFinalization() },
    )

    /**
     * Id 40, the paired ride's destination search. [onDestinationSelected] tells the paired ride's
     * offer (PairingFinalizationViewModelImpl.onDestinationSelected) to show the new destination;
     * [onAddFavourite] opens the add-favourite flow as the booking screen routes it.
     */
    fun pairingDestinationViewModel(
        pairingCoordinator: bookingview.BookingView,
        onAddFavourite: (app.navigation.NavigationParams.AddFavourite) -> Unit,
        onDestinationSelected: () -> Unit,
    ) = app.booking.pairing2.PairingDestinationViewModel(
        application,
        dependencies.addressAutoCompleteHelper(),
        dependencies.fetchAddressDetailsUseCase(),
        pairingCoordinator::onDestinationDismissed,
        onAddFavourite,
        pairingCoordinator::goToFavouriteActions,
        dependencies.dispatcherRunner(),
        destination.DestinationRepositoryImpl(dependencies.bookingRepository()),
        onDestinationSelected,
    )

    /**
     * The paired ride's offer (PairingFinalizationFragment): its destination, fare and payment
     * method, and placing its booking. [pairingCoordinator] is the pairing flow's navigation
     * (PairingCoordinatorImpl); [confirmBooking] asks the booking service to confirm the current
     * booking (the payments area's ConfirmBookingUseCase).
     */
    fun pairingFinalizationViewModelFactory(
        pairingCoordinator: bookingview.BookingView,
        confirmBooking: suspend () -> app.result.Result<app.booking.Booking2>,
    ): app.di3.ViewModelFactory<pairing.finalization.PairingFinalizationViewModelImpl> = app.di3.ViewModelFactory(Provider {
        app.di2.ProvidePairingFinalizationModule.provide(
            app.di.modules.ViewModelModule(),
            application,
            dependencies.bookingRepository(),
            app.address.AddressFetcher(dependencies.bookingRepository()),
            dependencies.dispatcherRunner(),
            dependencies.paymentMethodFetcher(),
            dependencies.pairingFareUseCase(),
            dependencies.paymentMethodSelector(),
            app.booking.request.BookingResultRequester(confirmBooking) {
                // A business ride is booked for a department, when the company has any (the department sheet, id 41)
                val paired = (dependencies.bookingRepository().getCurrentBooking() as? app.result.Result.Success)?.value
                paired?.department == null && !(dependencies.businessProfileRepository().load() as? app.result.Result.Success)?.value?.departments.isNullOrEmpty()
            },
            dependencies.pairingAccountRepository(),
            app.fare.FareFormatterImpl(application),
            pairingCoordinator,
        ).also { pairingFinalizationViewModel = it }
    })

    /** The paired ride's offer last built, which the destination search tells of a new destination. */
    var pairingFinalizationViewModel: pairing.finalization.PairingFinalizationViewModelImpl? = null

    // endregion


    // region payments

    var offerPaymentMethodListViewModelProvider: Provider<app.viewmodel.BookingHistoryViewModel>? = null
    var bookingPaymentAuthorizationViewModelProvider: Provider<app.paymentauthorization.BookingPaymentAuthorizationViewModel>? = null
    var deliveryPaymentMethodListViewModelProvider: Provider<session.SessionViewModel>? = null
    var deliveryPaymentAuthorizationViewModelProvider: Provider<app.paymentauthorization.DeliveryPaymentAuthorizationViewModel>? = null
    var pairingFinalizationPaymentMethodListViewModelProvider: Provider<session.SessionViewModel>? = null
    var pairingPaymentAuthorizationViewModelProvider: Provider<app.paymentauthorization.BookingPaymentAuthorizationViewModel>? = null

    /** The add-card row is left out for cash-only users. */
    private val addCreditCardHidden = object : flags.FlagSource<Boolean> {
        override suspend fun get() = dependencies.cashOnlyUseCase().isCashOnly()
    }

    /**
     * The offer's payment selector (id 16): choosing a method ([onPaymentMethodSelected]) or
     * dismissing it ([onDismiss]) closes it, adding a card ([onAddCreditCard]) opens the card form.
     */
    fun offerPaymentMethodListViewModel(onPaymentMethodSelected: () -> Unit, onDismiss: () -> Unit, onAddCreditCard: () -> Unit) =
        // BookingHistoryViewModel hands its callbacks to the list base in this order.
        app.viewmodel.BookingHistoryViewModel(application, dependencies.dispatcherRunner(), dependencies.paymentMethodFetcher(),
            dependencies.paymentMethodSelector(), dependencies.cardDeleter(), onPaymentMethodSelected, onDismiss, onAddCreditCard,
            addCreditCardHidden)

    /**
     * The card authorization (3-D Secure) of a booking or a paired ride (ids 19, 42) with the
     * coordinator's callbacks: [onPaymentConfirmed] once the booking is confirmed, [onRequestDismissed]
     * when the screen is left, [onErrorDismissed] after the error, [onPreAuthErrorDismissed] after the
     * refused authorization's error (its authorization released first).
     */
    fun bookingPaymentAuthorizationViewModel(
        onPaymentConfirmed: suspend () -> Unit,
        onRequestDismissed: suspend () -> Unit,
        onErrorDismissed: suspend () -> Unit,
        onPreAuthErrorDismissed: suspend () -> Unit,
    ) = app.paymentauthorization.BookingPaymentAuthorizationViewModel(application, dependencies.confirmBookingUseCase(),
        dependencies.confirmPaymentUseCase(), dependencies.preAuthRepository(), dependencies.bookingRepository(),
        onPaymentConfirmed, onRequestDismissed, onErrorDismissed, onPreAuthErrorDismissed, dependencies.dispatcherRunner())

    /** The delivery's card authorization (id 30), with the delivery coordinator's callbacks as above. */
    fun deliveryPaymentAuthorizationViewModel(
        onPaymentConfirmed: suspend () -> Unit,
        onRequestDismissed: suspend () -> Unit,
        onErrorDismissed: suspend () -> Unit,
        onPreAuthErrorDismissed: suspend () -> Unit,
    ) = app.paymentauthorization.DeliveryPaymentAuthorizationViewModel(application, dependencies.confirmBookingUseCase(),
        dependencies.confirmPaymentUseCase(), dependencies.preAuthRepository(), dependencies.bookingRepository(),
        onPaymentConfirmed, onRequestDismissed, onErrorDismissed, onPreAuthErrorDismissed, dependencies.dispatcherRunner())

    /**
     * The delivery's and the paired ride's payment method sheets (ids 29, 36): choosing a method or
     * dismissing closes the sheet ([onDismiss]), adding a card opens the card form.
     */
    fun paymentMethodListViewModel(onDismiss: () -> Unit, onAddCreditCard: () -> Unit) =
        session.SessionViewModel(application, dependencies.dispatcherRunner(), dependencies.paymentMethodFetcher(),
            dependencies.paymentMethodSelector(), dependencies.cardDeleter(), onDismiss, onAddCreditCard, {}, addCreditCardHidden)

    // endregion


    // region delivery
    // The delivery address searches (SwitchingProvider ids 27 and 28), cached by
    // BookingActivity.injectFragment.
    var searchDeliveryDestinationAddressViewModelProvider: Provider<delivery2.SearchDeliveryDestinationViewModel>? = null
    var searchDeliveryPickupAddressViewModelProvider: Provider<delivery2.SearchDeliveryPickupViewModel>? = null

    /** Shows the delivery's dialogs over the current activity. */
    val deliveryStateRouter by lazy { routing.StateRouter(dependencies.appLifecycleCallbacks()) }

    /** The delivery flow's navigation over the booking nav host (the booking flow opens it with open()). */
    val placeDeliveryCoordinator: app.delivery.navigation.PlaceDeliveryCoordinatorImpl by lazy {
        app.delivery.navigation.PlaceDeliveryCoordinatorImpl(
            dependencies.appLifecycleCallbacks(),
            dependencies.bookingRepository(),
            deliveryStateRouter,
            deliveryStateRouter,
            app.delivery.domain.PlaceSearchRepository(dependencies.addressAutoCompleteHelper(), dependencies.fetchAddressDetailsUseCase()),
            dependencies.manageFavouritesFlow(),
        )
    }

    /** The offer fetched for the delivery (its fleet's first), kept while the order form is open. */
    val deliveryOffer by lazy { app.data.memory.InMemoryValueRepository<booking.DomainBookingOffer>() }

    /** The order form's view model last built, which the address searches tell about a picked address. */
    var deliveryOrderViewModel: delivery3.DeliveryOrderViewModelImpl? = null

    /** Keeps the address the delivery's destination (id 27) or pickup (id 28) search picked on the booking being made. */
    fun selectDeliveryAddressUseCase(addressType: com.belronex.core.presentation.AddressFieldType) =
        delivery.SelectDeliveryAddressUseCase(addressType, dependencies.bookingDraftStore(), dependencies.bookingDraftStore())

    /**
     * The delivery order form (DeliveryOrderFragment) over the booking being made: its addresses,
     * fare and date from the draft, the recipient's name from the profile, the selected payment
     * method, placing it through the booking service; its steps go through [placeDeliveryCoordinator].
     */
    fun deliveryOrderViewModelFactory(): app.di3.ViewModelFactory<delivery3.DeliveryOrderViewModelImpl> = app.di3.ViewModelFactory(Provider {
        val draft = dependencies.bookingDraftStore()
        val paymentMethodProvider = payment.SelectedPaymentMethodProvider(dependencies.paymentMethodFetcher())
        delivery3.DeliveryOrderViewModelImpl(
            application,
            app.offer.FetchAndSaveOffer(dependencies.fleetRepository(), object : app.booking.OfferSaver {
                override suspend fun save(offer: booking.DomainBookingOffer?): result.ActionResult {
                    deliveryOffer.set(offer)
                    return result.ActionResult.Success
                }
            }),
            delivery.PendingBookingAddressProvider(draft),
            profile.UserProfileNameProvider(dependencies.fetchUserProfileUseCase()),
            delivery.PendingBookingFareProvider(draft, dependencies.fareRepository()),
            paymentMethodProvider,
            payment.CardExpiryPaymentMethodValidator(),
            delivery.SaveCurrentDeliveryInfoUseCase(draft, draft),
            deliverycreation.PendingBookingDeliveryCreator(draft, paymentMethodProvider, dependencies.deliveryApi(), dependencies.bookingRepository()),
            dependencies.analyticsDataSource(),
            delivery.PendingBookingScheduledDateProvider(draft),
            // Scheduling is offered where the service takes prebookings (the server's "prebooking" feature).
            object : flags.FlagSource<Boolean> {
                override suspend fun get() = dependencies.provideConfigurationRepository().isEnabled("prebooking")
            },
            dependencies.dispatcherRunner(),
            dependencies.fareFormatter(),
            dependencies.dateFormatter(),
            placeDeliveryCoordinator::goToSetPickupAddress,
            placeDeliveryCoordinator::goToSetDeliveryAddress,
            placeDeliveryCoordinator::goToDateSelection,
            // Placed: back to the pickup sheet with the confirmation.
            { _, _ -> placeDeliveryCoordinator.showDeliveryConfirmation() },
            // Placed, the card to authorize: the delivery's card authorization, with the card and client secret kept on the current booking.
            { (dependencies.bookingRepository().getCurrentBooking() as? app.result.Result.Success)?.value.let {
                placeDeliveryCoordinator.goToPaymentAuthorization(it?.paymentMethod?.id, it?.authorization?.clientSecret)
            } },
            placeDeliveryCoordinator::goToPaymentSelector,
            placeDeliveryCoordinator::onDeliveryOrderDismissed,
        ).also { deliveryOrderViewModel = it }
    })
    // endregion


    // region ride tracking
    var pendingElnoViaViewModelProvider: Provider<pendingride.PendingElnoViaViewModel>? = null
    var assigningDriverViewModelProvider: Provider<app.elnovia.awaiting.OrderReferenceViewModel>? = null
    var waitingConfirmationViewModelProvider: Provider<app.elnovia.awaiting.WaitingConfirmationViewModel>? = null
    var elnoViaCallViewModelProvider: Provider<elnovia.RideViewModel>? = null
    var driverDetailsCancellationReasonListViewModelProvider: Provider<cancellationreasons.DriverDetailsCancellationReasonViewModel>? = null
    var waitingConfirmationCancellationReasonListViewModelProvider: Provider<waitingconfirmation.WaitingConfirmationCancellationReasonViewModel>? = null
    var assigningDriverCancellationReasonListViewModelProvider: Provider<app.cancellation2.AssigningDriverCancellationReasonViewModel>? = null
    internal var tipViewModelProvider: Provider<app.elnovia.tips.RideTipsViewModel>? = null
    var driverDetailsViewModelProvider: Provider<app.elnovia.ui.DriverDetailsViewModel>? = null

    /** The ride's tip choice; [onOtherSelected] is what its "other" entry does. */
    internal fun rideTipsViewModel(onOtherSelected: () -> Unit) = app.elnovia.tips.RideTipsViewModel(
        application,
        dependencies.bookingRepository(),
        dependencies.dispatcherRunner(),
        dependencies.doubleFormatter(),
        dependencies.integerFormatter(),
        dependencies.rideTipSettings(),
        dependencies.rideTipSettings(),
        onOtherSelected,
    )

    /** The passenger's ride in progress, which the ride screens and their coordinator follow. */
    val activeRideSource: source.ActiveRideSource by lazy { source.ActiveRideSource(dependencies.rideHistoryRepository()) }

    /** Moves between the ride tracking screens; ending the ride forgets the kept booking first. */
    val elnoViaCoordinator: vc.ElnoViaCoordinatorImpl by lazy {
        vc.ElnoViaCoordinatorImpl(
            dependencies.appLifecycleCallbacks(),
            app.delegate.DelegatingDataSource(dependencies.bookingRepository()),
            activeRideSource,
            dependencies.rideScreenNavigator(),
            dependencies.rideApplicationInfoRepository(),
        )
    }
    // endregion


    class SwitchingProvider<T>(val appComponentImpl: AppComponentImpl, val id: Int) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T = with(appComponentImpl) {
            when (id) {
                // region booking screen
                1 -> HomeViewModel(application)
                7 -> ProvideFavouriteActionsModule.provide(
                    ViewModelModule(), application, placeBookingCoordinator, dependencies.favouritesRepository(), dependencies.dispatcherRunner(),
                )

                // endregion


                // region addresses
                2 -> pickupAddressViewModel(placeBookingCoordinator, deliveryEnabled, pairingEnabled, unratedBookingSource)
                5 -> offerAddressViewModel(placeBookingCoordinator, ::AddressForOfferViewModel)
                6 -> offerAddressViewModel(placeBookingCoordinator, ::AddressPickupViewModel)
                // endregion


                // region offers
                9 -> offerListViewModel(placeBookingCoordinator) { bookingForm!! }
                17 -> offerCouponListViewModel(placeBookingCoordinator) { bookingForm!! }

                // The offer's dialogs tell the offer screen's view model (the OfferFragment's, under them) what was kept.
                14 -> customFieldViewModel(placeBookingCoordinator) { bookingForm!! }
                // The offer reads the department again; the paired ride's offer is confirmed again (its sheets close by popping, action 10)
                15 -> departmentListViewModel({ app.callbacks.OnDepartmentSubmittedRef(bookingForm!!)() }, app.callbacks.OnDepartmentsDismissedRef(placeBookingCoordinator))
                41 -> departmentListViewModel({}) { pairingCoordinator.dismissPaymentSelector() }
                18 -> notesViewModel(placeBookingCoordinator) { bookingForm!! }
                // endregion


                // region prebooking and rating
                // A past ride's rating (the pickup sheet's banner): rated, it is the banner's booking seen;
                // closed, the sheet again; a good rating asks for the store prompt once
                4 -> BookingRatingViewModel(
                    application, rideRatingSender, app.feedback.RatingValidatorImpl(), appRatingPromptStore, ratedBookingSaver,
                    { closeBookingRating() }, {}, { closeBookingRating(); placeBookingCoordinator.goToStoreRatingPrompt() },
                    dependencies.rideHistoryRepository(), dependencies.dispatcherRunner(),
                )
                // The ride's rating at its end, of the ride the ride screens followed: closed, the ride ends; a good rating opens the store
                21 -> ElnoViaRatingViewModel(
                    application, rideRatingSender, app.feedback.RatingValidatorImpl(), appRatingPromptStore,
                    ratedBookingSaver,
                    elnoViaCoordinator::endRide, {}, elnoViaCoordinator::goToStore,
                    object : data.currentbooking.BookingRepository { override suspend fun getCurrentBooking() = activeRideSource.fetch() },
                    dependencies.dispatcherRunner(),
                )
                10 -> offerDateViewModel(placeBookingCoordinator)
                12 -> deliveryDateViewModel()
                // The booking made for later: "add to calendar" inserts its event in the device's calendar;
                // cancelled, the reasons sheet; closed, back
                20 -> PrebookingConfirmationViewModel(
                    application, app.format.GenericDateTimeFormatter(application), dependencies.fareFormatter(), dependencies.prebookDependencies(),
                    dependencies.bookingRideRepository()::createState, placeBookingCoordinator::showArrivalNotice,
                    { placeBookingCoordinator.goBack() }, currentBookingLookup,
                    object : ui.FareFetchUseCase {
                        override suspend fun fetch() = when (val booking = dependencies.bookingRepository().getCurrentBooking()) {
                            is app.result.Result.Success -> dependencies.rideFareUseCase().fetchFare(booking.value)
                            is app.result.Result.Failure -> booking
                        }
                    },
                    dependencies.dispatcherRunner(),
                )
                // The reason of a cancelled booking for later; the sheet closed, the pickup sheet again
                35 -> PrebookingCancellationReasonViewModel(
                    application, placeBookingCoordinator::goBackToPickup, app.domain.cancellation.CancellationReasonRepositoryImpl(), dependencies.dispatcherRunner(),
                )
                31 -> BookingActionsViewModel(application, appRatingPromptStore, placeBookingCoordinator::onRatingDismissed, dependencies.dispatcherRunner())

                // endregion


                // region pairing
                38 -> pairingInfoSelectionViewModel(pairingCoordinator)
                39 -> pairingCodeValidationViewModel(pairingCoordinator)
                40 -> pairingDestinationViewModel(
                    pairingCoordinator,
                    { dependencies.manageFavouritesFlow().start(it) },
                    { pairingFinalizationViewModel?.onDestinationSelected() },
                )
                // endregion


                // region payments
                // The offer's payment selector: a method chosen shows on the offer; either way the sheet closes back to the
                // offer, as the offer list does (the activity's back would reach the offer's own back handler, which leaves the offer).
                16 -> offerPaymentMethodListViewModel(
                    { bookingForm?.onPaymentMethodSelected(); placeBookingCoordinator.onOfferListDismissed() },
                    placeBookingCoordinator::onOfferListDismissed,
                    { paymentnavigation.PaymentNavigator(dependencies.getFlowNavigator()).openAddPaymentMethod() },
                )

                // The delivery's payment sheet: a choice or a dismissal closes it, and the order form shows the chosen method.
                29 -> paymentMethodListViewModel(
                    { placeDeliveryCoordinator.onPaymentDismissed(); deliveryOrderViewModel?.let { app.callbacks.PaymentSelectedBookingRef(it)() } },
                    placeDeliveryCoordinator::goToAddCreditCard,
                )

                // The card authorization of a booking, a delivery and a paired ride, each with its flow's navigation.
                19 -> bookingPaymentAuthorizationViewModel(
                    { keepConfirmedBooking(); placeBookingCoordinator.onBookingConfirmed() },
                    placeBookingCoordinator::onBackFromPaymentAuthorizationPressed,
                    placeBookingCoordinator::onBackFromPaymentAuthorizationPressed,
                    placeBookingCoordinator::onBackFromPaymentAuthorizationOnPreAuthError,
                )
                30 -> deliveryPaymentAuthorizationViewModel(
                    placeDeliveryCoordinator::onDeliveryConfirmed,
                    placeDeliveryCoordinator::onPaymentAuthorizationDismissed,
                    { placeDeliveryCoordinator.onPaymentAuthorizationError() },
                    placeDeliveryCoordinator::onPaymentAuthorizationDismissed,
                )
                42 -> bookingPaymentAuthorizationViewModel(
                    pairingCoordinator::onBookingConfirmed,
                    app.callbacks.OnPaymentAuthorizationDismissedRef(pairingCoordinator),
                    app.callbacks.OnPaymentAuthorizationDismissedRef2(pairingCoordinator),
                    app.callbacks.OnPaymentAuthorizationDismissedRef3(pairingCoordinator),
                )
                // The paired ride's payment method sheet: a choice is fetched again and shown on the paired ride's offer.
                36 -> paymentMethodListViewModel(
                    { pairingCoordinator.dismissPaymentSelector(); pairingFinalizationViewModel?.let { app.callbacks.PaymentSelectedSelectionRef(it)() } },
                    pairingCoordinator::goToAddCreditCard,
                )
                // endregion


                // region delivery
                // A picked address is kept on the booking being made; the order form then shows it and prices again.
                27 -> delivery2.SearchDeliveryDestinationViewModel(
                    application,
                    dependencies.addressAutoCompleteHelper(),
                    dependencies.fetchAddressDetailsUseCase(),
                    placeDeliveryCoordinator::onDeliveryAddressDismissed,
                    { dependencies.manageFavouritesFlow().start(it) },
                    placeDeliveryCoordinator::goToFavouriteActions,
                    dependencies.dispatcherRunner(),
                    selectDeliveryAddressUseCase(com.belronex.core.presentation.AddressFieldType.DESTINATION),
                    { deliveryOrderViewModel?.let { app.callbacks.DeliveryAddressSetRef(it)() } },
                )
                28 -> delivery2.SearchDeliveryPickupViewModel(
                    application,
                    dependencies.addressAutoCompleteHelper(),
                    dependencies.fetchAddressDetailsUseCase(),
                    placeDeliveryCoordinator::onPickupAddressDismissed,
                    { dependencies.manageFavouritesFlow().start(it) },
                    placeDeliveryCoordinator::goToFavouriteActions,
                    dependencies.dispatcherRunner(),
                    selectDeliveryAddressUseCase(com.belronex.core.presentation.AddressFieldType.PICKUP),
                    { deliveryOrderViewModel?.let { app.callbacks.PickupAddressSetRef(it)() } },
                )
                // endregion


                // region ride tracking
                22 -> pendingride.PendingElnoViaViewModel(application, app.callbacks.UpdateElnoViaStepRef(elnoViaCoordinator))
                // Cancelled: the reasons sheet; screen closed: the ride ends; booking changed: the screen of its state
                23 -> app.elnovia.awaiting.OrderReferenceViewModel(
                    application,
                    activeRideSource,
                    activeRideSource,
                    dependencies.prebookDependencies(),
                    app.callbacks.GoToAssigningCancellationReasonsRef(elnoViaCoordinator),
                    app.callbacks.EndRef(elnoViaCoordinator),
                    app.callbacks.UpdateElnoViaStepRef(elnoViaCoordinator),
                    dependencies.dispatcherRunner(),
                )
                24 -> app.elnovia.awaiting.WaitingConfirmationViewModel(
                    application,
                    activeRideSource,
                    activeRideSource,
                    dependencies.prebookDependencies(),
                    app.callbacks.GoToWaitingConfirmationCancellationReasonsRef(elnoViaCoordinator),
                    app.callbacks.EndRef(elnoViaCoordinator),
                    app.callbacks.UpdateElnoViaStepRef(elnoViaCoordinator),
                    dependencies.rideFareUseCase(),
                    dependencies.rideDateFormatter(),
                    dependencies.fareFormatter(),
                    dependencies.dispatcherRunner(),
                )
                26 -> elnovia.RideViewModel(
                    application,
                    dependencies.dispatcherRunner(),
                    activeRideSource,
                    elnoViaCoordinator::callSupport,
                    elnoViaCoordinator::dialNumber,
                    elnoViaCoordinator::onCallDismissed,
                )
                32 -> cancellationreasons.DriverDetailsCancellationReasonViewModel(
                    application, { elnoViaCoordinator.endRide() }, app.domain.cancellation.CancellationReasonRepositoryImpl(), dependencies.dispatcherRunner()
                )
                33 -> waitingconfirmation.WaitingConfirmationCancellationReasonViewModel(
                    application, { elnoViaCoordinator.endRide() }, app.domain.cancellation.CancellationReasonRepositoryImpl(), dependencies.dispatcherRunner()
                )
                34 -> app.cancellation2.AssigningDriverCancellationReasonViewModel(
                    application, { elnoViaCoordinator.endRide() }, app.domain.cancellation.CancellationReasonRepositoryImpl(), dependencies.dispatcherRunner()
                )
                // The tip sheet: "other" closes it
                11 -> rideTipsViewModel(app.callbacks.OnSetTipDismissedRef(elnoViaCoordinator))
                // Cancelled: the reasons sheet; screen closed: the ride ends; booking changed: the screen of its state;
                // the tips shown are the tip sheet's, whose "other" opens the tip sheet; "call" opens the call sheet
                25 -> app.elnovia.ui.DriverDetailsViewModel(
                    application,
                    activeRideSource,
                    activeRideSource,
                    dependencies.prebookDependencies(),
                    dependencies.paymentMethodDisplayHelper(),
                    rideTipsViewModel(app.callbacks.GoToSetTipRef(elnoViaCoordinator)),
                    { elnoViaCoordinator.goToDriverDetailsCancellationReasons() },
                    app.callbacks.EndRef(elnoViaCoordinator),
                    app.callbacks.UpdateElnoViaStepRef(elnoViaCoordinator),
                    dependencies.dispatcherRunner(),
                    { elnoViaCoordinator.getNavController().navigate(com.sixfiveninetaxis.passengerapp.booking.R.id.nav_graph_ride_tracking_call) },
                )
                // endregion


                else -> throw AssertionError(id)
            }
        } as T
    }
}
