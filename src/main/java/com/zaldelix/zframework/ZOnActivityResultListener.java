package com.zaldelix.zframework;

import android.content.Intent;

public interface ZOnActivityResultListener {
    /**
     * Returns true when the result was handled.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
