package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import menu2.MenuViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_account_switch_bottom_sheet.xml. */
public abstract class FragmentAccountSwitchBottomSheetBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    protected MenuViewModel mViewModel;

    protected FragmentAccountSwitchBottomSheetBinding(DataBindingComponent component, View root, int localFieldCount, ImageButton closeButton) {
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(MenuViewModel viewModel);

    public MenuViewModel getViewModel() { return mViewModel; }
}
