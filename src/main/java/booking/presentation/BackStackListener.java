/*
 * On each fragment back-stack change, re-syncs the booking activity with its current fragment and
 * reapplies the sheet state. It then hands a BookingRunnable with action 2 to the UI thread, which
 * resets the sheet background.
 */
package booking.presentation;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import com.belronex.booking.presentation.BookingActivity;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BookingActivity activity;

    public BackStackListener(final BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        BackStackListener.onBackStackChanged$lambda$0(this.activity);
    }

    private static final void onBackStackChanged$lambda$0(BookingActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.syncWithFragment();
        this$0.applyFragmentSheetState();
        // The background job runs after the sheet state is applied, so it reads the fragment that
        // is now current.
        this$0.runOnUiThread(new BookingRunnable(this$0, 2));
    }
}
