/*
 * Lets navigation and dialog work against a held navigator or coordinator be handed over as a
 * plain Runnable. Each constructor stores a tag and two references; run() switches on the tag,
 * casts the references back and either shows a deprecation error dialog, replaces a
 * NavController's graph, or navigates to a favourite edit screen. Except for the dialog, each
 * branch looks up its NavController only when run() executes and does nothing if none is found. So
 * if the task runs before the host activity or nav host exists, it has no effect.
 */
package app.tasks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import androidx.appcompat.app.AppCompatActivity;
import app.coupons.ManageCouponsNavigator;
import app.di3.DeprecationNoticeErrorEvent;
import app.di3.ErrorDialogKt;
import app.favourites.AddFavouriteNavigator;
import app.favourites.ManageFavouritesNavigator;
import app.flow.FlowNavigator;
import app.ui.ContextUtilsKt;
import app.history.navigation.HistoryCoordinatorImpl;
import app.navigation.LaunchDeprecationNoticeAction;
import app.navigation.LaunchDeprecationNoticeFollowUpAction;
import app.navigation.LauncherFlowCoordinator;
import app.navigation.LauncherFlowCoordinatorImpl;
import app.navigation.NavigationParams;
import app.telsator.PaymentMethodsNavigatorImpl;
import app.settings.SettingsNavigator;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.belronex.core.domain.model.favourites.DomainFavouriteType;
import com.sixfiveninetaxis.passengerapp.R;

