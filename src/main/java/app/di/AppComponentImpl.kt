package app.di

import android.app.Application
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
import javax.inject.Provider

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

    // endregion


    // region addresses

    // endregion


    // region offers

    // endregion


    // region prebooking and rating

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
        dependencies.fleetRepository(),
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
            dependencies.pairingPaymentMethodFetcher(),
            dependencies.pairingFareUseCase(),
            dependencies.pairingPaymentMethodSelector(),
            app.booking.request.BookingResultRequester(confirmBooking),
            dependencies.pairingAccountRepository(),
            app.fare.FareFormatterImpl(application),
            pairingCoordinator,
        )
    })

    // endregion


    // region payments

    // endregion


    // region delivery

    // endregion


    // region ride tracking

    // endregion


    class SwitchingProvider<T>(val appComponentImpl: AppComponentImpl, val id: Int) : Provider<T> {

        @Suppress("UNCHECKED_CAST")
        override fun get(): T = with(appComponentImpl) {
            when (id) {
                // region booking screen

                // endregion


                // region addresses

                // endregion


                // region offers

                // endregion


                // region prebooking and rating

                // endregion


                // region pairing

                // endregion


                // region payments

                // endregion


                // region delivery

                // endregion


                // region ride tracking

                // endregion


                else -> throw AssertionError(id)
            }
        } as T
    }
}
