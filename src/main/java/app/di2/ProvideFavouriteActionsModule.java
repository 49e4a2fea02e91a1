package app.di2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.favourite.FavouriteActionsViewModel;
import dispatch.DispatcherRunner;
import favourites.FavouritesController;
import navigation.OfferFlowController;

import java.util.Objects;

public final class ProvideFavouriteActionsModule implements javax.inject.Provider {
    /**
     * Builds a new view model on every call; both navigation targets wrap the same
     * offerFlowController.
     */
    public static FavouriteActionsViewModel provide(ViewModelModule module, Application application, OfferFlowController offerFlowController, FavouritesController favouritesController, DispatcherRunner dispatcherRunner) {
        // module is otherwise unused; a null one throws here before anything is created.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(application, "application");
        OnFavouriteActionsDismissedMain onFavouriteActionsDismissedMain = new OnFavouriteActionsDismissedMain(offerFlowController);
        GoToAlreVelMain goToAlreVelMain = new GoToAlreVelMain(offerFlowController);
        FavouriteActionsViewModel favouriteActionsViewModel = new FavouriteActionsViewModel(application, onFavouriteActionsDismissedMain, goToAlreVelMain, favouritesController, dispatcherRunner);
        return favouriteActionsViewModel;
    }
}
