package com.google.android.gms.games.achievement;

/**
 * Stand-in for Play Games' achievements callback.
 */
public interface OnAchievementsLoadedListener {
    void onAchievementsLoaded(int statusCode, AchievementBuffer buffer);
}
