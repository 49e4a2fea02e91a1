/*
 * Handles marker taps and camera moves on the booking map. A tap on the pickup or destination
 * marker, recognised by its tag, launches a coroutine on the IO dispatcher in the view model's
 * scope. It also posts a one-shot marker-selected event for that address field. A camera move
 * recomputes the marker scale from the zoom, and markers are redrawn only when that scale changes.
 */
package booking.presentation;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.core.presentation.AddressFieldType;

import java.util.Objects;

import app.event.Event;
import markers.MarkerState;

public final class BookingMapListener implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveListener {
    public final BookingActivity activity;

    public BookingMapListener(final BookingActivity activity, final int variant) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object tag = marker.getTag();
        // Tags are compared with areEqual, so a marker with a null or any other tag falls through
        // both branches and nothing happens.
        if (Intrinsics.areEqual(tag, "PICKUP_MARKER_TAG")) {
            BookingViewModel viewModel = this.activity.getViewModel();
            Objects.requireNonNull(viewModel);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PickupMarkerClickedCoroutine(viewModel, null));
            viewModel.mapTapEvent.postValue(new Event<>(new OnMarkerSelectedEvent(AddressFieldType.PICKUP)));
        } else if (Intrinsics.areEqual(tag, "DESTINATION_MARKER_TAG")) {
            BookingViewModel viewModel = this.activity.getViewModel();
            Objects.requireNonNull(viewModel);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new OnDestinationMarkerClickedCoroutine(viewModel, null));
            viewModel.mapTapEvent.postValue(new Event<>(new OnMarkerSelectedEvent(AddressFieldType.DESTINATION)));
        }
        // True is returned for every tap, including unknown tags. This consumes the click, so the
        // map's default behaviour of centring on the marker and opening its info window never
        // runs.
        return true;
    }

    @Override
    public void onCameraMove() {
        GoogleMap map = this.activity.map;
        // zoom stays null when there is no map or no camera position, and zoomScale then receives
        // null.
        Float zoom = null;
        if (map != null) {
            CameraPosition cameraPosition = map.getCameraPosition();
            if (cameraPosition != null) {
                zoom = cameraPosition.zoom;
            }
        }
        float scale = this.activity.zoomScale(zoom);
        // Comparing against the cached scale skips the marker redraw on camera moves that leave
        // the scale unchanged.
        if (this.activity.markerScale != scale) {
            this.activity.markerScale = scale;
            // driverFlow is called as a function to get the current MarkerState, which is then
            // redrawn at the new scale.
            this.activity.updateMarkers((MarkerState) ((kotlin.jvm.functions.Function0) this.activity.getViewModel().driverFlow).invoke());
        }
    }
}
