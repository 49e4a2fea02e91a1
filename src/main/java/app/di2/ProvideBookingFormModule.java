/*
 * Assembles the booking form view model in one static call. It wraps the single
 * OfferFlowController in eleven objects whose class names start with GoTo or On. It then hands
 * those wrappers to the BookingFormViewModel constructor, along with the injected search,
 * formatting, flag, loader and data collaborators. The controller never reaches the view model
 * directly, only through these wrappers. Nothing is cached, so each call builds new wrappers and a
 * new view model.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.booking.notes.HasCurrentAlraVelUseCase;
import app.fare.FareFormatter;
import app.format.DateFormatter;
import app.format.DoubleFormatter;
import app.format.IntegerFormatter;
import app.repository.Loader;
import app.repository.Repository;
import callback.SearchCallback;
import clock.Clock;
import completion.SearchFinishedCallback;
import config.UiConfig;
import delegate.SearchDelegate;
import discount.DiscountProvider;
import dispatch.DispatcherRunner;
import errors.SearchErrorHandler;
import filter.SearchFilter;
import flags.FlagSource;
import helper.SearchCacheProvider;
import history.SearchHistoryService;
import navigation.OfferFlowController;
import offer.BookingFormViewModel;
import params.SearchParams;
import search.SearchQueryProvider;
import serialization.Serializer;
import tracking.EventTracker;
import userdata.UserDataSource;

import java.util.Objects;

public final class ProvideBookingFormModule {
    /**
     * Only module and application are null-checked here, so a null in either fails before any
     * object is built. Every other argument, offerFlowController included, is passed on as given.
     */
    public static BookingFormViewModel provide(ViewModelModule module, Application application, SearchCallback searchCallback, SearchDelegate searchDelegate, SearchParams searchParams, Clock clock, SearchHistoryService searchHistoryService, SearchCacheProvider searchCacheProvider, SearchFinishedCallback searchFinishedCallback, SearchErrorHandler searchErrorHandler, HasCurrentAlraVelUseCase hasCurrentAlraVelUseCase, SearchQueryProvider searchQueryProvider, SearchFilter searchFilter, Serializer serializer, DispatcherRunner dispatcherRunner, FlagSource<Boolean> firstFlag, FlagSource<Boolean> secondFlag, Loader<Boolean> firstLoader, UiConfig uiConfig, UserDataSource userDataSource, FareFormatter fareFormatter, DateFormatter dateFormatter, IntegerFormatter integerFormatter, DoubleFormatter doubleFormatter, Repository<Boolean> repository, Loader<Boolean> secondLoader, EventTracker tracker, OfferFlowController offerFlowController, FlagSource<Boolean> thirdFlag, DiscountProvider discountProvider) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "application");
        // All eleven wrappers below are built around the same offerFlowController instance, so
        // they share one controller.
        GoToAddressFromOfferMain goToAddressFromOfferMain = new GoToAddressFromOfferMain(offerFlowController);
        OnOfferScreenDismissedMain onOfferScreenDismissedMain = new OnOfferScreenDismissedMain(offerFlowController);
        GoToPaymentAuthorizationMain goToPaymentAuthorizationMain = new GoToPaymentAuthorizationMain(offerFlowController);
        OnBookingConfirmedMain onBookingConfirmedMain = new OnBookingConfirmedMain(offerFlowController);
        GoToNotesMain goToNotesMain = new GoToNotesMain(offerFlowController);
        GoToDateSelectionMain goToDateSelectionMain = new GoToDateSelectionMain(offerFlowController);
        GoToCustomFieldsMain goToCustomFieldsMain = new GoToCustomFieldsMain(offerFlowController);
        GoToDepartmentsMain goToDepartmentsMain = new GoToDepartmentsMain(offerFlowController);
        GoToPaymentSelectorMain goToPaymentSelectorMain = new GoToPaymentSelectorMain(offerFlowController);
        GoToOfferListMain goToOfferListMain = new GoToOfferListMain(offerFlowController);
        GoToCouponsMain goToCouponsMain = new GoToCouponsMain(offerFlowController);
        // Arguments bind by position, and several share a type: three FlagSource<Boolean> and two
        // Loader<Boolean>. A swap among them still compiles. Note that thirdFlag sits between
        // firstFlag and secondFlag, that discountProvider comes right after doubleFormatter, and
        // that the wrappers follow the constructor's order, not the order in which they were
        // created above.
        return new BookingFormViewModel(application, searchCallback, searchDelegate, searchParams, clock, searchHistoryService, searchCacheProvider, searchFinishedCallback, searchErrorHandler, hasCurrentAlraVelUseCase, searchQueryProvider, searchFilter, serializer, dispatcherRunner, firstFlag, thirdFlag, secondFlag, firstLoader, uiConfig, userDataSource, fareFormatter, dateFormatter, integerFormatter, doubleFormatter, discountProvider, repository, secondLoader, tracker, goToAddressFromOfferMain, goToDateSelectionMain, goToPaymentSelectorMain, goToNotesMain, goToPaymentAuthorizationMain, onBookingConfirmedMain, goToCustomFieldsMain, goToDepartmentsMain, goToOfferListMain, goToCouponsMain, onOfferScreenDismissedMain);
    }
}
