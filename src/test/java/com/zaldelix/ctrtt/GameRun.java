package com.zaldelix.ctrtt;

import com.zaldelix.zframework.ZView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.fail;

/**
 * Starts the game as the launcher does (create, start, resume) for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
    protected ActivityController<CTRTTActivity> controller;
    protected CTRTTActivity activity;
    protected ZView view;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(CTRTTActivity.class).setup();
        activity = controller.get();
        view = activity.view;
    }

    /** The object that the engine finds in jniManager under this name. */
    @SuppressWarnings("unchecked")
    protected <T> T engineObject(String name) {
        return (T) view.jniManager.get(name);
    }

    /** Waits for the engine stand-in to log this line, as the GL thread runs its queue. */
    protected void awaitEngineLog(String line) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (logged("engine", line)) return;
            Thread.sleep(50);
        }
        fail("the engine never logged " + line + "; it logged " + ShadowLog.getLogsForTag("engine"));
    }

    protected static boolean logged(String tag, String line) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(line)) return true;
        }
        return false;
    }
}
