/*
 * Fills a Material bottom-sheet dialog with a confirmation layout when the dialog is shown. onShow
 * inflates the layout, binds it to live data for the fragment's view lifetime, places it at the
 * bottom of the sheet container and queues follow-up work on it.
 */
package app.di3;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.R;

import databinding.LayoutBottomSheetConfirmBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final BaseViewModelSheet fragment;
    public final LiveData confirmViewModelLiveData;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, BaseViewModelSheet fragment, LiveData liveData) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.fragment = fragment;
        this.confirmViewModelLiveData = liveData;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = this.bottomSheetDialog;
        Fragment fragment = this.fragment;
        LiveData confirmViewModelLiveData = this.confirmViewModelLiveData;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(confirmViewModelLiveData, "$confirmViewModelLiveData");
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) dialog.findViewById(R.id.coordinator);
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.container);
        // Inflated without a parent, so the layout parameters set below are the ones used when it
        // is added.
        ViewDataBinding inflate = DataBindingUtil.inflate(fragment.getLayoutInflater(),
                com.sixfiveninetaxis.passengerapp.R.layout.layout_bottom_sheet_confirm, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, \u2026eet_confirm, null, false)");
        LayoutBottomSheetConfirmBinding sheetBinding = (LayoutBottomSheetConfirmBinding) inflate;
        // The fragment's view lifecycle owner ends the observation when its view is destroyed;
        // calling it without a fragment view throws IllegalStateException.
        confirmViewModelLiveData.observe(fragment.getViewLifecycleOwner(), new ViewModelObserver(sheetBinding));
        View root = sheetBinding.getRoot();
        // -1 and -2 are match parent and wrap content; gravity 80 is Gravity.BOTTOM.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 80;
        root.setLayoutParams(layoutParams);
        // The container may be absent from the dialog, in which case the view is not added.
        if (frameLayout != null) {
            frameLayout.addView(sheetBinding.getRoot());
        }
        // Posting runs the runnable after onShow returns, not during it.
        sheetBinding.getRoot().post(new DispatchRunnable(coordinatorLayout, sheetBinding, frameLayout));
    }
}
