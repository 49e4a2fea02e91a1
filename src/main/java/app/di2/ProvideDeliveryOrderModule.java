/*
 * Builds the delivery order view model in one static call. It wraps the FavouritesNavigator in
 * seven objects whose class names end in Third. The view model receives those wrappers, not the
 * navigator itself, together with the offer, address, fare, payment, analytics and formatting
 * collaborators. Each call returns a new DeliveryOrderViewModelImpl with new wrappers.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.fare.FareFormatter;
import app.format.DateFormatter;
import app.di.modules.ViewModelModule;
import app.offer.OfferFetcher;
import address.AddressProvider;
import app.analytics.AnalyticsDataSource;
import delivery.SaveCurrentDeliveryInfoUseCase;
import delivery3.DeliveryOrderViewModelImpl;
import deliverycreation.DeliveryCreator;
import dispatch.DispatcherRunner;
import flags.FlagSource;
import fare.FareProvider;
import navigation.FavouritesNavigator;
import payment.PaymentMethodProvider;
import payment.PaymentMethodValidator;
import profile.NameProvider;
import schedule.ScheduledDateProvider;

import java.util.Objects;

public final class ProvideDeliveryOrderModule {
    /**
     * Several parameter names differ from their types, such as AddressProvider uiConfig and
     * PaymentMethodProvider clock, so wire by type. Only module and application are null-checked.
     */
    public static DeliveryOrderViewModelImpl provide(ViewModelModule module, Application application, OfferFetcher offerFetcher, AddressProvider uiConfig, NameProvider deliveryInfoProvider, FareProvider adapterHelper, PaymentMethodProvider clock, FlagSource<Boolean> flagSource, PaymentMethodValidator searchHistoryService, SaveCurrentDeliveryInfoUseCase saveCurrentDeliveryInfoUseCase, DeliveryCreator serializer, AnalyticsDataSource tracker, ScheduledDateProvider searchQueryProvider, DispatcherRunner dispatcherRunner, FareFormatter fareFormatter, FavouritesNavigator favouritesNavigator, DateFormatter dateFormatter) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "application");
        // Each local's type, not its name, tells which wrapper it holds. For example,
        // goToDeliveryDateNav holds an OnDeliveryConfirmedThird and onDeliveryOrderConfirmedNav
        // holds a GoToPaymentSelectorThird.
        GoToSetPickupAddressThird goToDeliveryAddressNav = new GoToSetPickupAddressThird(favouritesNavigator);
        GoToSetDeliveryAddressThird goToDeliveryContactNav = new GoToSetDeliveryAddressThird(favouritesNavigator);
        GoToDateSelectionThird goToDeliveryNotesNav = new GoToDateSelectionThird(favouritesNavigator);
        GoToPaymentAuthorizationThird goToDeliveryTelsaTor = new GoToPaymentAuthorizationThird(favouritesNavigator);
        OnDeliveryConfirmedThird goToDeliveryDateNav = new OnDeliveryConfirmedThird(favouritesNavigator);
        OnDeliveryOrderDismissedThird onDeliveryOrderDismissedNav = new OnDeliveryOrderDismissedThird(favouritesNavigator);
        GoToPaymentSelectorThird onDeliveryOrderConfirmedNav = new GoToPaymentSelectorThird(favouritesNavigator);
        // Arguments bind by position. flagSource moves after searchQueryProvider here, and the
        // GoToPaymentSelectorThird is passed before the OnDeliveryOrderDismissedThird.
        return new DeliveryOrderViewModelImpl(application, offerFetcher, uiConfig, deliveryInfoProvider, adapterHelper, clock, searchHistoryService, saveCurrentDeliveryInfoUseCase, serializer, tracker, searchQueryProvider, flagSource, dispatcherRunner, fareFormatter, dateFormatter, goToDeliveryAddressNav, goToDeliveryContactNav, goToDeliveryNotesNav, goToDeliveryTelsaTor, goToDeliveryDateNav, onDeliveryOrderConfirmedNav, onDeliveryOrderDismissedNav);
    }
}
