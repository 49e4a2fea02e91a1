/*
 * Holds the MenuViewModel for the account switch sheet without binding it to any view:
 * executeBindings only clears the dirty flag. The close button and the account list are left to
 * the code that reads them from the binding.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import menu2.MenuViewModel;

/** Binding of layout/fragment_account_switch_bottom_sheet.xml: holds the menu view model, the close button and the account list. */
public class FragmentAccountSwitchBottomSheetBindingImpl extends FragmentAccountSwitchBottomSheetBinding {
    private boolean dirty;

    public FragmentAccountSwitchBottomSheetBindingImpl(DataBindingComponent component, View root) {
        // Both views are looked up by id in the root; a missing id leaves that field null.
        super(component, root, 0, root.findViewById(R.id.close_button), root.findViewById(R.id.account_list));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(MenuViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        // notifyPropertyChanged tells observers of this binding's viewModel property about the new
        // value, and requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller knows the value was not taken; a
        // value that is not a MenuViewModel fails the cast with a ClassCastException.
        if (variableId != BR.viewModel) return false;
        setViewModel((MenuViewModel) variable);
        return true;
    }

    @Override protected void executeBindings() {
        synchronized (this) { dirty = false; }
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
