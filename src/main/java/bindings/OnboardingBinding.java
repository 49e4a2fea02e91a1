/*
 * Base binding of the onboarding activity layout. The constructor stores the navigation host
 * container it is given, and a subclass fills mViewModel through setViewModel, which getViewModel
 * then returns.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import onboarding.OnboardingViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/activity_onboarding.xml. */
public abstract class OnboardingBinding extends ViewDataBinding {
    public final FragmentContainerView navHostFragment;
    /**
     * Null until setViewModel runs, so getViewModel returns null before that.
     */
    protected OnboardingViewModel mViewModel;

    protected OnboardingBinding(DataBindingComponent component, View root, int localFieldCount, FragmentContainerView navHostFragment) {
        super(component, root, localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public abstract void setViewModel(OnboardingViewModel viewModel);

    public OnboardingViewModel getViewModel() { return mViewModel; }
}
