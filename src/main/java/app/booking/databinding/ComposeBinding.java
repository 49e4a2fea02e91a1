/*
 * Abstract binding for a layout holding one ComposeView, exposed through the final composeView
 * field once ViewDataBinding's constructor has run.
 */
package app.booking.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public ComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
