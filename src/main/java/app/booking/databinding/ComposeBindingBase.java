/*
 * Base for view bindings whose layout holds one ComposeView. The subclass constructor passes that
 * view in, and it is kept as a public final field.
 */
package app.booking.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBindingBase extends ViewDataBinding {

    public final ComposeView composeView;

    public ComposeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
