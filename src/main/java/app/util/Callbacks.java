/*
 * Holds a nested event callback that takes no arguments and returns nothing.
 */
package app.util;

public interface Callbacks {
    interface Callback {
        void onEvent();
    }
}
