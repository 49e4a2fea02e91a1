/*
 * Abstract base for a suggestion list item binding. It stores the label view and holds the view
 * model, which subclasses set through setViewModel().
 */
package app.booking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pairing.PairingInfoSuggestionsItemViewModel;

public abstract class TextBindingBase extends ViewDataBinding {

    public final TextView label;
    /**
     * Read by subclasses during their binding pass.
     */
    public PairingInfoSuggestionsItemViewModel viewModel;

    public TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setViewModel(@Nullable PairingInfoSuggestionsItemViewModel viewModel);
}
