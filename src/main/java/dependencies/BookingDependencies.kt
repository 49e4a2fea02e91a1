package dependencies

import app.booking.BookingRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the booking feature's own component (built in BookingActivity.injectActivity) takes from the
 * app's singleton component. BookingActivity obtains it with EntryPointAccessors.fromApplication, so
 * the singleton component (app.di3.BaseServiceComponent) implements it. Members are added here as
 * the booking component starts reading app-level bindings.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BookingDependencies {
    fun dispatcherRunner(): dispatch.DispatcherRunner
    fun paymentMethodFetcher(): app.payment.fetching.PaymentMethodFetcher
    fun paymentMethodSelector(): app.payment.selection.PaymentMethodSelector
    fun cardDeleter(): app.payment.deletion.CardDeleter
    fun cashOnlyUseCase(): app.domain.paymentmethod.CashOnlyUseCase
    fun confirmBookingUseCase(): app.usecase.booking.ConfirmBookingUseCase
    fun confirmPaymentUseCase(): app.usecase.payment.ConfirmPaymentUseCase
    fun preAuthRepository(): app.data.preauth.PreAuthRepository
    /** The current booking, as the booking screens keep it (app.booking.BookingRepository). */
    fun currentBooking(): BookingRepository
}
