/*
 * One Observer class serves several LiveData streams, and type picks how each value is handled.
 * Types 0 to 5 expect Event wrappers and do nothing when getContentIfNotHandled returns null. Type
 * 0 requests the map asynchronously, 1 applies a full MapState, and 2 redraws markers. Type 3
 * reapplies the sheet state, 4 collapses the sheet, and 5 restarts location tracking. Any other
 * type posts a raw Boolean to the menu view model. showMapState configures the map's UI, may fit
 * the camera to known points with padding for the system bar, top bar and sheet, and then draws or
 * clears markers and routes.
 */
package booking.presentation;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belronex.booking.presentation.BookingActivity;
import com.belronex.core.domain.model.address.DomainAddress;
import com.sixfiveninetaxis.passengerapp.R;

import app.di3.BaseBannerFragment;
import app.booking.databinding.ActivityBookingBinding;
import app.domain.address.DomainCoordinates;
import app.event.Event;
import app.util.NullSafety;
import maps.CameraMoveStartedHandler;
import mapsetup.MapSetup;
import mapstate.AddressMarker;
import mapstate.DriverMarker;
import mapstate.MapSettings;
import mapstate.MapState;
import markers.MarkerState;

import java.util.ArrayList;

public final class BookingObserver implements Observer {
    /**
     * Fixed per instance. It must match the stream being observed, because onChanged casts obj to
     * the type its branch expects and a mismatch throws ClassCastException.
     */
    public final int type;
    public final BookingActivity activity;

