/*
 * Fades a marker in during a ValueAnimator. Each frame sets the marker's alpha to the animated
 * fraction, so it goes from fully transparent at 0 to fully opaque at 1.
 */
package booking.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.Marker;

public final class MarkerFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final Marker marker;

    public MarkerFadeListener(final Marker marker) {
        this.marker = marker;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        MarkerFadeListener.onAnimationUpdate$lambda$0(this.marker, animation);
    }

    private static final void onAnimationUpdate$lambda$0(Marker $marker, ValueAnimator it) {
        Intrinsics.checkNotNullParameter($marker, "$marker");
        // The interpolated fraction is used directly as the alpha.
        $marker.setAlpha(it.getAnimatedFraction());
    }
}
