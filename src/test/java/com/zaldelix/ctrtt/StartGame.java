package com.zaldelix.ctrtt;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: brings the game up and prints the log as it goes. Robolectric has no GL
 * surface, so one frame's callbacks are queued on the GL thread as a surface would give them.
 */
public class StartGame extends GameRun {
    static {
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() throws InterruptedException {
        view.queueEvent(new Runnable() {
            @Override
            public void run() {
                view.renderer.onSurfaceCreated(null, null);
                view.renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
                view.renderer.onDrawFrame(null);
            }
        });
        awaitEngineLog("nativeOnDrawFrame()");
    }
}
