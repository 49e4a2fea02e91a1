package app.di

import android.app.Application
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
    var homeViewModelProvider: Provider<HomeViewModel>? = null
    val userAccountsRepository by lazy { UserAccountsRepository(dependencies.accountNetworkClient()) }

    fun menuViewModel(): MenuViewModel = ProvideMenuModule.provide(
        ViewModelModule(), application, userAccountsRepository, dependencies.fetchUserAccountUseCase(),
        MenuNavigator(dependencies.getFlowNavigator(), dependencies.loginUseCase(), dependencies.trackAnalyticsEventUseCase()),
        userAccountsRepository, userAccountsRepository,
        AccountPaymentGateway(dependencies.paymentMethodSource(), userAccountsRepository),
        PromoServiceImpl(dependencies.loginUseCase()), dependencies.navigationParamsUseCase(),
        IsPersonalLoginEnabledUseCase(dependencies.provideConfigurationRepository()),
        dependencies.isBusinessLoginEnabledUseCase(),
        IsPromoCodeEnabledUseCase(dependencies.provideConfigurationRepository()),
        dependencies.paymentConfigurationFlag(),
    )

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
                1 -> HomeViewModel(application)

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
