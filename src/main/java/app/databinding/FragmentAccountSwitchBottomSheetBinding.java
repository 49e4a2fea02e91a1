/*
 * Binding base for the account switch bottom sheet: it exposes the close button and the
 * ComposeView that shows the account list, and keeps the MenuViewModel that subclasses store
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import menu2.MenuViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_account_switch_bottom_sheet.xml. */
public abstract class FragmentAccountSwitchBottomSheetBinding extends ViewDataBinding {
    public final View closeButton;
    /**
     * A ComposeView, so the account list is drawn by Compose content set on this view; the binding
     * does not fill it.
     */
    public final ComposeView accountList;
    protected MenuViewModel mViewModel;

    protected FragmentAccountSwitchBottomSheetBinding(DataBindingComponent component, View root, int localFieldCount, View closeButton, ComposeView accountList) {
        super(component, root, localFieldCount);
        this.closeButton = closeButton;
        this.accountList = accountList;
    }

    public abstract void setViewModel(MenuViewModel viewModel);

    public MenuViewModel getViewModel() { return mViewModel; }
}
