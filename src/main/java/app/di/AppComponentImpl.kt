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

    var offerListViewModelProvider: Provider<app.booking.offer.OfferListViewModel>? = null
    var offerCouponListViewModelProvider: Provider<app.coupon.list.ActiveCouponListViewModelImpl>? = null
    var customFieldViewModelProvider: Provider<app.booking.customfields.CustomFieldViewModel>? = null
    internal var offerDepartmentListViewModelProvider: Provider<app.startup.AppInitializer>? = null
    var notesViewModelProvider: Provider<app.booking.notes.NotesViewModel>? = null

    /** The custom fields of the booking being made, shared by the offer and its custom fields dialog. */
    val currentCustomFields by lazy {
        app.data.memory.InMemoryValueRepository<List<app.booking.customfields.CustomField>>()
    }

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
