/*
 * Declares the abstract data-binding base for the pickup address screen. It holds final references
 * to the layout's views and a mutable view model reference. A generated subclass locates the
 * views, passes them into the constructor and implements setViewModel. Its binding pass then reads
 * the stored view model to decide which of these views are visible.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.belronex.booking.presentation.pickupaddress.PickupAddressViewModel;

public abstract class FragmentPickupAddressBinding extends ViewDataBinding {
    public final ComposeView destinationButton;
    public final ComposeView destinationField;
    public final NestedScrollView contentScroll;
    public final Space topSpace;
    public final Space bottomSpace;
    public final FrameLayout pickupContainer;
    public final ComposeView summaryView;
    public final ComposeView infoBanner;
    public final ComposeView pickupField;
    public final ImageView iconView;
    public final ComposeView toolbar;
    public final FrameLayout sectionContainer;
    public final MotionLayout rootLayout;
    /**
     * Unlike the view fields this is not final, because the subclass assigns it in setViewModel
     * and reads it at the start of each binding pass; it stays null until a view model is set.
     */
    public PickupAddressViewModel viewModel;
    public final ProgressBar loadingIndicator;
    public final ComposeView suggestionList;

    /**
     * The arguments are positional, so the subclass's cast order must match this parameter order
     * exactly; obj, root and i go straight to ViewDataBinding, where i is the number of observable
     * field slots the subclass registers.
     */
    public FragmentPickupAddressBinding(Object obj, View root, int i, Space space, Space space2, ComposeView composeView, ComposeView composeView2, NestedScrollView nestedScrollView, FrameLayout frameLayout, Space space3, FrameLayout frameLayout2, ComposeView composeView3, ComposeView composeView4, Space space4, MotionLayout motionLayout, ComposeView composeView5, ProgressBar progressBar, ImageView imageView, Space space5, Space space6, ComposeView composeView6, ComposeView composeView7) {
        super(obj, root, i);
        this.topSpace = space;
        this.bottomSpace = space2;
        this.destinationField = composeView;
        this.destinationButton = composeView2;
        this.contentScroll = nestedScrollView;
        this.pickupContainer = frameLayout;
        this.sectionContainer = frameLayout2;
        this.summaryView = composeView3;
        this.infoBanner = composeView4;
        this.rootLayout = motionLayout;
        this.pickupField = composeView5;
        this.loadingIndicator = progressBar;
        this.iconView = imageView;
        this.suggestionList = composeView6;
        this.toolbar = composeView7;
    }

    /**
     * The implementation stores the view model and schedules a rebind rather than updating any
     * view immediately.
     */
    public abstract void setViewModel(PickupAddressViewModel viewModel);
}
