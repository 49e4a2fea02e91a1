package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.fare.FareFormatter;
import bookings.BookingRepository;
import bookingview.BookingView;
import clock.Clock;
import config.UiConfig;
import dispatch.DispatcherRunner;
import helper.AdapterHelper;
import history.SearchHistoryService;
import pairing.finalization.PairingFinalizationViewModelImpl;
import serialization.Serializer;
import tracking.EventTracker;
import userdata.UserDataSource;

import java.util.Objects;

public final class ProvidePairingFinalizationModule implements javax.inject.Provider {
    /**
     * Builds a new view model on every call; all seven navigation targets wrap the same
     * bookingView.
     */
    public static PairingFinalizationViewModelImpl provide(ViewModelModule module, Application application, BookingRepository bookingRepository, UiConfig uiConfig, DispatcherRunner dispatcherRunner, Clock clock, AdapterHelper adapterHelper, SearchHistoryService searchHistoryService, Serializer serializer, EventTracker tracker, UserDataSource userDataSource, FareFormatter fareFormatter, BookingView bookingView) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "application");
        GoToDestinationAlt goToDestinationAlt = new GoToDestinationAlt(bookingView);
        OnDismissFinalizationAltTwo onDismissFinalizationAltTwo = new OnDismissFinalizationAltTwo(bookingView);
        GoToPaymentSelectorAlt goToPaymentSelectorAlt = new GoToPaymentSelectorAlt(bookingView);
        GoToPaymentAuthorizationAlt goToPaymentAuthorizationAlt = new GoToPaymentAuthorizationAlt(bookingView);
        GoToDepartmentsAlt goToDepartmentsAlt = new GoToDepartmentsAlt(bookingView);
        OnBookingConfirmedAlt onBookingConfirmedAlt = new OnBookingConfirmedAlt(bookingView);
        OnDismissFinalizationAlt onDismissFinalizationAlt = new OnDismissFinalizationAlt(bookingView);
        // Arguments follow the constructor, not the parameter list: goToDestinationAlt comes right
        // after fareFormatter. onDismissFinalizationAlt precedes onDismissFinalizationAltTwo, the
        // reverse of creation order.
        PairingFinalizationViewModelImpl viewModel = new PairingFinalizationViewModelImpl(application, bookingRepository, uiConfig, dispatcherRunner, adapterHelper, fareFormatter, goToDestinationAlt, clock, searchHistoryService, goToPaymentSelectorAlt, serializer, userDataSource, tracker, goToPaymentAuthorizationAlt, goToDepartmentsAlt, onBookingConfirmedAlt, onDismissFinalizationAlt, onDismissFinalizationAltTwo);
        return viewModel;
    }
}
