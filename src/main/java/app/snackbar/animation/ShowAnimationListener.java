/*
 * A listener for an animator tied to one BaseTransientBottomBar. When the animation starts, it
 * fades the c member of bar.d, and d when visible, from transparent to opaque over 180 ms after a
 * 70 ms delay. When it ends, it calls bar.f.
 */
package app.snackbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class ShowAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public ShowAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    /**
     * Alpha is set to 0 first, so nothing shows during the 70 ms delay. The views are fully opaque
     * 250 ms after start (70 + 180). A bar.d that is not a SnackbarContentLayout throws
     * ClassCastException.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        // Fade the content in while the bar slides in.
        ((SnackbarContentLayout) bar.d).c.setAlpha(0f);
        ((SnackbarContentLayout) bar.d).c.animate().alpha(1f).setDuration(180).setStartDelay(70).start();

        // d is faded in only while VISIBLE; a hidden d keeps its current alpha.
        if (((SnackbarContentLayout) bar.d).d.getVisibility() == View.VISIBLE) {
            ((SnackbarContentLayout) bar.d).d.setAlpha(0f);
            ((SnackbarContentLayout) bar.d).d.animate().alpha(1f).setDuration(180).setStartDelay(70).start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.f();
    }
}
