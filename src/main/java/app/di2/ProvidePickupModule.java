/*
 * Builds a PickupViewModel from address, loading, booking and formatting collaborators. It wraps
 * the OfferFlowController in ten objects whose class names end in Main or MainTwo. Some wrappers
 * reach the view model as the object itself, others as a method reference to its invoke method.
 * Each call creates new wrappers and a new view model.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import address2.BookingAddressUpdater;
import app.di.modules.ViewModelModule;
import app.format.DateFormatter;
import app.repository.Loader;
import app.repository.Repository;
import autocomplete.AddressAutoCompleteHelper;
import app.booking.Booking2;
import dispatch.DispatcherRunner;
import navigation.OfferFlowController;
import pickup.PickupViewModel;

import java.util.Objects;

public final class ProvidePickupModule {
    /**
     * firstLoader and secondLoader share the type Loader<Boolean>, so the compiler won't catch
     * them swapped. Only module and application are null-checked.
     */
    public static PickupViewModel provide(ViewModelModule module, Application application, BookingAddressUpdater bookingAddressUpdater, AddressAutoCompleteHelper addressAutoCompleteHelper, OfferFlowController offerFlowController, Loader<Boolean> firstLoader, Loader<Boolean> secondLoader, Repository<Booking2> bookingRepository, DispatcherRunner dispatcherRunner, DateFormatter dateFormatter) {
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "application");
        // Every wrapper below gets the same offerFlowController instance.
        OnFavSelectedFromPickupMain onFavSelectedFromPickupMain = new OnFavSelectedFromPickupMain(offerFlowController);
        GoToCreateFavouriteMain goToCreateFavouriteMain = new GoToCreateFavouriteMain(offerFlowController);
        GoToFavouriteActionsMain goToFavouriteActionsMain = new GoToFavouriteActionsMain(offerFlowController);
        GoToAddressFromPickupMain goToAddressFromPickupMain = new GoToAddressFromPickupMain(offerFlowController);
        OnBackFromPickupMain onBackFromPickupMain = new OnBackFromPickupMain(offerFlowController);
        GoToAppSettingsMainTwo goToAppSettingsMainTwo = new GoToAppSettingsMainTwo(offerFlowController);
        GoToLocationSettingsMainTwo goToLocationSettingsMainTwo = new GoToLocationSettingsMainTwo(offerFlowController);
        GoToDeliveryMain goToDeliveryMain = new GoToDeliveryMain(offerFlowController);
        GoToPairingMain goToPairingMain = new GoToPairingMain(offerFlowController);
        GoToRideRatingMain goToRideRatingMain = new GoToRideRatingMain(offerFlowController);
        // Six wrappers go in as ::invoke references, which adapt their invoke method to the
        // functional type that constructor slot declares and call it each time that slot is used.
        // The other four are passed as objects. Switching a slot between the two forms changes
        // which type the argument must match.
        return new PickupViewModel(application, bookingAddressUpdater, firstLoader, secondLoader, bookingRepository, addressAutoCompleteHelper, dateFormatter, onFavSelectedFromPickupMain::invoke, goToCreateFavouriteMain, goToFavouriteActionsMain, goToAddressFromPickupMain::invoke, onBackFromPickupMain::invoke, goToAppSettingsMainTwo, goToLocationSettingsMainTwo::invoke, goToDeliveryMain::invoke, goToPairingMain::invoke, goToRideRatingMain, dispatcherRunner);
    }
}
