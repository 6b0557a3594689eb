/*
 * Robolectric tests of the launched game. Each test starts from the activity that GameRun created
 * and resumed, then checks the layout, the objects published in jniManager, the store catalogue,
 * the font sets, the renderer wiring and the lifecycle forwarding. Effects inside the engine are
 * checked through the lines it logs under the tag engine. These are awaited because they come from
 * the GL thread.
 */
package com.zaldelix.ctrtt;

import android.graphics.Paint;
import android.view.ViewGroup;

import com.zaldelix.zframework.ZActivities;
import com.zaldelix.zframework.ZLifecycle;
import com.zaldelix.zframework.billing.ZBillingManager;
import com.zaldelix.zframework.font.ZFontConfigs;
import com.zaldelix.zframework.socialgamingnetwork.ZGooglePlayServices;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CTRTTActivityTest extends GameRun {

    @Test
    public void startBuildsLayoutAndPublishesEngineObjects() {
        assertTrue(view instanceof CTRTTView);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The view's parent is mainLayout, which setContentView placed as the content frame's
        // first child.
        assertSame(view.getParent(), content.getChildAt(0));
        assertTrue(engineObject("activities") instanceof ZActivities);
        // Present only when ZBuildConfig.online is true, so this test assumes an online build.
        assertTrue(engineObject("googlePlayServices") instanceof ZGooglePlayServices);
    }

    @Test
    public void registersTheStoreCatalogue() {
        ZBillingManager.HardcodeProductDescription sp1 = view.billingManager.products.get("com.zaldelix.timetravel.sp1");
        assertEquals("com.zaldelix.timetravel.sp1m", sp1.storeId);
        assertEquals("$ 1.99", sp1.price);
        assertEquals(20, sp1.amount);
        ZBillingManager.HardcodeProductDescription hat = view.billingManager.products.get("com.zaldelix.timetravel.xmashat");
        assertEquals("com.zaldelix.timetravel.xmashat", hat.storeId);
        assertEquals(0, hat.amount);
        // This is the exact catalogue size, so adding or removing a product means changing this
        // number.
        assertEquals(12 + 16, view.billingManager.products.size());
        // The full-version key is deliberately not in the catalogue.
        assertFalse(view.billingManager.products.containsKey("com.zaldelix.timetravel.full_version"));
    }

    @Test
    public void replacesTheBigAndSmallFontSets() {
        ZFontConfigs.ZFontConfig[] big = ZFontConfigs.configs.get(ZFontConfigs.FONT.BIG).configs;
        ZFontConfigs.ZFontConfig[] small = ZFontConfigs.configs.get(ZFontConfigs.FONT.SMALL).configs;
        assertEquals(3, big.length);
        assertEquals(3, small.length);
        // Only the third BIG config is checked at size 40; the other sizes are not pinned.
        assertEquals(40f, big[2].letterPaint.getTextSize(), 0f);
        assertEquals(Paint.Style.STROKE, big[0].strokePaint.getStyle());
        assertEquals(6f, big[0].strokePaint.getStrokeWidth(), 0f);
        // The outline colour is the shared gray constant.
        assertEquals(ZFontConfigs.gray, big[0].strokePaint.getColor());
        // the background paint is made before the size is set
        assertEquals(0f, big[0].backgroundPaint.getTextSize(), 0f);
        assertEquals(4f, small[1].o_bottom, 0f);
        for (ZFontConfigs.ZFontConfig config : small) {
            // The SMALL configs never create a stroke paint, so their text has no outline.
            assertNull(config.strokePaint);
            assertEquals(30f, config.letterPaint.getTextSize(), 0f);
        }
    }

    @Test
    public void rendererHandsTheGlCallbacksToTheEngine() throws InterruptedException {
        assertTrue(view.renderer instanceof CTRTTRenderer);
        assertSame(view.renderer, engineObject("renderer"));
        // The renderer shares the view's map, which is the one the engine receives at
        // onSurfaceCreated.
        assertSame(view.jniManager, view.renderer.jniManager);
        // Reads GLSurfaceView's private mRenderer to confirm the view was given this renderer
        // through setRenderer.
        assertSame(view.renderer, ReflectionHelpers.getField(view, "mRenderer"));
        // Called on the test thread with a null GL, since only the native forwarding matters.
        view.renderer.onSurfaceChanged(null, 640, 960);
        view.renderer.onDrawFrame(null);
        awaitEngineLog("nativeOnSurfaceChanged(640, 960)");
        awaitEngineLog("nativeOnDrawFrame()");
    }

    @Test
    public void exitFinishesTheActivity() {
        this.<ZActivities>engineObject("activities").exit();
        // Calling exit through the engine's object must finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheListeners() {
        final List<String> calls = new ArrayList<String>();
        activity.lifecycleListeners.add(new ZLifecycle() {
            public void zOnPause() { calls.add("pause"); }
            public void zOnResume() { calls.add("resume"); }
            public void zOnDestroy() { calls.add("destroy"); }
        });
        // Stop has no ZLifecycle callback, so it adds nothing to the expected list.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("pause", "resume", "pause", "destroy"), calls);
    }
}
