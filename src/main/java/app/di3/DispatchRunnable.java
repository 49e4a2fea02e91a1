/*
 * Packs one of six deferred actions into a Runnable. Each constructor stores its three arguments
 * in primary, secondary and tertiary and fixes kind to a value from 0 to 5, and run switches on
 * kind to cast them back and act. Kinds 4 and 5 hand a Retrofit Call's failure or response to its
 * Callback. Kinds 1 and 2 navigate to a confirm-favourite action, kind 3 sets a navigation graph
 * with optional favourite-type arguments, and kind 0 sets a layout's bottom margin to the measured
 * height of a confirm view.
 */
package app.di3;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import app.databinding.ConfirmBinding;
import app.favourites.AddFavouriteNavigator;
import app.favourites.ManageFavouritesNavigator;
import app.navigation.NavigationParams;
import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.domain.model.favourites.DomainFavouriteType;

import java.io.IOException;
import java.io.Serializable;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class DispatchRunnable
  implements Runnable
{
  /**
   * Selects the branch in run. Kind 5 has no case of its own and is served by the default branch.
   */
  public final int kind;
  /**
   * The three slots are untyped, and their real types depend on kind. run restores them with
   * casts, so a slot holding the wrong type would throw ClassCastException there.
   */
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;
  
  public DispatchRunnable(CoordinatorLayout layout, ConfirmBinding confirmBinding, FrameLayout container)
  {
    this.kind = 0;
    this.primary = layout;
    this.secondary = confirmBinding;
    this.tertiary = container;
  }
  
  public DispatchRunnable(DomainFavouriteType type, DomainAddress address, AddFavouriteNavigator fragment)
  {
    this.kind = 1;
    this.primary = type;
    this.secondary = address;
    this.tertiary = fragment;
  }
  
  public DispatchRunnable(DomainFavouriteType type, DomainAddress address, ManageFavouritesNavigator fragment)
  {
    this.kind = 2;
    this.primary = type;
    this.secondary = address;
    this.tertiary = fragment;
  }
  
  public DispatchRunnable(ManageFavouritesNavigator fragment, NavGraph graph, NavigationParams entry)
  {
    this.kind = 3;
    this.primary = fragment;
    this.secondary = graph;
    this.tertiary = entry;
  }
  
  /**
   * Kind 4 carries a failure to be reported as is.
   */
  public DispatchRunnable(Call callbackHolder, Callback callback, Throwable error)
  {
    this.kind = 4;
    this.primary = callbackHolder;
    this.secondary = callback;
    this.tertiary = error;
  }
  
  /**
   * Kind 5 carries a response, which is still checked against the call's cancelled state when run.
   */
  public DispatchRunnable(Call callbackHolder, Callback callback, Response response)
  {
    this.kind = 5;
    this.primary = callbackHolder;
    this.secondary = callback;
    this.tertiary = response;
  }
  
  @Override
  public final void run()
  {
    switch (this.kind)
    {
    // Reached for kind 5, the only value no constructor gives its own case for.
    default: 
      Call responseHolder = (Call)this.primary;
      Callback responseCallback = (Callback)this.secondary;
      Response response = (Response)this.tertiary;
      // A cancelled call reports a failure instead of delivering the response
      if (responseHolder.isCanceled()) {
        responseCallback.onFailure(responseHolder, new IOException("Canceled"));
      } else {
        responseCallback.onResponse(responseHolder, response);
      }
      break;
    case 4: 
      Call failureHolder = (Call)this.primary;
      Callback failureCallback = (Callback)this.secondary;
      Throwable error = (Throwable)this.tertiary;
      failureCallback.onFailure(failureHolder, error);
      break;
    case 3: 
      ManageFavouritesNavigator graphFragment = (ManageFavouritesNavigator)this.primary;
      NavGraph graph = (NavGraph)this.secondary;
      NavigationParams entry = (NavigationParams)this.tertiary;
      NavController graphController = graphFragment.getNavController();
      if (graphController != null)
      {
        // args stays null unless entry is an AddFavourite with a non-null favouriteType, so in
        // every other case setGraph gets no start arguments.
        Bundle args = null;
        NavigationParams.AddFavourite typedEntry;
        if ((entry instanceof NavigationParams.AddFavourite)) {
          typedEntry = (NavigationParams.AddFavourite)entry;
        } else {
          typedEntry = null;
        }
        if (typedEntry != null)
        {
          DomainFavouriteType favouriteType = typedEntry.favouriteType;
          if (favouriteType != null)
          {
            args = new Bundle();
            // How the type is stored depends on whether DomainFavouriteType implements Parcelable
            // or Serializable, checked in that order. If it is neither, args is an empty Bundle.
            if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
              args.putParcelable("favouriteType", (Parcelable)(Object)favouriteType);
            } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
              args.putSerializable("favouriteType", (Serializable)favouriteType);
            }
          }
        }
        // This runs only when the fragment has a controller. A null controller skips the whole
        // branch, graph included.
        graphController.setGraph(graph, args);
      }
      break;
    case 2: 
      DomainFavouriteType manageType = (DomainFavouriteType)this.primary;
      DomainAddress manageAddress = (DomainAddress)this.secondary;
      ManageFavouritesNavigator manageFragment = (ManageFavouritesNavigator)this.tertiary;
      // The action is built before the controller lookup, and navigation is silently skipped if
      // getNavController returns null.
      NavGraphManageFavouritesActionConfirmFavourite manageAction = new NavGraphManageFavouritesActionConfirmFavourite(manageType, manageAddress);
      NavController manageController = manageFragment.getNavController();
      if (manageController != null) {
        manageController.navigate(manageAction);
      }
      break;
    case 1: 
      DomainFavouriteType addType = (DomainFavouriteType)this.primary;
      DomainAddress addAddress = (DomainAddress)this.secondary;
      AddFavouriteNavigator addFragment = (AddFavouriteNavigator)this.tertiary;
      // Mirrors kind 2, but uses the add-favourite graph's action and navigator.
      NavGraphAddFavouriteActionConfirmFavourite addAction = new NavGraphAddFavouriteActionConfirmFavourite(addType, addAddress);
      NavController addController = addFragment.getNavController();
      if (addController != null) {
        addController.navigate(addAction);
      }
      break;
    case 0: 
      ViewGroup layout = (CoordinatorLayout)this.primary;
      ViewDataBinding confirmBinding = (ConfirmBinding)this.secondary;
      FrameLayout container = (FrameLayout)this.tertiary;
      ViewGroup.LayoutParams layoutParams;
      // A null layout yields null params, so no margin is changed, though the confirm view is
      // still measured.
      if (layout == null) {
        layoutParams = null;
      } else {
        layoutParams = layout.getLayoutParams();
      }
      ViewGroup.MarginLayoutParams marginParams = null;
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
        marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
      }
      // Leave room below the layout for the measured confirm view
      confirmBinding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
      // Both measure specs use mode 0, UNSPECIFIED, with size 0, so the root reports its natural
      // height. That height becomes bottomMargin only when the params support margins: a 120px
      // confirm view gives bottomMargin 120.
      if (marginParams != null) {
        marginParams.bottomMargin = confirmBinding.getRoot().getMeasuredHeight();
      }
      if (container != null) {
        // The new margin is applied through a layout pass requested on the container, which is
        // skipped when container is null.
        container.requestLayout();
      }
      break;
    }
  }
}
