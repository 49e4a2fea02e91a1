package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.sixfiveninetaxis.passengerapp.BR;
import com.sixfiveninetaxis.passengerapp.R;
import menu2.MenuViewModel;

/** Binding of layout/fragment_account_switch_bottom_sheet.xml: holds the views the code reads and the variables the layout is bound to. */
public class FragmentAccountSwitchBottomSheetBindingImpl extends FragmentAccountSwitchBottomSheetBinding {
    private boolean dirty;

    public FragmentAccountSwitchBottomSheetBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
              root.findViewById(R.id.close_button));
        setRootTag(root);
        invalidateAll();
    }

    @Override public void setViewModel(MenuViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { dirty = true; }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((MenuViewModel) variable);
            return true;
        }
        return false;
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
