package booking.presentation;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.belronex.booking.presentation.BookingActivity;

import app.domain.address.DomainCoordinates;
import ui.map.MapSettings;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final BookingActivity activity;
    public final MapSettings mapState;

    public MapReadyCallback(final BookingActivity activity, final MapSettings mapState) {
        this.activity = activity;
        this.mapState = mapState;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        MapReadyCallback.onMapReady$lambda$0(this.activity, this.mapState, googleMap);
    }

    /**
     * The map is stored before anything else so later calls can use it, and the user's camera
     * gestures are listened to. The camera moves only if
     * settings carry a centre, at the default zoom.
     */
    private static final void onMapReady$lambda$0(BookingActivity this$0, MapSettings state, GoogleMap it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setMap(it);
        // The address at the map's centre is looked up after the user moves the map.
        this$0.listenToCameraGestures(it);
        this$0.updateBottomMargin();
        if (state != null) {
            DomainCoordinates initialPosition = state.getCenter();
            if (initialPosition != null) {
                this$0.moveCamera(initialPosition, true, null);
            }
        }
        BookingViewModel viewModel = this$0.getViewModel();
        // Local mode (the map is loaded) is set before the load, so that load reads the booking
        // instead of opening the map again.
        viewModel.setLocalMode(true);
        viewModel.load();
    }
}
