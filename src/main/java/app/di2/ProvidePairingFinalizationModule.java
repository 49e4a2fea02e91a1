/*
 * Assembles a PairingFinalizationViewModelImpl from booking, address, payment, fare and account
 * collaborators. The BookingView is wrapped in seven objects whose class names end in Alt or
 * AltTwo. Only those wrappers carry it into the view model. Each call produces new wrappers and a
 * new view model, and no state is kept between calls.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import account.CurrentAccountRepository;
import app.address.AddressFetcher;
import app.booking.BookingRepository;
import app.di.modules.ViewModelModule;
import app.booking.request.BookingResultRequester;
import app.domain.fare.FareUseCase;
import app.fare.FareFormatter;
import app.payment.fetching.PaymentMethodFetcher;
import app.payment.selection.PaymentMethodSelector;
import bookingview.BookingView;
import dispatch.DispatcherRunner;
import pairing.finalization.PairingFinalizationViewModelImpl;

import java.util.Objects;

public final class ProvidePairingFinalizationModule {
    /**
     * A null module or application throws before any wrapper is built; every other argument is
     * forwarded as given.
     */
    public static PairingFinalizationViewModelImpl provide(ViewModelModule module, Application application, BookingRepository bookingRepository, AddressFetcher addressFetcher, DispatcherRunner dispatcherRunner, PaymentMethodFetcher paymentMethodFetcher, FareUseCase fareUseCase, PaymentMethodSelector paymentMethodSelector, BookingResultRequester bookingRequester, CurrentAccountRepository accountRepository, FareFormatter fareFormatter, BookingView bookingView) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "application");
        // All seven wrappers take the same bookingView instance.
        GoToDestinationAlt goToDestinationAlt = new GoToDestinationAlt(bookingView);
        OnDismissFinalizationAltTwo onDismissFinalizationAltTwo = new OnDismissFinalizationAltTwo(bookingView);
        GoToPaymentSelectorAlt goToPaymentSelectorAlt = new GoToPaymentSelectorAlt(bookingView);
        GoToPaymentAuthorizationAlt goToPaymentAuthorizationAlt = new GoToPaymentAuthorizationAlt(bookingView);
        GoToDepartmentsAlt goToDepartmentsAlt = new GoToDepartmentsAlt(bookingView);
        OnBookingConfirmedAlt onBookingConfirmedAlt = new OnBookingConfirmedAlt(bookingView);
        OnDismissFinalizationAlt onDismissFinalizationAlt = new OnDismissFinalizationAlt(bookingView);
        // Arguments bind by position. paymentMethodFetcher comes after fareUseCase, fareFormatter
        // and goToDestinationAlt. The two dismissal wrappers go last, OnDismissFinalizationAlt
        // before OnDismissFinalizationAltTwo, the reverse of their creation order.
        return new PairingFinalizationViewModelImpl(application, bookingRepository, addressFetcher, dispatcherRunner, fareUseCase, fareFormatter, goToDestinationAlt, paymentMethodFetcher, paymentMethodSelector, goToPaymentSelectorAlt, bookingRequester, accountRepository, goToPaymentAuthorizationAlt, goToDepartmentsAlt, onBookingConfirmedAlt, onDismissFinalizationAlt, onDismissFinalizationAltTwo);
    }
}
