/*
 * Wraps one OfferFlowController in a dismissal object and a GoToAlreVelMain object. It then passes
 * both, with the repository and dispatcher runner, into a new FavouriteActionsViewModel on every
 * call.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.favourite.FavouriteActionsViewModel;
import dispatch.DispatcherRunner;
import app.di.modules.ViewModelModule;
import app.favourites.FavouriteRepository;
import navigation.OfferFlowController;

import java.util.Objects;

/** Builds the favourite actions sheet's view model (its static provide method). */
public final class ProvideFavouriteActionsModule {
    public static FavouriteActionsViewModel provide(ViewModelModule module, Application application, OfferFlowController offerFlowController, FavouriteRepository favouritesController, DispatcherRunner dispatcherRunner) {
        Objects.requireNonNull(module);
        // A null module or application throws before either wrapper exists. The
        // FavouriteRepository, named favouritesController, goes in after the two wrappers.
        Intrinsics.checkNotNullParameter(application, "application");
        OnFavouriteActionsDismissedMain onFavouriteActionsDismissedMain = new OnFavouriteActionsDismissedMain(offerFlowController);
        GoToAlreVelMain goToAlreVelMain = new GoToAlreVelMain(offerFlowController);
        return new FavouriteActionsViewModel(application, onFavouriteActionsDismissedMain, goToAlreVelMain, favouritesController, dispatcherRunner);
    }
}
