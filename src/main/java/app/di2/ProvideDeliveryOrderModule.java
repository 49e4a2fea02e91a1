package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.fare.FareFormatter;
import app.format.DateFormatter;
import app.offer.OfferFetcher;
import clock.Clock;
import config.UiConfig;
import delivery.SaveCurrentDeliveryInfoUseCase;
import delivery3.DeliveryOrderViewModelImpl;
import deliveryinfo.DeliveryInfoProvider;
import dispatch.DispatcherRunner;
import flags.FlagSource;
import helper.AdapterHelper;
import history.SearchHistoryService;
import navigation.FavouritesNavigator;
import search.SearchQueryProvider;
import serialization.Serializer;
import tracking.EventTracker;

import java.util.Objects;

public final class ProvideDeliveryOrderModule implements javax.inject.Provider {
    /**
     * Builds a new view model on every call; all seven navigation targets wrap the same
     * favouritesNavigator.
     */
    public static DeliveryOrderViewModelImpl provide(ViewModelModule module, Application application, OfferFetcher offerFetcher, UiConfig uiConfig, DeliveryInfoProvider deliveryInfoProvider, AdapterHelper adapterHelper, Clock clock, FlagSource<Boolean> flagSource, SearchHistoryService searchHistoryService, SaveCurrentDeliveryInfoUseCase saveCurrentDeliveryInfoUseCase, Serializer serializer, EventTracker tracker, SearchQueryProvider searchQueryProvider, DispatcherRunner dispatcherRunner, FareFormatter fareFormatter, FavouritesNavigator favouritesNavigator, DateFormatter dateFormatter) {
        // module is used only here; a null module throws before any object is built.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "application");
        GoToDeliveryAddressNav goToDeliveryAddressNav = new GoToDeliveryAddressNav(favouritesNavigator);
        GoToDeliveryContactNav goToDeliveryContactNav = new GoToDeliveryContactNav(favouritesNavigator);
        GoToDeliveryNotesNav goToDeliveryNotesNav = new GoToDeliveryNotesNav(favouritesNavigator);
        GoToDeliveryTelsaTor goToDeliveryTelsaTor = new GoToDeliveryTelsaTor(favouritesNavigator);
        GoToDeliveryDateNav goToDeliveryDateNav = new GoToDeliveryDateNav(favouritesNavigator);
        OnDeliveryOrderDismissedNav onDeliveryOrderDismissedNav = new OnDeliveryOrderDismissedNav(favouritesNavigator);
        OnDeliveryOrderConfirmedNav onDeliveryOrderConfirmedNav = new OnDeliveryOrderConfirmedNav(favouritesNavigator);
        // The constructor takes onDeliveryOrderConfirmedNav before onDeliveryOrderDismissedNav,
        // and flagSource after searchQueryProvider, unlike the creation and parameter order.
        // Follow the constructor's positions when editing this argument list.
        DeliveryOrderViewModelImpl viewModel = new DeliveryOrderViewModelImpl(application, offerFetcher, uiConfig, deliveryInfoProvider, adapterHelper, clock, searchHistoryService, saveCurrentDeliveryInfoUseCase, serializer, tracker, searchQueryProvider, flagSource, dispatcherRunner, fareFormatter, dateFormatter, goToDeliveryAddressNav, goToDeliveryContactNav, goToDeliveryNotesNav, goToDeliveryTelsaTor, goToDeliveryDateNav, onDeliveryOrderConfirmedNav, onDeliveryOrderDismissedNav);
        return viewModel;
    }
}