import kotlin.Unit;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of nine unrelated tasks. Each constructor fixes kind, and run() casts target and
 * argument back to the types that constructor took, so a kind must never be paired with other
 * types.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Second constructor argument, whose type depends on kind: a store URL string for kind 5, a
     * NavGraph for kinds 6 and 10 to 13, NavigationParams for kind 7 and a
     * ManageFavouritesNavigator for kinds 8 and 9.
     */
    public final Object argument;
    /**
     * First constructor argument, usually the navigator or coordinator that supplies the
     * NavController; for kinds 8 and 9 it is the favourite type or favourite instead.
     */
    public final Object target;
    // Selects which task run() performs.
    public final int kind;

    /**
     * Kind 5: run() casts coordinator to LauncherFlowCoordinatorImpl, so any other
     * LauncherFlowCoordinator implementation fails with ClassCastException when the task runs, not
     * when it is built.
     */
    public TaskRunnable(LauncherFlowCoordinator coordinator, String storeUrl) {
        this.kind = 5;
        this.target = coordinator;
        this.argument = storeUrl;
    }

    /**
     * Kind 9: favourite and navigator are both checked non-null inside run(), so a null here only
     * fails when the task runs.
     */
    public TaskRunnable(DomainFavourite favourite, ManageFavouritesNavigator navigator) {
        this.kind = 9;
        this.target = favourite;
        this.argument = navigator;
    }

    /**
     * Kind 8: favouriteType may be null, in which case run() opens the add-favourite screen
     * without arguments.
     */
    public TaskRunnable(DomainFavouriteType favouriteType, ManageFavouritesNavigator navigator) {
        this.kind = 8;
        this.target = favouriteType;
        this.argument = navigator;
    }

    /**
     * Kind 12: run() replaces the flow navigator's graph with destination.
     */
    public TaskRunnable(FlowNavigator navigator, androidx.navigation.NavGraph destination) {
        this.kind = 12;
        this.target = navigator;
        this.argument = destination;
    }

    /**
     * Kind 13: run() replaces the settings nav host's graph with destination.
     */
    public TaskRunnable(SettingsNavigator navigator, androidx.navigation.NavGraph destination) {
        this.kind = 13;
        this.target = navigator;
        this.argument = destination;
    }

    /**
     * Kind 6: run() replaces the coupons nav host's graph with destination.
     */
    public TaskRunnable(ManageCouponsNavigator host, androidx.navigation.NavGraph destination) {
        this.kind = 6;
        this.target = host;
        this.argument = destination;
    }

    /**
     * Kind 7: params may be any NavigationParams, but only an AddFavourite instance contributes a
     * favourite type to the new graph's start arguments.
     */
    public TaskRunnable(AddFavouriteNavigator navigator, NavigationParams params) {
        this.kind = 7;
        this.target = navigator;
        this.argument = params;
    }

    /**
     * Kind 11: run() replaces the payment methods navigator's graph with destination.
     */
    public TaskRunnable(PaymentMethodsNavigatorImpl navigator, androidx.navigation.NavGraph destination) {
        this.kind = 11;
        this.target = navigator;
        this.argument = destination;
    }

    /**
     * Kind 10: run() replaces the history coordinator's graph with graph.
     */
    public TaskRunnable(HistoryCoordinatorImpl coordinator, androidx.navigation.NavGraph graph) {
        this.kind = 10;
        this.target = coordinator;
        this.argument = graph;
    }

    @Override
    public final void run() {
        // A kind value matching no case falls through the switch and does nothing.
        int taskKind = kind;
        // bundle stays null unless kind 7 finds a favourite type, in which case setGraph receives
        // start arguments.
        Bundle bundle = null;
        switch (taskKind) {
             case 5: {
                 LauncherFlowCoordinatorImpl coordinator = (LauncherFlowCoordinatorImpl) target;
                 String storeUrl = (String) argument;
                 // These checks fail before any dialog work if target or argument is null.
                 Intrinsics.checkNotNullParameter(coordinator, "this$0");
                 Intrinsics.checkNotNullParameter(storeUrl, "$storeUrl");
                 // The dialog's two actions both receive the coordinator, and only the first also
                 // gets the store URL.
                 ErrorDialogKt.showErrorDialog(coordinator.activityProvider.getActivity(), new DeprecationNoticeErrorEvent(new LaunchDeprecationNoticeAction(coordinator, storeUrl), new LaunchDeprecationNoticeFollowUpAction(coordinator)));
                 break;
             }
             case 6: {
                 ManageCouponsNavigator host = (ManageCouponsNavigator) target;
                 androidx.navigation.NavGraph destination = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(host, "this$0");
                 Intrinsics.checkNotNullParameter(destination, "$it");
                 // The activity is read at run time; when there is none, controller stays null and
                 // the graph is left unchanged.
                 AppCompatActivity activityHolder = host.activityProvider.getCurrentActivity();
                 NavController controller;
                 if (activityHolder == null) {
                     controller = null;
                 } else {
                     controller = ContextUtilsKt.findNavController(activityHolder, R.id.activity_manage_coupons_flow_nav_host);
                 }
                 if (controller != null) {
                     // Null start arguments mean destination's start screen gets no arguments from
                     // this call.
                     controller.setGraph(destination, null);
                 }
                 break;
             }
             case 7: {
                 AddFavouriteNavigator navigator = (AddFavouriteNavigator) target;
                 NavigationParams params = (NavigationParams) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 // The controller is fetched once for its inflater and again just before setGraph;
                 // if either lookup returns null, nothing is changed.
                 NavController controller = navigator.getNavController();
                 if (controller != null) {
                     androidx.navigation.NavInflater graph = controller.getNavInflater();
                     if (graph != null) {
                         // The add-favourite graph is inflated fresh on every run.
                         androidx.navigation.NavGraph destination = graph.inflate(R.navigation.nav_graph_add_favourite);
                         NavController retryController = navigator.getNavController();
                         if (retryController != null) {
                             NavigationParams.AddFavourite favouriteParams;
                             // Params of another type, or an AddFavourite whose favouriteType is
                             // null, leave bundle null.
                             if (params instanceof NavigationParams.AddFavourite) {
                                 favouriteParams = (NavigationParams.AddFavourite) params;
                             } else {
                                 favouriteParams = null;
                             }
                             if (favouriteParams != null) {
                                 DomainFavouriteType favouriteType = favouriteParams.favouriteType;
                                 if (favouriteType != null) {
                                     bundle = new Bundle();
                                     // The check tries Parcelable first, then Serializable; if
                                     // DomainFavouriteType is neither, bundle is created but stays
                                     // empty rather than null.
                                     if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
                                         bundle.putParcelable("favouriteType", (Parcelable) (Object) favouriteType);
                                     } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
                                         bundle.putSerializable("favouriteType", favouriteType);
                                     }
                                 }
                             }
                             retryController.setGraph(destination, bundle);
                         }
                     }
                 }
                 break;
             }
             case 8: {
                 DomainFavouriteType favouriteType = (DomainFavouriteType) target;
                 ManageFavouritesNavigator navigator = (ManageFavouritesNavigator) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 NavController controller;
                 Unit result;
                 // A null favouriteType and a missing controller both leave result null, which
                 // selects the fallback below.
                 if (favouriteType != null && (controller = navigator.getNavController()) != null) {
                     Bundle args = new Bundle();
                     // The same Parcelable-then-Serializable choice as kind 7, under the same
                     // "favouriteType" key; if neither applies, args stays empty but navigation
                     // still happens.
                     if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
                         args.putParcelable("favouriteType", (Parcelable) (Object) favouriteType);
                     } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
                         args.putSerializable("favouriteType", favouriteType);
                     }
                     controller.navigate(R.id.nav_graph_manage_favourites_action_edit_add_favourite, args);
                     result = Unit.INSTANCE;
                 } else {
                     result = null;
                 }
                 // Fallback navigation without arguments: a null favouriteType with a controller
                 // present opens the plain add screen, while a missing controller is looked up
                 // again and may still be missing.
                 if (result == null) {
                     NavController controller1 = navigator.getNavController();
                     if (controller1 != null) {
                         controller1.navigate(R.id.nav_graph_manage_favourites_action_edit_add_favourite, null);
                     }
                 }
                 break;
             }
             case 9: {
                 DomainFavourite favourite = (DomainFavourite) target;
                 ManageFavouritesNavigator navigator = (ManageFavouritesNavigator) argument;
                 Intrinsics.checkNotNullParameter(favourite, "$favourite");
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 // Without a controller no bundle is built and no navigation happens.
                 NavController controller = navigator.getNavController();
                 if (controller != null) {
                     Bundle args = new Bundle();
                     // Unlike kinds 7 and 8, a DomainFavourite that is neither Parcelable nor
                     // Serializable throws UnsupportedOperationException here instead of being
                     // sent without arguments.
                     if (Parcelable.class.isAssignableFrom(DomainFavourite.class)) {
                         args.putParcelable("favourite", favourite);
                     } else if (Serializable.class.isAssignableFrom(DomainFavourite.class)) {
                         args.putSerializable("favourite", (Serializable) (Object) favourite);
                     } else {
                         throw new UnsupportedOperationException(Intrinsics.stringPlus(DomainFavourite.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                     }
                     // The favourite travels under the "favourite" key to the edit-favourite
                     // action.
                     controller.navigate(R.id.nav_graph_manage_favourites_action_edit_favourite, args);
                 }
                 break;
             }
             case 10: {
                 HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) target;
                 androidx.navigation.NavGraph graph = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(coordinator, "this$0");
                 Intrinsics.checkNotNullParameter(graph, "$graph");
                 // The coordinator locates its own controller; null means the graph stays as it
                 // is.
                 NavController controller = coordinator.findNavController();
                 if (controller != null) {
                     controller.setGraph(graph, null);
                 }
                 break;
             }
             case 11: {
                 PaymentMethodsNavigatorImpl navigator = (PaymentMethodsNavigatorImpl) target;
                 androidx.navigation.NavGraph destination = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 Intrinsics.checkNotNullParameter(destination, "$it");
                 // The navigator supplies the controller; when it returns null the task does
                 // nothing.
                 NavController controller = navigator.getNavController();
                 if (controller != null) {
                     controller.setGraph(destination, null);
                 }
                 break;
             }
             case 12: {
                 FlowNavigator navigator = (FlowNavigator) target;
                 androidx.navigation.NavGraph destination = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 Intrinsics.checkNotNullParameter(destination, "$it");
                 // Same pattern as kind 11: a missing controller skips the graph change.
                 NavController controller = navigator.getNavController();
                 if (controller != null) {
                     controller.setGraph(destination, null);
                 }
                 break;
             }
             case 13: {
                 SettingsNavigator navigator = (SettingsNavigator) target;
                 androidx.navigation.NavGraph destination = (androidx.navigation.NavGraph) argument;
                 Intrinsics.checkNotNullParameter(navigator, "this$0");
                 Intrinsics.checkNotNullParameter(destination, "$it");
                 // The current activity is read at run time, as in kind 6, but the settings nav
                 // host id is used.
                 AppCompatActivity activityHolder = navigator.activityProvider.getCurrentActivity();
                 NavController controller;
                 if (activityHolder == null) {
                     controller = null;
                 } else {
                     controller = ContextUtilsKt.findNavController(activityHolder, R.id.activity_settings_nav_host);
                 }
                 if (controller != null) {
                     // The settings graph is replaced with no start arguments.
                     controller.setGraph(destination, null);
                 }
                 break;
             }
        }
    }
}
