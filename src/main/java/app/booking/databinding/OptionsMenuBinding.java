package app.booking.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import device.DeviceInfo;

/**
 * Four option rows and the root layout. mMenuViewModel holds a DeviceInfo and is assigned only
 * through setMenuViewModel.
 */
public abstract class OptionsMenuBinding extends ViewDataBinding {
  public final LinearLayout firstOption;

  public final LinearLayout fourthOption;

  public final ConstraintLayout rootLayout;

  public final LinearLayout secondOption;

  public final LinearLayout thirdOption;

  public DeviceInfo mMenuViewModel;

  /**
   * The order here (first, second, third, fourth, then root) differs from the field order;
   * subclass casts must follow this order.
   */
  public OptionsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstOption, LinearLayout secondOption, LinearLayout thirdOption,
      LinearLayout fourthOption, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.rootLayout = rootLayout;
  }

  public abstract void setMenuViewModel(DeviceInfo menuViewModel);
}
