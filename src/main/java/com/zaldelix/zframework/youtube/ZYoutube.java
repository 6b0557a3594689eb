package com.zaldelix.zframework.youtube;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ZYoutube {
    /**
     * An intent that opens the video in the YouTube app.
     */
    public static Intent createIntent(Activity activity, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
    }
}
