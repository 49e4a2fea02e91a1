/*
 * Declares the address screen's typed view references: Compose views for the toolbar, pickup,
 * destination and suggestions, a nested scroll container, an image and several Space views. It
 * also holds the current AddressViewModel. FragmentAddressBindingImpl supplies the views from its
 * slot array and implements setAddressViewModel(), which stores the model in mAddressViewModel and
 * triggers a rebind.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import address.ui.AddressViewModel;

public abstract class FragmentAddressBinding extends ViewDataBinding {
  public final Space fragmentAddressBottomSpace;

  public final Space fragmentAddressCentralSpace;

  public final ComposeView fragmentAddressDestination;

  public final NestedScrollView fragmentAddressDynamicContentContainer;

  public final ComposeView fragmentAddressPickup;

  public final ImageView fragmentAddressPlain;

  public final Space fragmentAddressTopSpace;

  public final ComposeView fragmentAddressSuggestions;

  public final ComposeView fragmentAddressToolbar;

  public AddressViewModel mAddressViewModel;

  /**
   * The parameter order must line up with the slot casts in FragmentAddressBindingImpl's
   * constructor, because both lists are positional.
   */
  public FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space fragmentAddressBottomSpace, Space fragmentAddressCentralSpace,
      ComposeView fragmentAddressDestination, NestedScrollView fragmentAddressDynamicContentContainer,
      Space fragmentAddressEndSpace, Space fragmentAddressLocationSpace,
      ComposeView fragmentAddressPickup, ImageView fragmentAddressPlain, Space fragmentAddressStartSpace,
      Space fragmentAddressTopSpace, ComposeView fragmentAddressSuggestions,
      ComposeView fragmentAddressToolbar, Space fragmentAddressTopSpace2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAddressBottomSpace = fragmentAddressBottomSpace;
    this.fragmentAddressCentralSpace = fragmentAddressCentralSpace;
    this.fragmentAddressDestination = fragmentAddressDestination;
    this.fragmentAddressDynamicContentContainer = fragmentAddressDynamicContentContainer;
    this.fragmentAddressPickup = fragmentAddressPickup;
    this.fragmentAddressPlain = fragmentAddressPlain;
    this.fragmentAddressTopSpace = fragmentAddressTopSpace;
    this.fragmentAddressSuggestions = fragmentAddressSuggestions;
    this.fragmentAddressToolbar = fragmentAddressToolbar;
  }

  /**
   * Returns whatever setAddressViewModel() last stored, or null before any call.
   */
  public AddressViewModel getAddressViewModel() {
    return mAddressViewModel;
  }

  /**
   * FragmentAddressBindingImpl's version stores the model and sets dirty bit 0x20, so that
   * executeBindings() re-reads and re-registers every LiveData.
   */
  public abstract void setAddressViewModel(AddressViewModel addressViewModel);
}
