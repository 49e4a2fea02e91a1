/*
 * Base class for bindings of the pending ride tracking layout. It keeps the image and title views
 * that the subclass constructor finds and passes up. It routes the layout's viewModel variable to
 * setViewModel, which each subclass implements. Any other variable id returns false, so the data
 * binding caller knows the variable was not handled.
 */
package app.booking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pendingride.PendingElnoViaViewModel;

/**
 * Base binding of layout/fragment_pending_ride_tracking: its image and title, handed in by the
 * subclass constructor.
 */
public abstract class ViewBindingBase extends ViewDataBinding {

    public final ImageView fragmentPendingRideTrackingImg;

    public final TextView fragmentPendingRideTrackingTitle;

    public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView fragmentPendingRideTrackingImg, TextView fragmentPendingRideTrackingTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentPendingRideTrackingImg = fragmentPendingRideTrackingImg;
        this.fragmentPendingRideTrackingTitle = fragmentPendingRideTrackingTitle;
    }

    public abstract void setViewModel(PendingElnoViaViewModel viewModel);

    /** The layout's one variable, viewModel, goes to setViewModel. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.sixfiveninetaxis.passengerapp.booking.BR.viewModel == variableId) {
            // A value of another type in this slot fails the cast with a ClassCastException.
            setViewModel((PendingElnoViaViewModel) variable);
            return true;
        }
        return false;
    }
}
