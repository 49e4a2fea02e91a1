/*
 * Runs small bottom-sheet jobs on a BookingActivity. Action 0 builds a new instance with action 2
 * and hands it to runOnUiThread. Actions 1 and 2 change the sheet's layout height and background
 * through the binding. Any other action sets the sheet behaviour's state. Each job reads lateinit
 * properties of the activity, so it must run after the activity has set binding and
 * bottomSheetBehaviour. Otherwise it throws UninitializedPropertyAccessException.
 */
package booking.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belronex.booking.presentation.BookingActivity;
import com.google.android.material.R;

import app.di3.BaseBannerFragment;
import app.booking.databinding.ActivityBookingBinding;
import app.ui.ContextUtilsKt;

/**
 * $action picks the job. 0 reposts job 2 on the UI thread, 1 makes the sheet full height, and 2
 * sets the sheet background. Any other value expands the sheet.
 */
public final class BookingRunnable implements Runnable {
    public final int $action;
    public final BookingActivity activity;

    public BookingRunnable(BookingActivity bookingActivity, int action) {
        this.$action = action;
        this.activity = bookingActivity;
    }

    @Override
    public final void run() {
        switch (this.$action) {
            case 0:
                BookingRunnable.run$lambda$4(this.activity);
                break;
            case 1:
                BookingRunnable.run$lambda$3(this.activity);
                break;
            case 2:
                BookingRunnable.run$lambda$2(this.activity);
                break;
            default:
                BookingRunnable.run$lambda$1(this.activity);
                break;
        }
    }

    /**
     * runOnUiThread runs the job at once when called on the UI thread, and otherwise posts it to
     * the UI thread's queue.
     */
    private static final void run$lambda$4(BookingActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.runOnUiThread(new BookingRunnable(this$0, 2));
    }

    private static final void run$lambda$3(BookingActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityBookingBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = binding.activityBookingBottomSheet.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet fills its parent's height.
        layoutParams.height = -1;
        ActivityBookingBinding currentBinding = this$0.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The params are set back on the view because setLayoutParams requests a new layout;
        // changing the height field alone would not.
        currentBinding.activityBookingBottomSheet.setLayoutParams(layoutParams);
    }

    private static final void run$lambda$2(BookingActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseBannerFragment navFragment = this$0.findNavFragment();
        // Having no nav fragment counts the same as a fragment without a rounded background, so
        // the sheet's background is removed.
        boolean roundedBackground = false;
        if (navFragment != null) {
            roundedBackground = navFragment.hasRoundedBackground();
        }
        if (!roundedBackground) {
            ActivityBookingBinding binding = this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.activityBookingBottomSheet.setBackground(null);
        } else {
            // The shape starts from the Material medium-component shape appearance, with the app's
            // rounded-corner overlay applied on top.
            com.google.android.material.shape.ShapeAppearanceModel bottomSheetShapeModel = com.google.android.material.shape.ShapeAppearanceModel.builder(this$0, R.style.ShapeAppearance_MaterialComponents_MediumComponent,
                    com.sixfiveninetaxis.passengerapp.R.style.ShapeAppearanceOverlay_RoundedCornerShape).build();
            com.google.android.material.shape.MaterialShapeDrawable shapeDrawable = new com.google.android.material.shape.MaterialShapeDrawable(bottomSheetShapeModel);
            // The fill is the theme's colorSurface, resolved from the activity's theme, so the
            // sheet follows the current light or dark theme.
            shapeDrawable.setFillColor(ColorStateList.valueOf(ContextUtilsKt.resolveThemeAttribute(this$0, R.attr.colorSurface, new TypedValue(), true)));
            ActivityBookingBinding binding = this$0.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.activityBookingBottomSheet.setBackground(shapeDrawable);
        }
    }

    private static final void run$lambda$1(BookingActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BottomSheetBehavior bottomSheetBehavior = this$0.bottomSheetBehaviour;
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
            throw null;
        }
        // Any action other than 0, 1 or 2 ends here and fully expands the sheet.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
