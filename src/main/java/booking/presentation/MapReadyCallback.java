package booking.presentation;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.belronex.booking.presentation.BookingActivity;

import app.domain.address.DomainCoordinates;
import mapstate.MapSettings;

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
     * The map is stored before anything else so later calls can use it. The camera moves only if
     * settings carry an initial position.
     */
    private static final void onMapReady$lambda$0(BookingActivity this$0, MapSettings state, GoogleMap it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.map = it;
        this$0.updateBottomMargin();
        if (state != null) {
            DomainCoordinates initialPosition = state.initialPosition;
            if (initialPosition != null) {
                BookingActivity.moveCamera$default(this$0, initialPosition, state.zoom, null, 4);
            }
        }
        BookingViewModel viewModel = this$0.getViewModel();
        // mapsAreLoaded is set before loadBooking so that the booking load sees a usable map.
        viewModel.mapsAreLoaded = true;
        viewModel.loadBooking();
    }
}