    public BookingObserver(final BookingActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object obj) {
        switch (this.type) {
            case 0: {
                // Taking the content out of the Event means the settings are acted on once, not
                // again when the observer is re-attached and the same Event is redelivered.
                MapSetup setup = (MapSetup) ((Event) obj).getContentIfNotHandled();
                if (setup != null) {
                    MapSettings settings = setup.settings;
                    ActivityBookingBinding binding = this.activity.binding;
                    // binding is a Kotlin lateinit property. Reading it before the activity sets
                    // it throws UninitializedPropertyAccessException, and the throw null is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Map work is deferred to MapReadyCallback, which runs once the map view has a
                    // GoogleMap, carrying these settings with it.
                    binding.mapview.getMapAsync(new MapReadyCallback(this.activity, settings));
                }
                return;
            }
            case 1: {
                MapState state = (MapState) ((Event) obj).getContentIfNotHandled();
                if (state != null) {
                    showMapState(state);
                }
                return;
            }
            case 2: {
                MarkerState markerState = (MarkerState) ((Event) obj).getContentIfNotHandled();
                if (markerState != null) {
                    this.activity.updateMarkers(markerState);
                }
                return;
            }
            case 3: {
                // Only the presence of content matters here; its value is ignored.
                if (((Event) obj).getContentIfNotHandled() != null) {
                    this.activity.applyFragmentSheetState();
                }
                return;
            }
            case 4: {
                if (((Event) obj).getContentIfNotHandled() != null) {
                    BottomSheetBehavior behaviour = this.activity.bottomSheetBehaviour;
                    if (behaviour == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                        throw null;
                    }
                    behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            }
            case 5: {
                TrackingRequest request = (TrackingRequest) ((Event) obj).getContentIfNotHandled();
                // Tracking restarts only when the request is enabled and the selected address has
                // coordinates. stop comes before startAt, so the tracker begins again from the new
                // point.
                if (request != null && request.enabled) {
                    BookingViewModel viewModel = this.activity.getViewModel();
                    DomainAddress address = viewModel.bookingState.selectedAddress;
                    if (address != null) {
                        DomainCoordinates coordinates = address.getCoordinates();
                        if (coordinates != null) {
                            viewModel.locationTracker.stop();
                            viewModel.locationTracker.startAt(coordinates);
                        }
                    }
                }
                return;
            }
            default: {
                // obj is cast straight to Boolean, not unwrapped from an Event, so every type
                // outside 0 to 5 must observe a Boolean stream.
                this.activity.getMenuViewModel().menuEnabled.postValue((Boolean) obj);
                return;
            }
        }
    }

    /**
     * Each map step checks activity.map for null. Without a map, those steps are skipped, but the
     * bottom margin and the marker updates still run.
     */
    private void showMapState(MapState state) {
        BookingActivity activity = this.activity;
        GoogleMap map = activity.map;
        if (map != null) {
            // The toolbar, zoom buttons, my-location button and compass are hidden. The start of a
            // camera move is passed to CameraMoveStartedHandler along with callbacks to both the
            // view model and the activity.
            ViewModelCameraCallback viewModelCallback = new ViewModelCameraCallback(activity.getViewModel());
            ActivityCameraCallback activityCallback = new ActivityCameraCallback(activity);
            map.getUiSettings().setMapToolbarEnabled(false);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.getUiSettings().setCompassEnabled(false);
            map.setOnCameraMoveStartedListener(new CameraMoveStartedHandler(viewModelCallback, map, activityCallback));
        }
        if (activity.map != null) {
            activity.map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.maps_style));
        }
        MapSettings settings = state.settings;
        if (activity.map != null) {
            UiSettings uiSettings = activity.map.getUiSettings();
            if (uiSettings != null) {
                // Gestures are switched on or off together, following the state's settings.
                uiSettings.setAllGesturesEnabled(settings.gesturesEnabled);
            }
        }
        // When markers are not clickable, the activity's disabledMarkerClickListener replaces
        // markerClickListener, rather than leaving the old listener in place.
        if (settings.markersClickable) {
            if (activity.map != null) {
                activity.map.setOnMarkerClickListener(activity.markerClickListener);
            }
        } else {
            if (activity.map != null) {
                activity.map.setOnMarkerClickListener(activity.disabledMarkerClickListener);
            }
        }
        if (activity.map != null) {
            activity.map.setMyLocationEnabled(state.settings.myLocationEnabled);
        }
        if (activity.map != null) {
            activity.map.setIndoorEnabled(state.settings.indoorEnabled);
        }
        if (state.settings.fitToMarkers) {
            // Padding around the fitted bounds is 40% of the screen width, truncated. For example,
            // 1080 px wide gives 432 px on each side.
            int boundsPadding = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.4);
            // Points are gathered as user, pickup, destination and driver, skipping any that are
            // null. With no points at all, no padding or camera change is made.
            ArrayList<DomainCoordinates> points = new ArrayList<>();
            if (state.userPosition != null) {
                points.add(state.userPosition);
            }
            AddressMarker pickup = state.pickup;
            if (pickup != null && pickup.coordinates != null) {
                points.add(pickup.coordinates);
            }
            AddressMarker destination = state.destination;
            if (destination != null && destination.coordinates != null) {
                points.add(destination.coordinates);
            }
            DriverMarker driver = state.driver;
            if (driver != null && driver.coordinates != null) {
                points.add(driver.coordinates);
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (DomainCoordinates point : points) {
                builder.include(new LatLng(point.latitude, point.longitude));
            }
            if (!points.isEmpty()) {
                GoogleMap paddedMap = activity.map;
                if (paddedMap != null) {
                    int top = activity.getWindow().getDecorView().getRootWindowInsets().getSystemWindowInsetTop();
                    BaseBannerFragment fragment = activity.findNavFragment();
                    int topExtra;
                    // With a visible top bar, the top padding also covers the bar's measured
                    // height plus a small gap, and it adds the sheet offset when there is one.
                    // Otherwise only the small gap is added to the inset.
                    if (fragment != null && fragment.isTopBarVisible()) {
                        ActivityBookingBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        top = top + binding.topBar.getMeasuredHeight()
                                + (int) activity.getResources().getDimension(R.dimen.padding_xsmall);
                        topExtra = activity.hasSheetOffset() ? activity.getSheetOffset() : 0;
                    } else {
                        topExtra = (int) activity.getResources().getDimension(R.dimen.padding_xsmall);
                    }
                    // For example, an inset of 60, a bar of 150, padding_xsmall of 8 and no sheet
                    // offset give 60 + 150 + 8 + 0 = 218 px.
                    int topPadding = top + topExtra;
                    int bottomPadding;
                    // Bottom padding adds the sheet offset, when there is one, to
                    // the sheet's peek height.
                    if (activity.hasSheetOffset()) {
                        int offset = activity.getSheetOffset();
                        BottomSheetBehavior behaviour = activity.bottomSheetBehaviour;
                        if (behaviour == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                            throw null;
                        }
                        // For example, an offset of 100 and a peek height of 300 give 400 px of
                        // bottom padding.
                        bottomPadding = offset + behaviour.getPeekHeight();
                    } else {
                        BottomSheetBehavior behaviour = activity.bottomSheetBehaviour;
                        if (behaviour == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
                            throw null;
                        }
                        bottomPadding = behaviour.getPeekHeight();
                    }
                    // Padding is set before the camera moves, so the fit uses only the area left
                    // clear between the top bar and the sheet.
                    paddedMap.setPadding(0, topPadding, 0, bottomPadding);
                }
                // Two or more points animate to their bounds. A single point gives bounds with no
                // extent, so the camera centres on it at the settings' zoom instead. points.get(0)
                // is safe because the list was checked to be non-empty.
                if (points.size() > 1) {
                    if (activity.map != null) {
                        activity.map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), boundsPadding));
                    }
                } else {
                    BookingActivity.moveCamera$default(activity, points.get(0), state.settings.zoom, null, 4);
                }
            }
        }
        // The bottom margin is updated whether or not the camera fit ran.
        activity.updateBottomMargin();
        BaseBannerFragment fragment = activity.findNavFragment();
        // Markers and routes are drawn only when the current nav fragment says it shows map
        // markers. Otherwise every marker and route is removed and the map is cleared.
        if (fragment != null && fragment.showsMapMarkers()) {
            activity.updatePickupMarker(state.pickup);
            activity.updateDestinationMarker(state.destination);
            DriverMarker driver = state.driver;
            activity.updateDriverMarker(driver == null ? null : driver.coordinates, driver == null ? null : driver.bearing);
            Iterable segments = state.routeSegments;
            // Routes are cleared before redrawing, so segments from an earlier state do not
            // remain.
            activity.clearRoutes();
            for (kotlin.Pair segment : (Iterable<kotlin.Pair>) segments) {
                AddressMarker from = (AddressMarker) segment.getFirst();
                DomainCoordinates start = from == null ? null : from.coordinates;
                AddressMarker to = (AddressMarker) segment.getSecond();
                // A null result from safeLet clears all routes drawn so far, including earlier
                // segments from this loop.
                if ((Boolean) NullSafety.safeLet(start, to == null ? null : to.coordinates,
                        new RouteSegmentDrawer(activity)) == null) {
                    activity.clearRoutes();
                }
            }
        } else {
            activity.updatePickupMarker(null);
            activity.updateDestinationMarker(null);
            activity.updateDriverMarker(null, null);
            activity.clearRoutes();
            if (activity.map != null) {
                // GoogleMap.clear removes every marker, polyline and other overlay from the map.
                activity.map.clear();
            }
        }
    }
}
