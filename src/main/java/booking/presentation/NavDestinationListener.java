/*
 * Runs on every navigation destination change. It resets the soft input mode, cancels the view
 * model's refresh, location and polling jobs, and stops location tracking. It then posts whether
 * the destination is the graph's start, along with a back-navigation chip.
 */
package booking.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.belronex.booking.presentation.BookingActivity;
import com.sixfiveninetaxis.passengerapp.R;

import app.ui.ContextUtilsKt;
import ui.model.ChipModel;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final BookingActivity activity;

    public NavDestinationListener(final BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavDestinationListener.onDestinationChanged$lambda$0(this.activity, controller, destination, arguments);
    }

    private static final void onDestinationChanged$lambda$0(BookingActivity this$0, NavController controller, NavDestination destination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        this$0.resetSoftInputMode();
        NavGraph graph = controller.getGraph();
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        // True for every destination other than the graph's start destination, whichever direction
        // the navigation went.
        boolean isBackNavigation = graph.getStartDestinationId() != destination.getId();
        BookingViewModel viewModel = this$0.getViewModel();
        boolean atStart = !isBackNavigation;
        // Cancelling the jobs first stops work started for the previous destination from posting
        // results after the change.
        kotlinx.coroutines.Job refreshJob = viewModel.refreshJob;
        if (refreshJob != null) {
            refreshJob.cancel(null);
        }
        kotlinx.coroutines.Job locationJob = viewModel.locationJob;
        if (locationJob != null) {
            locationJob.cancel(null);
        }
        kotlinx.coroutines.Job pollingJob = viewModel.pollingJob;
        if (pollingJob != null) {
            pollingJob.cancel(null);
        }
        // Only pollingJob is reset to null; the refresh and location job references stay set after
        // being cancelled.
        viewModel.pollingJob = null;
        viewModel.locationTracker.cancelUpdates();
        viewModel.locationTracker.stop();
        viewModel.atStartDestination.postValue(atStart);
        // The chip uses the left-arrow icon, the accessibility back label and the view model's
        // backAction. It is passed !atStart, which is true only away from the start destination.
        viewModel.navigationButton.postValue(new ChipModel(R.drawable.ic_arrow_left,
                ContextUtilsKt.getString(viewModel, R.string.back_button_label_accessibility), viewModel.backAction, null, !atStart, 8));
    }
}
