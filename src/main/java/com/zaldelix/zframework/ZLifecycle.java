/*
 * Pause, resume and destroy callbacks that ZActivity forwards to its registered listeners.
 */
package com.zaldelix.zframework;

public interface ZLifecycle {
    void zOnPause();
    void zOnResume();
    void zOnDestroy();
}
