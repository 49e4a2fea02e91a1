/*
 * Binds a selectable row's CheckedTextView to its view model, and each rebind copies the view
 * model's text and selection into the view. setViewModel and invalidateAll mark the binding dirty
 * and ask for a rebind; executeBindings then reads the view model once under the lock and applies
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import androidx.databinding.DataBindingComponent;
import app.bottomsheet.BottomSheetItemSelectableViewModel;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;

/** Binding of layout/list_item_selectable_bottom_sheet.xml: holds the views the code reads and the variables the layout is bound to. */
public class ListItemSelectableBottomSheetBindingImpl extends ListItemSelectableBottomSheetBinding {
    private boolean dirty;
    /**
     * Private, unlike itemLayout, and written only by executeBindings.
     */
    private final CheckedTextView text;

    public ListItemSelectableBottomSheetBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.item_layout));
        // Looked up after the super call, because the parent constructor takes only the item
        // layout.
        text = root.findViewById(R.id.item_text);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(BottomSheetItemSelectableViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((BottomSheetItemSelectableViewModel) variable);
            return true;
        }
        return false;
    }

    @Override protected void executeBindings() {
        BottomSheetItemSelectableViewModel viewModel;
        // The view model is copied into a local under the lock, so the rest of the pass uses one
        // value even if setViewModel runs in the meantime.
        synchronized (this) { dirty = false; viewModel = mViewModel; }
        // The item's text, checked while it is the one selected.
        if (viewModel != null) {
            // A null view model leaves the view as it was.
            text.setText(viewModel.getText());
            // The check mark follows isSelected on every pass.
            text.setChecked(viewModel.isSelected());
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
