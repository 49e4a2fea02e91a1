/*
 * Shows one language row. setViewModel or invalidateAll marks the binding dirty and schedules a
 * rebind; executeBindings then clears the flag and copies the view model's display text and
 * selected state into the text view and the radio button.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import profile.communicationlanguage.CommunicationLanguageItemViewModel;

/** Binding of layout/list_item_communication_language_cell_layout.xml: shows one language and whether it is selected. */
public class ListItemCommunicationLanguageCellLayoutBindingImpl extends ListItemCommunicationLanguageCellLayoutBinding {
    /**
     * Guarded by this object's lock, as in every method that touches it.
     */
    private boolean dirty;

    public ListItemCommunicationLanguageCellLayoutBindingImpl(DataBindingComponent component, View root) {
        // Zero observed local fields: later changes inside the item view model show only after
        // setViewModel or invalidateAll.
        super(component, root, 0,
              root.findViewById(R.id.cell_container),
              root.findViewById(R.id.display_text),
              root.findViewById(R.id.selected_indicator));
        setRootTag(root);
        // Makes the first rebind run even with no view model, leaving empty text and an unchecked
        // button.
        invalidateAll();
    }

    @Override public void setViewModel(CommunicationLanguageItemViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) return false;
        setViewModel((CommunicationLanguageItemViewModel) variable);
        return true;
    }

    @Override protected void executeBindings() {
        // Clearing the flag before reading mViewModel means a setViewModel racing in marks the
        // binding dirty again, so its change is bound on the next pass.
        synchronized (this) { dirty = false; }
        final CommunicationLanguageItemViewModel vm = mViewModel;
        // A null view model blanks the text and unchecks the button instead of keeping the values
        // shown before.
        displayText.setText(vm == null ? null : vm.getDisplayText());      // android:text="@{viewModel.displayText}"
        selectedIndicator.setChecked(vm != null && vm.isSelected());       // android:checked="@{viewModel.isSelected}"
    }

    @Override public void invalidateAll() {
        synchronized (this) { dirty = true; }
        requestRebind();
    }
    @Override public synchronized boolean hasPendingBindings() { return dirty; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
