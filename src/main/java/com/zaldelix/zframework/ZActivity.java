/*
 * Sets the game up in onCreate in a fixed order: it loads the native library, has the subclass
 * build its view into a fresh layout, shows that layout, and then fills the view's jniManager.
 * Online builds also create a ZGooglePlayServices and register it as a lifecycle listener and as a
 * result listener. Later Android callbacks fan out to the two listener lists, which are filled in
 * onCreate and are public so other code can add to them.
 */
package com.zaldelix.zframework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;

import com.zaldelix.zbuild.ZBuildConfig;
import com.zaldelix.zframework.socialgamingnetwork.ZGooglePlayServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the engine, builds the layout around the game's view and publishes the Java objects
 * that the engine calls in the view's jniManager. Lifecycle calls and activity results are passed
 * on to the registered listeners.
 */
public abstract class ZActivity extends FragmentActivity {

    /**
     * Null until onCreate stores what createView returns; the lifecycle methods use it without a
     * null check.
     */
    public ZView view = null;

    /**
     * Called in registration order on each pause, resume and destroy.
     */
    public final List<ZLifecycle> lifecycleListeners = new ArrayList<ZLifecycle>();
    /**
     * Asked in order; the first listener that returns true ends the dispatch, so later listeners
     * never see that result.
     */
    public final List<ZOnActivityResultListener> activityResultListeners = new ArrayList<ZOnActivityResultListener>();

    /**
     * The game's root view, added to mainLayout.
     */
    protected abstract ZView createView(RelativeLayout mainLayout);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before any view or renderer exists, so the native methods are linked before the
        // GL thread calls them.
        System.loadLibrary(ZBuildConfig.library);

        RelativeLayout mainLayout = new RelativeLayout(this);
        // ZView's constructor adds the view to mainLayout, so the layout already holds it when it
        // becomes the content view.
        view = createView(mainLayout);
        setContentView(mainLayout);

        // Put after createView because jniManager belongs to the view. The engine gets this map
        // when the surface is created.
        view.jniManager.put("activities", new ZActivities(this));
        if (ZBuildConfig.online) {
            ZGooglePlayServices googlePlayServices = new ZGooglePlayServices(this, view);
            lifecycleListeners.add(googlePlayServices);
            activityResultListeners.add(googlePlayServices);
            view.jniManager.put("googlePlayServices", googlePlayServices);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The GL view pauses its rendering thread before the listeners are told.
        view.onPause();
        for (ZLifecycle listener : lifecycleListeners) {
            listener.zOnPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.onResume();
        for (ZLifecycle listener : lifecycleListeners) {
            listener.zOnResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners are told before super.onDestroy runs. The view gets no destroy call here.
        for (ZLifecycle listener : lifecycleListeners) {
            listener.zOnDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ZOnActivityResultListener listener : activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }
    }
}
