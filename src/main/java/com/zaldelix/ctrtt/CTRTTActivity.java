/*
 * Launcher activity: ZActivity does all the setup, and createView only supplies a CTRTTView built
 * inside mainLayout.
 */
package com.zaldelix.ctrtt;

import android.widget.RelativeLayout;

import com.zaldelix.zframework.ZActivity;
import com.zaldelix.zframework.ZView;

/**
 * The launcher activity.
 */
public class CTRTTActivity extends ZActivity {
    @Override
    protected ZView createView(RelativeLayout mainLayout) {
        return new CTRTTView(this, mainLayout);
    }
}
