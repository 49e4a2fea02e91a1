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

    /** Drivers around me: the cars the booking screen's map shows around the pickup, polled from the vehicle service. */
    val driversAroundMeViewModel by lazy { DriversAroundMeViewModelImpl(application, dependencies.getDriversUseCase()) }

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
