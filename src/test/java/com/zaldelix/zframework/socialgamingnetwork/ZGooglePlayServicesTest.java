/*
 * Tests ZGooglePlayServices through the GamesClient that its helper built: sign-in by the account
 * screen, the games screens, achievements, leaderboards and disconnect on destroy. Results of
 * started screens are fed back with receiveResult, which reaches the activity's onActivityResult
 * and so its result listeners. Achievement state is read back through the client's
 * loadAchievements. Every test except the first signs in before checking anything that needs a
 * connection.
 */
package com.zaldelix.zframework.socialgamingnetwork;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;
import com.zaldelix.ctrtt.GameRun;
import com.zaldelix.timetravel.paid.google.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZGooglePlayServicesTest extends GameRun {
    /**
     * Uses the same tag, so log checks match what the class writes.
     */
    private static final String TAG = ZGooglePlayServices.TAG;

    private ZGooglePlayServices services;
    private GamesClient client;

    @Before
    public void findServices() {
        services = engineObject("googlePlayServices");
        // The same client instance the helper created in setup, so its state reflects every call
        // made through services.
        client = services.getServicesHelper().getGamesClient();
    }

    /** Presses the sign-in button and answers the account screen with RESULT_OK. */
    private void signIn() {
        services.signInButtonPressed();
        // Pressing while signed out starts the failure's resolution for a result, with the sign-in
        // action.
        ShadowActivity.IntentForResult accountScreen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConnectionResult.ACTION_SIGN_IN, accountScreen.intent.getAction());
        // RESULT_OK under the resolution request code makes the helper connect again.
        shadowOf(activity).receiveResult(accountScreen.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void signInButtonSignsInAndOut() throws InterruptedException {
        // the silent sign-in at start fails without a screen
        assertFalse(services.isPlayerLoggedIn());
        // The silent start only reports its failure, so no screen was started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        signIn();
        assertTrue(services.isPlayerLoggedIn());
        assertTrue(client.isConnected());
        awaitEngineLog("nativeScorerSignedIn()");

        // Pressing while signed in signs out and disconnects.
        services.signInButtonPressed();
        assertFalse(services.isPlayerLoggedIn());
        assertFalse(client.isConnected());
        awaitEngineLog("nativeScorerSignedOut()");

        // a cancelled account screen leaves the player signed out
        services.signInButtonPressed();
        // A cancelled result is reported as a failed sign-in.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(services.isPlayerLoggedIn());
    }

    @Test
    public void gamesScreensNeedSignInAndCanSignOut() throws InterruptedException {
        services.showAchievementsView();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Without sign-in nothing is started, only logged.
        assertTrue(logged(TAG, "showAchievements error, not signed in"));

        signIn();
        services.showLeaderboardsView();
        // Once signed in, the leaderboards screen is started for a result.
        assertEquals(GamesClient.ACTION_VIEW_LEADERBOARDS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        services.showAchievementsView();
        Intent achievements = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GamesClient.ACTION_VIEW_ACHIEVEMENTS, achievements.getAction());

        // 10001: signed out from the games screen
        shadowOf(activity).receiveResult(achievements, 10001, null);
        // The 10001 result signs the player out as well as disconnecting.
        assertFalse(services.isPlayerLoggedIn());
        assertFalse(client.isConnected());
        awaitEngineLog("nativeScorerSignedOut()");
    }

    @Test
    public void achievementValueIncrementsTheNamedAchievement() {
        // Reports fail before sign-in.
        assertFalse(services.reportAchievementValue("com.zaldelix.timetravel.acLasso50", 5));
        signIn();
        String id = activity.getString(R.string.acLasso50);
        // Incremental, with 50 steps in total.
        client.defineAchievement(id, Achievement.TYPE_INCREMENTAL, 50);
        assertTrue(services.reportAchievementValue("com.zaldelix.timetravel.acLasso50", 5));
        // The prefixed key and the short name reach the same achievement: 5 + 5 = 10 steps.
        assertTrue(services.reportAchievementValue("acLasso50", 5));
        assertEquals(10, achievement(id).getCurrentSteps());

        assertFalse(services.reportAchievementValue("com.zaldelix.timetravel.acNoSuch", 5));
        // The log names the key without its prefix.
        assertTrue(logged(TAG, "Wrong achievement ID, acNoSuch"));
    }

    /**
     * found[0] is read right after loadAchievements, so it is set only if the listener runs before
     * that call returns; otherwise this gives null.
     */
    private Achievement achievement(final String id) {
        final Achievement[] found = new Achievement[1];
        client.loadAchievements(new OnAchievementsLoadedListener() {
            @Override
            public void onAchievementsLoaded(int statusCode, AchievementBuffer buffer) {
                for (Achievement achievement : buffer) {
                    if (achievement.getAchievementId().equals(id)) found[0] = achievement;
                }
            }
        }, false);
        return found[0];
    }

    @Test
    public void achievementPercentUnlocksOrSendsTheMissingSteps() {
        signIn();
        String asia = activity.getString(R.string.acAsiaCompleted);
        String bubbles = activity.getString(R.string.acBubblesPopped50);
        client.defineAchievement(asia, Achievement.TYPE_STANDARD, 0);
        client.defineAchievement(bubbles, Achievement.TYPE_INCREMENTAL, 10);
        client.incrementAchievement(bubbles, 3);

        services.reportAchievementPercent("acAsiaCompleted", 99.9);
        // 99.9 percent does not unlock a standard achievement.
        assertEquals(Achievement.STATE_REVEALED, achievement(asia).getState());
        services.reportAchievementPercent("acAsiaCompleted", 100);
        assertEquals(Achievement.STATE_UNLOCKED, achievement(asia).getState());
        assertTrue(logged(TAG, "unlocking achievement " + asia));

        // 3 of 10 steps is 30%; 55% is 2.5 steps more, rounded to 3
        services.reportAchievementPercent("acBubblesPopped50", 55);
        // The 3 steps added to the stored 3 give 6.
        assertEquals(6, achievement(bubbles).getCurrentSteps());
        // a lower percent than the stored one sends nothing
        services.reportAchievementPercent("acBubblesPopped50", 40);
        // 40 percent is below the stored 60 percent, so the steps stay at 6.
        assertEquals(6, achievement(bubbles).getCurrentSteps());

        int before = ShadowLog.getLogsForTag(TAG).size();
        services.reportAchievementPercent("acAsiaCompleted", 100);
        // An already unlocked achievement writes no new log line.
        assertEquals(before, ShadowLog.getLogsForTag(TAG).size());
    }

    @Test
    public void scoreGoesToTheLeaderboardOfTheCategory() {
        signIn();
        services.reportScoreForCategory(1234, "com.zaldelix.timetravel.future_lb");
        String future = activity.getString(R.string.future_lb);
        // The full category key maps to the leaderboard id stored in resources.
        assertEquals(Arrays.asList(1234L), client.scores.get(future));

        services.reportScoreForCategory(1, "com.zaldelix.timetravel.moon_lb");
        // An unknown category is logged with its full key, and no score is sent.
        assertTrue(logged(TAG, "Wrong leaderboard ID, com.zaldelix.timetravel.moon_lb"));
    }

    @Test
    public void destroyDisconnects() {
        signIn();
        // Pause and destroy both reach ZGooglePlayServices as a lifecycle listener; the test
        // checks only that the client ends up disconnected.
        controller.pause().stop().destroy();
        assertFalse(client.isConnected());
    }
}
