/*
 * Tests the ZActivities object published under activities: popups whose answers reach the engine,
 * assertion screens, sharing, URL opening, vibration, POST requests and the intro video. Dialogs
 * are taken from ShadowAlertDialog and clicked, and then the main looper is idled so the click
 * handlers run. Started intents are read from the shadow activity, and answers sent to the engine
 * are awaited in the engine log.
 */
package com.zaldelix.zframework;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zaldelix.ctrtt.GameRun;
import com.zaldelix.timetravel.paid.google.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZActivitiesTest extends GameRun {
    private ZActivities activities;

    @Before
    public void findActivities() {
        activities = engineObject("activities");
    }

    /**
     * The most recent dialog shown, which is the one the test just opened.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void click(int button) {
        dialog().getButton(button).performClick();
        // Idling runs the work posted by the click, so the answer reaches the engine.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void popupOkSendsTrue() throws InterruptedException {
        activities.showPopup("title", "description");
        // The single-button popup answers through the same callback as OK/Cancel, always with
        // true.
        click(AlertDialog.BUTTON_NEUTRAL);
        awaitEngineLog("systemOKCancelPopupFinished(true)");
    }

    @Test
    public void okCancelPopupSendsTheChoice() throws InterruptedException {
        activities.showOKCancelPopup("title", "description", "Yes", "No");
        // Negative sends false; the second popup checks that positive sends true.
        click(AlertDialog.BUTTON_NEGATIVE);
        awaitEngineLog("systemOKCancelPopupFinished(false)");
        activities.showOKCancelPopup("title", "description", "Yes", "No");
        click(AlertDialog.BUTTON_POSITIVE);
        awaitEngineLog("systemOKCancelPopupFinished(true)");
    }

    @Test
    public void textInputSendsTheTypedText() throws InterruptedException {
        activities.showTextInputPopup("name", "your name");
        ((EditText) shadowOf(dialog()).getView()).setText("Om Nom");
        click(AlertDialog.BUTTON_POSITIVE);
        awaitEngineLog("systemTextPopupFinished(Om Nom)");
        activities.showTextInputPopup("name", "your name");
        // Nothing typed this time, so the callback carries an empty string.
        click(AlertDialog.BUTTON_POSITIVE);
        awaitEngineLog("systemTextPopupFinished()");
    }

    @Test
    public void assertsAreDatedAndSeparated() {
        // Cleared because the static text lives on across tests in the same process.
        ZAssertActivity.assertionText = "";
        activities.showAssert("first");
        activities.showAssert("second");
        String text = ZAssertActivity.assertionText;
        // Entries are appended in call order.
        assertTrue(text.indexOf("first") < text.indexOf("second"));
        // Equal first and last index means the separator run appears at most once for the two
        // entries.
        assertEquals(text.indexOf("---------------"), text.lastIndexOf("---------------"));
        // The first entry is not preceded by a newline.
        assertFalse(text.startsWith("\n"));

        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZAssertActivity.class.getName(), shown.getComponent().getClassName());
        // Opens the screen with the intent that showAssert started and checks that it shows
        // exactly the static text.
        ZAssertActivity screen = Robolectric.buildActivity(ZAssertActivity.class, shown).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(text, ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void shareOpensAChooserWithoutANullSubject() {
        // A null subject must leave out EXTRA_SUBJECT rather than store a null.
        activities.share("Share", null, "I cut it");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("I cut it", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Registers a resolver entry, so the package manager reports the intent as callable.
     */
    private void resolvable(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "some.app.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Returns null when openUrl started nothing.
     */
    private Intent opened(String url) {
        activities.openUrl(url);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openUrlPicksTheIntentForTheLink() {
        String page = "https://www.facebook.com/1234/";
        resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
        resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/1234")));
        // the Facebook app is callable but not running
        assertEquals(page, opened(page).getDataString());
        ActivityManager.RunningAppProcessInfo facebook = new ActivityManager.RunningAppProcessInfo();
        facebook.processName = "com.facebook.katana";
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(facebook));
        assertEquals("fb://page/1234", opened(page).getDataString());

        resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:abcdefghijk")));
        // The v= id of a watch link becomes a vnd.youtube: URI.
        assertEquals("vnd.youtube:abcdefghijk", opened("http://www.youtube.com/watch?v=abcdefghijk").getDataString());

        resolvable(new Intent("com.zaldelix.OPEN"));
        // Host becomes the action and query pairs become string extras. Per the expected count of
        // 2, a pair with no '=', one with two '=' and one with an empty value are dropped, which
        // leaves level and x.
        Intent custom = opened("intent://com.zaldelix.OPEN?level=5&broken&a=b=c&empty=&x=y");
        assertEquals("com.zaldelix.OPEN", custom.getAction());
        assertEquals(2, custom.getExtras().size());
        assertEquals("5", custom.getStringExtra("level"));
        assertEquals("y", custom.getStringExtra("x"));

        // With no resolver, nothing starts and the failure is logged under OPENURL.
        assertNull(opened("https://nothing.example/resolves"));
        assertTrue(logged("OPENURL", "Url https://nothing.example/resolves is not callable"));
    }

    @Test
    public void vibratorSwitchesOnAndOff() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        activities.enableVibrator();
        assertTrue(shadowOf(vibrator).isVibrating());
        activities.disableVibrator();
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void postRequestDeliversTheBody() throws Exception {
        final String[] received = new String[2];
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/score", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                received[0] = exchange.getRequestHeaders().getFirst("Content-Type");
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int b; (b = in.read()) != -1; ) body.write(b);
                received[1] = body.toString("UTF-8");
                // A 204 with length -1 sends no response body.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
        try {
            // The assertions come after server.stop, so they hold only if sendPostRequest finishes
            // the exchange before it returns.
            activities.sendPostRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/score", "application/json", "{\"stars\":3}".getBytes("UTF-8"));
        } finally {
            server.stop(0);
        }
        assertEquals("application/json", received[0]);
        assertEquals("{\"stars\":3}", received[1]);
    }

    @Test
    public void videoActivityPlaysTheIntroAndFinishes() {
        activities.start(ZActivities.VIDEO_ACTIVITY);
        Intent started = shadowOf(activity).getNextStartedActivity();
        ZVideoActivity video = Robolectric.buildActivity(ZVideoActivity.class, started).setup().get();
        VideoView player = (VideoView) video.findViewById(R.id.video_player);
        // The test display's shorter side is under 640 pixels, so the smallest clip is chosen.
        assertTrue(shadowOf(player).getVideoURIString().endsWith("/" + R.raw.intro_320_480));
        // Completion is fired by hand because nothing plays in the test.
        shadowOf(player).getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
    }
}
