/*
 * Animates two line segments of a linear progress indicator over an 1800 ms cycle that repeats
 * without end. startAnimation builds the animator on first use. On each frame,
 * ANIMATION_FRACTION's setter maps play time through four interpolators into segment start and end
 * positions, applies any pending color change and invalidates the drawable. LinearAnimatorListener
 * advances colorIndex on each repeat and completes the stop that endAnimator requests, reporting
 * it to the callback registered here.
 */
package progressindicator.drawable;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.stripe.android.R;

import animation.AnimationCallback;
import color.ColorUtils;
import delegate.DrawingDelegate;

import java.util.Arrays;

/**
 * Drives the two-line indeterminate animation of a linear progress indicator.
 */
public final class LinearIndeterminateDelegate extends DrawingDelegate {

  /**
   * Length in ms of each interpolator's window, paired by index with lineOffsets. Index i drives
   * segmentPositions[i].
   */
  public static final int[] lineDurations = new int[] {533, 567, 850, 750};
  /**
   * Start in ms of each window within the 1800 ms cycle, e.g. index 2 runs from 333 to 333 + 850 =
   * 1183 ms.
   */
  public static final int[] lineOffsets = new int[] {1267, 1000, 333, 0};

  public final Interpolator[] interpolators;
  public final IndicatorSpec spec;

  public ObjectAnimator animator;
  public boolean needsColorUpdate;
  /**
   * Set by endAnimator while the drawable is visible. The listener clears it after the last cycle
   * ends and the callback has run.
   */
  public boolean animationEnding;
  public int colorIndex = 0;
  public float animationFraction;
  public AnimationCallback animationCallback = null;

  public LinearIndeterminateDelegate(
          Context context, LinearProgressIndicatorSpec spec) {
    super(2);
    this.spec = spec;
    interpolators =
        new Interpolator[] {
          AnimationUtils.loadInterpolator(
              context,
              R.animator.linear_indeterminate_line1_head_interpolator),
          AnimationUtils.loadInterpolator(
              context,
              R.animator.linear_indeterminate_line1_tail_interpolator),
          AnimationUtils.loadInterpolator(
              context,
              R.animator.linear_indeterminate_line2_head_interpolator),
          AnimationUtils.loadInterpolator(
              context,
              R.animator.linear_indeterminate_line2_tail_interpolator)
        };
  }

  @Override
  public void startAnimation() {
    if (animator == null) {
      animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
      // Matches the 1800 that the setter uses to turn fractions back into ms, so the windows above
      // line up with real play time.
      animator.setDuration(1800);
      animator.setInterpolator(null);
      animator.setRepeatCount(ObjectAnimator.INFINITE);
      animator.addListener(new LinearAnimatorListener(this));
    }

    resetColors();
    animator.start();
  }

  @Override
  public void cancelAnimation() {
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  public void invalidateSpecValues() {
    resetColors();
  }

  @Override
  public void registerAnimatorsCompleteCallback(AnimationCallback
                                                        callback) {
    this.animationCallback = callback;
  }

  @Override
  public void unregisterAnimatorsCompleteCallback() {
    animationCallback = null;
  }

  @Override
  public void endAnimator() {
    if (((IndeterminateDrawable) drawable).isVisible()) {
      animationEnding = true;
      // A repeat count of 0 lets the running cycle finish instead of cutting the lines off, and
      // the listener then reports the end.
      animator.setRepeatCount(0);
    } else {
      // When hidden, the animator stops at once. Since animationEnding stays false, the listener
      // sends no end callback.
      if (animator != null) {
        animator.cancel();
      }
    }
  }

  // The head and the tail of each of the two lines follow their own interpolator over their own
  // part of the 1800 ms cycle, given by lineOffsets and lineDurations. The interpolators are
  // defined in xml resources:
  //   - Line1 Head: linear_indeterminate_line1_head_interpolator
  //   - Line1 Tail: linear_indeterminate_line1_tail_interpolator
  //   - Line2 Head: linear_indeterminate_line2_head_interpolator
  //   - Line2 Tail: linear_indeterminate_line2_tail_interpolator
  public static final Property<LinearIndeterminateDelegate, Float>
          ANIMATION_FRACTION =
      new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
        @Override
        public Float get(LinearIndeterminateDelegate object) {
          return object.animationFraction;
        }

        @Override
        public void set(LinearIndeterminateDelegate object, Float value) {
          object.animationFraction = value;
          // Fraction 0.5 gives 900 ms. That falls only in index 2's window (333 to 1183 ms): index
          // 3's ended at 750 ms, and indices 0 and 1 start later.
          int animatorCurrentPlayTime = (int) (value * 1800);
          for (int i = 0; i < 4; i++) {
            float offset = object.getFractionInRange(animatorCurrentPlayTime, lineOffsets[i], lineDurations[i]);

            float linearLeft = object.interpolators[i].getInterpolation(offset);

            ((float[]) object.segmentPositions)[i] = Math.max(0, Math.min(1, linearLeft));
          }
          // Both segments change color together, once per flag, using the colorIndex the listener
          // advanced.
          if (object.needsColorUpdate) {
            Arrays.fill(
                    (int[]) object.segmentColors,
                    ColorUtils.compositeWithAlpha(
                            object.spec.indicatorColors[object.colorIndex],
                            ((IndeterminateDrawable) object.drawable).alpha));
            object.needsColorUpdate = false;
          }

          ((IndeterminateDrawable) object.drawable).invalidateSelf();
        }
      };

  public void resetColors() {
    // Both segments restart on the first color. With index 0, the listener's next repeat moves to
    // color 1.
    colorIndex = 0;
    int color = ColorUtils.compositeWithAlpha(spec.indicatorColors[0], ((IndeterminateDrawable) drawable).alpha);
    ((int[]) segmentColors)[0] = color;
    ((int[]) segmentColors)[1] = color;
  }
}
