/*
 * Moves a marker along the great circle from the start to the destination as a ValueAnimator runs,
 * and can also turn it. Each update works out the position from scratch from the animated
 * fraction, not from where the marker is now. When a target rotation is given, the marker turns
 * from startRotation toward it by the shorter way round.
 */
package booking.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final class MarkerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LatLng destination;
    public final Marker marker;
    public final PositionInterpolator positionInterpolator;
    /**
     * When rotation is null, the marker's rotation is left unchanged for the whole animation.
     */
    public final Float rotation;
    public final LatLng startingPosition;
    public final float startRotation;

    public MarkerAnimationListener(final Marker marker, final PositionInterpolator positionInterpolator, final LatLng startingPosition, final LatLng destination, final Float rotation, final float startRotation) {
        this.marker = marker;
        this.positionInterpolator = positionInterpolator;
        this.startingPosition = startingPosition;
        this.destination = destination;
        this.rotation = rotation;
        this.startRotation = startRotation;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        MarkerAnimationListener.onAnimationUpdate$lambda$1(this.marker, this.positionInterpolator, this.startingPosition, this.destination, this.rotation, this.startRotation, animation);
    }

    private static final void onAnimationUpdate$lambda$1(Marker $marker, PositionInterpolator $positionInterpolator, LatLng $startingPosition, LatLng $destination, Float $rotation, float $startRotation, ValueAnimator it) {
        Intrinsics.checkNotNullParameter($marker, "$marker");
        Intrinsics.checkNotNullParameter($positionInterpolator, "$positionInterpolator");
        Intrinsics.checkNotNullParameter($destination, "$destination");
        // The fraction after the animator's interpolator: 0 at the start and 1 at the end.
        float fraction = it.getAnimatedFraction();
        Intrinsics.checkNotNullExpressionValue($startingPosition, "startingPosition");
        // Spherical interpolation along the great circle from the starting position to the destination.
        double fromLat = Math.toRadians($startingPosition.latitude);
        double fromLng = Math.toRadians($startingPosition.longitude);
        double toLat = Math.toRadians($destination.latitude);
        double toLng = Math.toRadians($destination.longitude);
        double cosFromLat = Math.cos(fromLat);
        double cosToLat = Math.cos(toLat);
        // The haversine formula gives the central angle between the two points, in radians.
        double angle = 2.0 * Math.asin(Math.sqrt(Math.pow(Math.sin((fromLat - toLat) / 2.0), 2.0)
                + Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin((fromLng - toLng) / 2.0), 2.0)));
        double sinAngle = Math.sin(angle);
        LatLng position = $startingPosition;
        // When sinAngle is below 1e-6, the weights would divide by almost zero. This happens when
        // the points nearly coincide or are nearly opposite, and the marker then stays at the
        // start.
        if (!(sinAngle < 1e-06)) {
            // Spherical interpolation weights: at fraction 0, fromWeight is 1 and toWeight is 0,
            // and at fraction 1 the reverse.
            double fromWeight = Math.sin((1 - fraction) * angle) / sinAngle;
            double toWeight = Math.sin(fraction * angle) / sinAngle;
            double fromScaled = cosFromLat * fromWeight;
            double toScaled = cosToLat * toWeight;
            // x and y are the blended point's Cartesian coordinates in the equatorial plane.
            // Latitude is the angle between the blended z value and that plane's length, and
            // longitude is atan2(y, x).
            double x = Math.cos(fromLng) * fromScaled + Math.cos(toLng) * toScaled;
            double y = fromScaled * Math.sin(fromLng) + toScaled * Math.sin(toLng);
            double lat = Math.atan2(fromWeight * Math.sin(fromLat) + toWeight * Math.sin(toLat),
                    Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);
            position = new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }
        $marker.setPosition(position);
        if ($rotation != null) {
            float rotStart = $startRotation;
            float targetRotation = $rotation.floatValue();
            // Adding 360 before the modulo keeps the delta non-negative when the target is below
            // the start, for angles in 0 to 360. For example, start 350 and target 10 give (10 -
            // 350 + 360) % 360 = 20.
            float deltaRotation = ((targetRotation - rotStart) + ((float) 360)) % ((float) 360);
            // Turn the shorter way round.
            float direction = deltaRotation > 180.0f ? -1 : 1;
            // A positive direction steps by delta; a negative one steps by delta - 360. For
            // example, start 10 and target 350 give delta 340, so the step is -20 and fraction 1
            // gives (10 - 20 + 360) % 360 = 350. For start 350 and target 10 at fraction 0.5, the
            // result is (350 + 10 + 360) % 360 = 0.
            $marker.setRotation((rotStart + (fraction * ((direction > 0.0f ? 1 : (direction == 0.0f ? 0 : -1)) > 0 ? deltaRotation : deltaRotation - ((float) 360))) + ((float) 360)) % ((float) 360));
        }
    }
}
