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
        dependencies.confirmPaymentUseCase(), dependencies.preAuthRepository(), dependencies.currentBooking(),
        onPaymentConfirmed, onRequestDismissed, onErrorDismissed, onPreAuthErrorDismissed, dependencies.dispatcherRunner())

    /** The delivery's card authorization (id 30), with the delivery coordinator's callbacks as above. */
    fun deliveryPaymentAuthorizationViewModel(
        onPaymentConfirmed: suspend () -> Unit,
        onRequestDismissed: suspend () -> Unit,
        onErrorDismissed: suspend () -> Unit,
        onPreAuthErrorDismissed: suspend () -> Unit,
    ) = app.paymentauthorization.DeliveryPaymentAuthorizationViewModel(application, dependencies.confirmBookingUseCase(),
        dependencies.confirmPaymentUseCase(), dependencies.preAuthRepository(), dependencies.currentBooking(),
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
