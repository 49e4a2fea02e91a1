/*
 * Hands app-level bindings to code outside Hilt's generated graph. Each method is a provision
 * function that Dagger implements on the singleton component, returning the binding for its return
 * type. The booking component reads them by calling these methods, which take no arguments and
 * need no call order. A return type with no binding in the singleton component fails at build time
 * rather than at run time.
 */
package dependencies

import address.AddressSuggestionsApi
import app.account.FetchUserAccountUseCase
import app.analytics.AnalyticsDataSource
import app.data.account.AccountApi
import app.domain.coverage.CoverageRepository
import app.domain.eta.EstimatedArrivalSource
import app.domain.location.FetchCurrentCoordinatesUseCase
import app.eta.EtaPublisher
import app.eta.model.EstimatedArrival
import app.login.domain.LoginUseCase
import app.navigation.FlowNavigator
import app.navigation.params.NavigationParamsUseCase
import app.network.NetworkClient
import app.payment4.PaymentMethodSource
import app.domain.configuration.ConfigurationRepository
import addressdetails.FetchAddressDetailsUseCase
import app.booking.BookingRepository
import app.fleet.FleetRepository
import app.domain.loader.BookingLoader
import app.domain.update.BookingUpdaterAction
import autocomplete.AddressAutoCompleteHelper
import dagger.hilt.EntryPoint
import dispatch.DispatcherRunner
import dagger.hilt.InstallIn
import app.domain.driver.GetDriversUseCase
import app.domain.geocoding.ReverseGeocoder
import dagger.hilt.components.SingletonComponent
import data.pairing.PairingRepository

