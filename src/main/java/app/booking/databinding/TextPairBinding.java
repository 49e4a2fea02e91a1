/*
 * Abstract binding that holds a subtitle TextView, a title TextView and the current RideViewModel,
 * which PickupTextBindingImpl fills and renders.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import elnovia.RideViewModel;

public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView subtitleView;

  public final TextView titleView;

  public RideViewModel mViewModel;

  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * PickupTextBindingImpl's version stores the model in mViewModel and marks the binding dirty.
   */
  public abstract void setViewModel(RideViewModel viewModel);
}
