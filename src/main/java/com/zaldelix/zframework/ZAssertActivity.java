/*
 * Shows the collected assertion text in a scrolling text view, reading it once when the screen is
 * created.
 */
package com.zaldelix.zframework;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows every assertion text so far, scrolling.
 */
public class ZAssertActivity extends Activity {

    /**
     * Static, so it is shared by the whole process. It is read only in onCreate, so later changes
     * do not reach a screen that is already open.
     */
    public static String assertionText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(assertionText);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
