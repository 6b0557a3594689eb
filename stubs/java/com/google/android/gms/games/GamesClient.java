/*
 * Holds sign-in, achievements and scores in memory, and unlike Play Games services every call here
 * completes and calls back before returning.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play Games services client, which needs Google's sign-in service and game
 * server. Everything is in memory: whether the player is signed in (not at first), the
 * achievements that whoever runs it defines, and the scores submitted to each leaderboard.
 * The games screens are plain intents.
 */
public final class GamesClient {
    public static final int STATUS_OK = 0;
    public static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
    public static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";

    private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
    private final GooglePlayServicesClient.OnConnectionFailedListener failedListener;
    private boolean signedIn = false;
    private boolean connected = false;
    private final Map<String, Achievement> achievements = new LinkedHashMap<String, Achievement>();
    public final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();

    private GamesClient(GooglePlayServicesClient.ConnectionCallbacks callbacks,
                        GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public static final class Builder {
        private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
        private final GooglePlayServicesClient.OnConnectionFailedListener failedListener;

        /**
         * The context is ignored, unlike the real builder.
         */
        public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
                       GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
            this.callbacks = callbacks;
            this.failedListener = failedListener;
        }

        public GamesClient create() {
            return new GamesClient(callbacks, failedListener);
        }
    }

    /**
     * Connected when signed in; otherwise fails with the account screen as its resolution.
     */
    public void connect() {
        // Reports its result synchronously; without sign-in, starting the failure's resolution
        // only sets signedIn, so connect must be called again.
        if (signedIn) {
            connected = true;
            callbacks.onConnected(null);
        } else {
            failedListener.onConnectionFailed(new ConnectionResult(new Runnable() {
                @Override
                public void run() {
                    signedIn = true;
                }
            }));
        }
    }

    public void disconnect() { connected = false; }
    public boolean isConnected() { return connected; }
    public void signOut() { signedIn = false; }

    public Intent getAchievementsIntent() { return new Intent(ACTION_VIEW_ACHIEVEMENTS); }
    public Intent getAllLeaderboardsIntent() { return new Intent(ACTION_VIEW_LEADERBOARDS); }

    /**
     * Defines an achievement on this stand-in, as the game's console would.
     */
    public void defineAchievement(String id, int type, int totalSteps) {
        achievements.put(id, new Achievement(id, type, totalSteps));
    }

    public void unlockAchievement(String id) {
        achievements.get(id).state = Achievement.STATE_UNLOCKED;
    }

    public void incrementAchievement(String id, int numSteps) {
        Achievement achievement = achievements.get(id);
        achievement.currentSteps = Math.min(achievement.getTotalSteps(), achievement.currentSteps + numSteps);
        if (achievement.currentSteps == achievement.getTotalSteps()) {
            achievement.state = Achievement.STATE_UNLOCKED;
        }
    }

    /**
     * forceReload is ignored and the status is always STATUS_OK, though the real load can fail.
     */
    public void loadAchievements(OnAchievementsLoadedListener listener, boolean forceReload) {
        listener.onAchievementsLoaded(STATUS_OK, new AchievementBuffer(achievements.values()));
    }

    public void submitScore(String leaderboardId, long score) {
        if (!scores.containsKey(leaderboardId)) {
            scores.put(leaderboardId, new ArrayList<Long>());
        }
        scores.get(leaderboardId).add(score);
    }
}
