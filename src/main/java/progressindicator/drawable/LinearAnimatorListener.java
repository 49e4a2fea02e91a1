/*
 * Advances the linear delegate's color cycle on each repeat. It also finishes the graceful stop
 * that LinearIndeterminateDelegate.endAnimator begins: it restores endless repeats and notifies
 * the registered callback.
 */
package progressindicator.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public class LinearAnimatorListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateDelegate delegate;

    public LinearAnimatorListener(LinearIndeterminateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        // Wraps around the color list, e.g. with three colors index 2 becomes 0. The setter
        // applies the new color on its next frame.
        delegate.colorIndex = (delegate.colorIndex + 1) % delegate.spec.indicatorColors.length;
        delegate.needsColorUpdate = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (delegate.animationEnding) {
            // Restoring INFINITE before the callback lets a later startAnimation loop again after
            // endAnimator set the count to 0.
            delegate.animator.setRepeatCount(ObjectAnimator.INFINITE);
            delegate.animationCallback.onAnimationEnd((IndeterminateDrawable) delegate.drawable);
            delegate.animationEnding = false;
        }
    }
}
