/*
 * Consumes every marker tap without acting on it, by returning true, so the map's default marker
 * handling never runs. A single instance is shared through INSTANCE.
 */
package booking.presentation;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class NoOpMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public static final NoOpMarkerClickListener INSTANCE = new NoOpMarkerClickListener();

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return true;
    }
}
