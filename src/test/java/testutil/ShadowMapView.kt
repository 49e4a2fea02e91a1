package testutil

import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import maprenderer.InMemoryMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup

/**
 * MapView hands its map from Google Play services, which no machine here has: this shadow hands the
 * app's OnMapReadyCallback the view's in-memory map (stubs/maprenderer) instead. A test uses it with
 * `@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])`.
 */
@Implements(MapView::class)
class ShadowMapView : ShadowViewGroup() {

    @RealObject
    private lateinit var view: MapView

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        callback.onMapReady(InMemoryMap.forView(view))
    }
}
