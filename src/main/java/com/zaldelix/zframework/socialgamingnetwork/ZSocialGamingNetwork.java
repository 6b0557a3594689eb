package com.zaldelix.zframework.socialgamingnetwork;

// Social Gaming Network basic API,
// as platform-agnostic as we can get.
public interface ZSocialGamingNetwork {

    boolean isPlayerLoggedIn();
    int     getLockedAchievementsCount();
    boolean isNotificationHided();          // if player has disabled notifications from this SGN server; actually not implemented in GPGS.

    ///////////////////////////////////////////////////////////////////////////
    // these we will probably call from the UI thread -- need them to show & report values
    ///////////////////////////////////////////////////////////////////////////
    void   showAchievementsView();
    void   showLeaderboardsView();
    void   resetAchievements();
    /**
     * In the Google Play implementation, value is added to the current progress.
     */
    boolean reportAchievementValue( String achievementID, int value );
    /**
     * The percent is on a 0 to 100 scale.
     */
    boolean reportAchievementPercent( String achievementID, double _percentCompleted );
    void   reportScoreForCategory( int score, String category );

    ///////////////////////////////////////////////////////////////////////////
    // a few properties of current SGN solution
    ///////////////////////////////////////////////////////////////////////////
    boolean isPercentTypeAvailable();
    /**
     * When true, reported values add to the stored progress instead of replacing it.
     */
    boolean isIncremental();
    boolean isSyncModeAvailable();  // can reportScoreForCategory() be called synchronously?

    String getProviderName();

    boolean isSignInButtonNeeded();
    void signInButtonPressed();
}
