/*
 * Animates three contiguous segments that together cover the whole track of a linear progress
 * indicator. startAnimation builds a 333 ms ObjectAnimator on first use and repeats it without
 * end. Each frame writes animationFraction through ANIMATION_FRACTION, whose setter moves the two
 * inner boundaries, shifts segment colors when flagged and invalidates the drawable. resetColors
 * reads the drawable's alpha, so the drawable must be set before a start or a spec change.
 */
package progressindicator.drawable;

import android.animation.ObjectAnimator;
import android.util.Property;

import animation.AnimationCallback;
import color.ColorUtils;
import delegate.DrawingDelegate;
import interpolator.EasingInterpolator;

import java.util.Arrays;

/**
 * Drives a three-segment indeterminate animation of a linear progress indicator.
 */
public final class CircularIndeterminateDelegate extends DrawingDelegate {
    private static final int ANIMATOR_DURATION = 333;
    /**
     * Distance in interpolator input between the two inner boundaries: the second boundary is
     * interpolated at the first one's input plus this value.
     */
    private static final float SEGMENT_WIDTH_FRACTION = 0.49925038f;
    public final IndicatorSpec spec;
    public ObjectAnimator animator;
    public boolean needsColorUpdate;
    /**
     * Index into spec.indicatorColors of the color that the next shift puts into segment 0. It
     * starts at 1 because resetColors has already filled every segment with color 0.
     */
    public int colorIndex = 1;
    public float animationFraction ;
    public EasingInterpolator interpolator;

    public CircularIndeterminateDelegate(LinearProgressIndicatorSpec spec) {
        super(3);
        this.spec = spec;

        interpolator = new EasingInterpolator();
    }

    @Override
    public void startAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
            animator.setDuration(ANIMATOR_DURATION);
            // A null interpolator makes the animator advance linearly, so all easing comes from
            // EasingInterpolator inside the setter.
            animator.setInterpolator(null);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.addListener(
                    new CircularAnimatorListener(this));
        }

        // Colors are reset on every start, including restarts of an existing animator, so each run
        // begins from the first color.
        resetColors();
        animator.start();
    }

    @Override
    public void invalidateSpecValues() {
        resetColors();
    }

    /**
     * Completion callbacks are not kept, and registering, unregistering and endAnimator do nothing
     * here, so no end notice comes from this delegate.
     */
    @Override
    public void registerAnimatorsCompleteCallback(AnimationCallback
                                                   drawableWithAnimatedVisibilityChange) {}

    @Override
    public void unregisterAnimatorsCompleteCallback() {}

    @Override
    public void endAnimator() {}

    @Override
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void resetColors() {
        // Starts every segment with the first indicator color.
        needsColorUpdate = true;
        colorIndex = 1;
        Arrays.fill(
                (int[]) segmentColors,
                ColorUtils.compositeWithAlpha(spec.indicatorColors[0], ((IndeterminateDrawable) drawable).alpha));
    }

    public static final Property<CircularIndeterminateDelegate, Float>
            ANIMATION_FRACTION =
            new Property<CircularIndeterminateDelegate, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(
                        CircularIndeterminateDelegate circularIndeterminateAnimatorDelegate) {
                    return circularIndeterminateAnimatorDelegate.animationFraction;
                }

                @Override
                public void set(CircularIndeterminateDelegate object, Float value) {
                    object.animationFraction = value;
                    // Turns the fraction back into milliseconds, e.g. 0.5 gives (int) 166.5 = 166
                    // ms of the 333 ms cycle.
                    int animatorCurrentPlayTime = (int) (value * ANIMATOR_DURATION);

                    ((float[]) object.segmentPositions)[0] = 0;
                    // Positions are start/end pairs per segment: segment 0 is [0, p1], segment 1
                    // is [p1, p2] and segment 2 is [p2, 1]. Because the pairs share values, the
                    // segments touch with no gaps.
                    float offset =
                            object.getFractionInRange(animatorCurrentPlayTime, 0, 667);
                    ((float[]) object.segmentPositions)[1] =
                            ((float[]) object.segmentPositions)[2] = object.interpolator.getInterpolation(offset);
                    ((float[]) object.segmentPositions)[3] =
                            ((float[]) object.segmentPositions)[4] =
                                    object.interpolator.getInterpolation((offset + SEGMENT_WIDTH_FRACTION));
                    ((float[]) object.segmentPositions)[5] = 1;

                    // At the color change point of a given segment, the animator for that segment is still playing
                    // so there are actually two colors over the even and odd segments. needsColorUpdate serves as
                    // a check of whether the color has been updated.
                    if (object.needsColorUpdate && ((float[]) object.segmentPositions)[3] < 1f) {
                        ((int[]) object.segmentColors)[2] = ((int[]) object.segmentColors)[1];
                        ((int[]) object.segmentColors)[1] = ((int[]) object.segmentColors)[0];
                        ((int[]) object.segmentColors)[0] = ColorUtils.compositeWithAlpha(
                                object.spec.indicatorColors[object.colorIndex],
                                ((IndeterminateDrawable) object.drawable).alpha);
                        // Clearing the flag allows one shift per flag, done once the second
                        // boundary is below the track end. After a reset, colors A,A,A with
                        // colorIndex 1 become B,A,A and stay so until needsColorUpdate is set
                        // again.
                        object.needsColorUpdate = false;
                    }
                    ((IndeterminateDrawable) object.drawable).invalidateSelf();
                }
            };
}