/**
 * What the booking feature's own component (built in BookingActivity.injectActivity) takes from the
 * app's singleton component. BookingActivity obtains it with EntryPointAccessors.fromApplication, so
 * the singleton component (app.di3.BaseServiceComponent) implements it. Members are added here as
 * the booking component starts reading app-level bindings.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BookingDependencies {
    fun getFlowNavigator(): FlowNavigator
    fun loginUseCase(): LoginUseCase
    fun analyticsDataSource(): AnalyticsDataSource
    fun fetchUserAccountUseCase(): FetchUserAccountUseCase
    fun paymentMethodSource(): PaymentMethodSource
    fun navigationParamsUseCase(): NavigationParamsUseCase
    fun provideConfigurationRepository(): ConfigurationRepository
    fun isBusinessLoginEnabledUseCase(): flags.FlagSource<Boolean>
    fun paymentConfigurationFlag(): flags.FlagSource<Boolean>
    /**
     * The configured network client for AccountApi, selected by its type argument.
     */
    fun accountNetworkClient(): NetworkClient<AccountApi>
    fun permissionChecker(): permissions.PermissionChecker
    fun gpsStatusProvider(): permissions.GpsStatusProvider
    fun fetchCurrentCoordinatesUseCase(): FetchCurrentCoordinatesUseCase
    /**
     * Dagger resolves an entry point method by its return type and qualifiers alone, so this
     * returns the CoverageRepository binding whatever the method is called.
     */
    fun getJsonParser(): CoverageRepository
    /**
     * As above, this returns the EstimatedArrivalSource binding; the method name plays no part.
     */
    fun getCrashReporter(): EstimatedArrivalSource
    fun etaPublisher(): EtaPublisher<EstimatedArrival>

    // ride tracking
    fun prebookDependencies(): prebook.PrebookDependencies
    fun appLifecycleCallbacks(): app.lifecycle.AppLifecycleCallbacks
    fun rideHistoryRepository(): history.HistoryRepository
    fun rideScreenNavigator(): app.navigation.flow.ScreenNavigator
    fun rideApplicationInfoRepository(): app.domain.appinfo.ApplicationInfoRepository
    fun rideFareUseCase(): app.usecase.fare.FetchFareByBookingUseCase
    fun rideDateFormatter(): app.format.DateFormatter

    /**
     * The analytics sender that view models such as EditEmailViewModel dispatch events with;
     * RideViewModel takes the same type as its configuration.
     */
    fun dispatcherRunner(): DispatcherRunner
    fun pairingRepository(): PairingRepository
    /**
     * This is app.fleet.FleetRepository; fleetRepository below returns the different app.fleets
     * type, each resolved from its own binding.
     */
    fun taxiFleetRepository(): FleetRepository
    /**
     * The app.booking store that PendingBookingDeliveryCreator and DestinationRepositoryImpl keep
     * the current booking in. It is not the bookingrepository type that
     * SelectDeliveryAddressUseCase saves to.
     */
    fun bookingRepository(): BookingRepository
    fun addressAutoCompleteHelper(): AddressAutoCompleteHelper
    fun fetchAddressDetailsUseCase(): FetchAddressDetailsUseCase

    fun currentBookingRepository(): app.booking.current.CurrentBookingRepository
    fun couponRepository(): app.coupon.CouponRepository
    fun fetchCouponsUseCase(): app.coupon.fetch.FetchCouponsUseCase
    fun dateFormatter(): app.format.DateFormatter
    fun integerFormatter(): app.format.IntegerFormatter
    fun doubleFormatter(): app.format.DoubleFormatter
    /**
     * The fare repository that PendingBookingFareProvider prices the booking being made with.
     */
    fun fareRepository(): faredata.FareRepository
    fun fleetRepository(): app.fleets.FleetRepository
    fun fareFormatter(): app.fare.FareFormatter

    fun paymentMethodFetcher(): app.payment.fetching.PaymentMethodFetcher
    fun paymentMethodSelector(): app.payment.selection.PaymentMethodSelector
    fun cardDeleter(): app.payment.deletion.CardDeleter
    fun cashOnlyUseCase(): app.domain.paymentmethod.CashOnlyUseCase
    fun confirmBookingUseCase(): app.usecase.booking.ConfirmBookingUseCase
    fun confirmPaymentUseCase(): app.usecase.payment.ConfirmPaymentUseCase
    fun preAuthRepository(): app.data.preauth.PreAuthRepository

    fun getDriversUseCase(): GetDriversUseCase
    fun reverseGeocoder(): ReverseGeocoder
    fun pairingFareUseCase(): app.domain.fare.FareUseCase
    fun pairingAccountRepository(): account.CurrentAccountRepository

    /**
     * Returns the concrete InMemoryBookingDraftStore class, so the singleton component needs a
     * binding for that class itself, not only for an interface it implements.
     */
    fun bookingDraftStore(): app.data.bookingdraft.InMemoryBookingDraftStore
    /**
     * The profile reader that IsUserEmailConfirmedUseCase and EditEmailViewModel load the
     * signed-in user's profile through.
     */
    fun fetchUserProfileUseCase(): app.profile.usecase.FetchUserProfileUseCase
    fun manageFavouritesFlow(): app.presentation.managefavourites.ManageFavouritesFlow
    /**
     * The DeliveryApi client that PendingBookingDeliveryCreator takes, as nullable, to place
     * deliveries and authorize their cards.
     */
    fun deliveryApi(): app.network.NetworkClient<deliverycreation.DeliveryApi>

    fun preferenceStore(): preferences.PreferenceStore
    fun nativePaymentAvailability(): nativepayment.NativePaymentUseCase
    fun departmentsRepository(): app.presentation.departments.DepartmentsRepository
    fun businessProfileRepository(): app.data.business.BusinessProfileRepository

    fun rideTipSettings(): app.settings.UserSettings
    fun paymentMethodDisplayHelper(): app.payment.PaymentMethodDisplayHelper

    // booking screen coordinator
    fun bookingSessionUseCase(): sessionusecase.SessionUseCase
    fun bookingRideRepository(): app.core.RideRepository
    /**
     * The favourites repository that DeleteFavouriteUseCase deletes through.
     */
    fun favouritesRepository(): app.favourites.FavouriteRepository
    // rating
    fun rateBookingUseCase(): app.domain.rating.RateBookingUseCase

    // addresses: the booking screen's favourites and recent addresses (its address lists)
    fun bookingFavouritesUseCase(): app.favourites.usecase.FetchFavouritesUseCase
    fun bookingRecentsUseCase(): app.recents.usecase.RecentsUseCase
}
