package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.ViewState;

/** The binding of layout/layout_bottom_sheet_confirm.xml as its observers take it (the confirm button and the bound view state); the layout's own binding, databinding.LayoutBottomSheetConfirmBinding, extends it. */
public abstract class ConfirmBinding extends ViewDataBinding {
    public final Button confirmButton;
    protected ViewState mViewState;

    protected ConfirmBinding(DataBindingComponent component, View root, int localFieldCount, Button confirmButton) {
        super(component, root, localFieldCount);
        this.confirmButton = confirmButton;
    }

    public abstract void setViewState(ViewState viewState);

    public ViewState getViewState() { return mViewState; }
}
