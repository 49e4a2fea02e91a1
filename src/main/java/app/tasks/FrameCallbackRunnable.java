/*
 * Wraps a Runnable as a Choreographer frame callback, so each frame delivered to it runs the
 * wrapped task once.
 */
package app.tasks;

import android.view.Choreographer;

public final class FrameCallbackRunnable implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        // The frame time j is ignored; only the wrapped task runs.
        this.runnable.run();
    }
}
