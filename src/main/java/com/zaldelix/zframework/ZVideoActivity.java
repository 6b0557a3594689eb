/*
 * Picks an intro clip by the screen's shorter side, plays it from the app's raw resources, and
 * finishes the activity when playback completes.
 */
package com.zaldelix.zframework;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.VideoView;

import com.zaldelix.timetravel.paid.google.R;

/**
 * Plays the intro clip that fits the screen and finishes when it completes.
 */
public class ZVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Uses the shorter side so that portrait and landscape give the same clip.
        int side = Math.min(metrics.widthPixels, metrics.heightPixels);
        // Works by the shorter side: 480x800 gives 480, so the 320_480 clip; 720x1280 gives 720,
        // so 640_960; a side of 1200 or more gives 1200_1600.
        int clip = side < 640 ? R.raw.intro_320_480 : side < 1200 ? R.raw.intro_640_960 : R.raw.intro_1200_1600;

        VideoView video = (VideoView) findViewById(R.id.video_player);
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        // The android.resource URI names the raw clip by its numeric resource id inside this
        // package.
        video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + clip));
        video.start();
    }
}
