/*
 * A listener for an animator tied to one BaseTransientBottomBar. When the animation starts, it
 * fades the c member of bar.d, and d when visible, from opaque to transparent over 180 ms with no
 * delay. When it ends, it calls bar.e with the code given at construction.
 */
package app.snackbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class HideAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    /**
     * Stored unchanged and used only at animation end, as the argument to bar.e.
     */
    public final int dismissEvent;

    public HideAnimationListener(BaseTransientBottomBar bar, int dismissEvent) {
        this.bar = bar;
        this.dismissEvent = dismissEvent;
    }

    /**
     * bar.d is cast to SnackbarContentLayout, so another type throws ClassCastException. Alpha is
     * reset to 1 first, so the fade starts fully opaque whatever an earlier animation left.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        // Fade the content out while the bar slides out.
        ((SnackbarContentLayout) bar.d).c.setAlpha(1f);
        ((SnackbarContentLayout) bar.d).c.animate().alpha(0f).setDuration(180).setStartDelay(0).start();

        // d is faded only while VISIBLE; otherwise its alpha is left untouched.
        if (((SnackbarContentLayout) bar.d).d.getVisibility() == View.VISIBLE) {
            ((SnackbarContentLayout) bar.d).d.setAlpha(1f);
            ((SnackbarContentLayout) bar.d).d.animate().alpha(0f).setDuration(180).setStartDelay(0).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.e(dismissEvent);
    }
}
