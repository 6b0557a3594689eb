package com.zaldelix.zframework;

import android.opengl.GLSurfaceView;
import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;

import com.zaldelix.zframework.billing.ZBillingManager;

/**
 * Root GL view. The fields are set up before a subclass constructor body runs; the subclass
 * creates the renderer.
 */
public class ZView extends GLSurfaceView {

    public ZBillingManager billingManager = new ZBillingManager();
    public ZRenderer renderer = null;
    public ZJNIManager jniManager = new ZJNIManager();

    public ZView(FragmentActivity activity, RelativeLayout mainLayout) {
        super(activity);
        mainLayout.addView(this);
    }
}
