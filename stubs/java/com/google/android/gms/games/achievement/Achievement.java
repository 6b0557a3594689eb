/*
 * State and steps are public writable fields here, unlike the real Achievement's read-only
 * getters.
 */
package com.google.android.gms.games.achievement;

/**
 * Stand-in for a Play Games achievement, held in memory by the GamesClient stand-in.
 */
public class Achievement {
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_INCREMENTAL = 1;
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;

    private final String id;
    private final int type;
    private final int totalSteps;
    public int currentSteps = 0;
    public int state = STATE_REVEALED;

    public Achievement(String id, int type, int totalSteps) {
        this.id = id;
        this.type = type;
        this.totalSteps = totalSteps;
    }

    public String getAchievementId() { return id; }
    public int getType() { return type; }
    public int getState() { return state; }
    public int getCurrentSteps() { return currentSteps; }
    public int getTotalSteps() { return totalSteps; }
}
