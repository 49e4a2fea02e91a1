/*
 * Binds a layout made of a root FrameLayout, an image and a title text, handing the image and
 * title views to the superclass. executeBindings sets no view property and only clears the dirty
 * flags. invalidateAll marks the binding pending and schedules that pass. onFieldChange and
 * setViewModel change nothing.
 */
package app.booking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pendingride.PendingElnoViaViewModel;

public class PendingElnoViaBinding extends ViewBindingBase {

    /**
     * Maps the image and title ids to the slots that the private constructor passes to the
     * superclass.
     */
    public static final SparseIntArray viewIdIndexMap;
    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(
                com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pending_ride_tracking_img,
                1);
        viewIdIndexMap.put(
                com.sixfiveninetaxis.passengerapp.booking.R.id.fragment_pending_ride_tracking_title,
                2);
    }

    /**
     * It starts at -1, and invalidateAll replaces that with bit 1 during construction, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public PendingElnoViaBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndexMap));
    }

    // Index 0 is the root FrameLayout; the other indices follow viewIdIndexMap.
    private PendingElnoViaBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable field slots are reserved, which matches onFieldChange accepting no
        // change.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        // The root's tag only served to locate it, so it is cleared, and then the binding is
        // stored on the view under the dataBinding id.
        frameLayout.setTag(null);
        view.setTag(com.sixfiveninetaxis.passengerapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public void setViewModel(PendingElnoViaViewModel viewModel) {}
}
