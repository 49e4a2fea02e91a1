/*
 * Abstract binding that exposes a single ComposeView field; WaitingConfirmationBindingImpl extends
 * it and supplies the view from its slot 1.
 */
package app.booking.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public ComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
