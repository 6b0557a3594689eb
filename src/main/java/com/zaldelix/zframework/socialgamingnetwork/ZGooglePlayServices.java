/*
 * Connects a native game engine to Google Play Games achievements, leaderboards and sign-in,
 * through a ZGooglePlayServicesHelper that it creates and starts in its constructor. Sign-in state
 * lives in two volatile flags. Helper callbacks and UI-thread runnables write them, and
 * engine-facing methods read them. Every games-client request is posted to the activity's UI
 * thread, while sign-in and sign-out notices to native code are queued on the GLSurfaceView's
 * render thread. Dotted achievement and leaderboard names are turned into Play Games IDs by
 * looking up a string resource named after the part after the last dot.
 */
package com.zaldelix.zframework.socialgamingnetwork;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.OnAchievementsLoadedListener;
import com.zaldelix.zbuild.ZBuildConfig;
import com.zaldelix.zframework.ZLifecycle;
import com.zaldelix.zframework.ZOnActivityResultListener;
import com.zaldelix.zframework.utils.ZLog;

import java.util.Iterator;

public class ZGooglePlayServices
implements ZSocialGamingNetwork, ZGooglePlayServicesHelper.GameHelperListener, ZLifecycle, ZOnActivityResultListener {

    public static String TAG = "ZGooglePlayServices";

    /**
     * A single request code is shared by the achievements and leaderboards screens, so
     * onActivityResult can spot a sign-out made from either one.
     */
    private final int RC_REQUEST  = 5001;

    private ZGooglePlayServicesHelper mHelper;
    private Activity mainActivity  = null;
    private GLSurfaceView view     = null;
    
    /**
     * Set true only in onSignInSucceeded. It is cleared on failed sign-in, on sign-out from the
     * games UI, and on sign-out through the button. Every show and report method checks it first
     * and does nothing useful while it is false.
     */
    private volatile boolean signedIn = false; 
    /**
     * True from beginUserInitiatedSignIn until a sign-in callback arrives. While it is set,
     * signInButtonPressed ignores presses.
     */
    private volatile boolean working = false; 

    public ZGooglePlayServices(Activity activity, int clientsToUse , GLSurfaceView theView) {

        mainActivity = activity;
        view = theView;
        mHelper = new ZGooglePlayServicesHelper(mainActivity);
        // debug logging is only enabled for non-release builds
        mHelper.enableDebugLog(!ZBuildConfig.target.equals("release"), TAG);

        // Passing this registers the object as the GameHelperListener, so onSignInSucceeded and
        // onSignInFailed come back here.
        mHelper.setup(this, clientsToUse);
        // A connection attempt starts as soon as the object is built. zOnDestroy's onStop call is
        // its counterpart.
        mHelper.onStart(activity);
    }

    public ZGooglePlayServices(Activity activity, GLSurfaceView theView)
    {
        // Defaults to the games client only.
        this(activity, ZGooglePlayServicesHelper.CLIENT_GAMES, theView);
    }


    ///////////////////////////////////////////////////////////////////////////
    // ZSocialGamingNetwork implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override public boolean isPlayerLoggedIn()
    {
        return signedIn;
    }

    @Override public void showAchievementsView()
    {
        // When not signed in, the method only logs, and no screen is opened.
        if (!signedIn)
            ZLog.e(TAG, "showAchievements error, not signed in");
        else
        {
            Runnable r = new Runnable() {
                public void run() {
                    // The screen's result comes back to onActivityResult with RC_REQUEST.
                    mainActivity.startActivityForResult(getGamesClient().getAchievementsIntent(), RC_REQUEST);
                }
            };

            mainActivity.runOnUiThread(r);
        }
    }

    @Override public void showLeaderboardsView()
    {
        if (!signedIn)
            ZLog.e(TAG, "showAchievements error, not signed in");
        else
        {
            Runnable r = new Runnable() {
                public void run() {
                    // Like the achievements screen, this is started from the UI thread and reports
                    // back under RC_REQUEST.
                    mainActivity.startActivityForResult(getGamesClient().getAllLeaderboardsIntent(), RC_REQUEST);
                }
            };

            mainActivity.runOnUiThread(r);
        }
    }

    @Override public void resetAchievements()
    {
        // nothing for now
    }

    /**
     * value is passed to incrementAchievement as a number of steps to add, not as an absolute
     * total. The method returns true once the request is posted, not when the server accepts it.
     * It returns false if the user is not signed in or the resource is missing.
     */
    @Override public boolean reportAchievementValue(String _achievementID, final int value)
    {
        boolean result = false;

        if( signedIn == true )
        {
            // Example: "com.game.first_win" becomes "first_win". A name with no dot gives
            // lastIndexOf -1, so the substring starts at 0 and the whole name is used.
            final String achievementID = _achievementID.substring(_achievementID.lastIndexOf('.') + 1);
            final String realAchievementName = getStringResourceByName( achievementID );
            // An empty string means no string resource has that name.
            if (realAchievementName.length() == 0)
            {
                ZLog.e(TAG, "Wrong achievement ID, " + achievementID);
                return result;
            }
            else
            {
                Runnable r = new Runnable() {
                    public void run() {
                        ZLog.i(TAG, "updateAchievement");
                        getGamesClient().incrementAchievement(realAchievementName, value);
                    }
                };
                mainActivity.runOnUiThread(r);

                result = true;
            }
        }
        return result;
    }

    /**
     * Progress is loaded asynchronously, so the returned true means only that the load request was
     * posted. The comparison and any increment happen later, in the listener.
     */
    @Override public boolean reportAchievementPercent(String _achievementID, final double percent)
    {
        boolean result = false;

        if( signedIn == true )
        {
            final String achievementID = _achievementID.substring(_achievementID.lastIndexOf('.') + 1);
            final String realAchievementName = getStringResourceByName( achievementID );
            if (realAchievementName.length() == 0)
            {
                ZLog.e(TAG, "Wrong achievement ID, " + achievementID);
                return result;
            }
            else
            {
                Runnable r = new Runnable() {
                    public void run() {
                        OnAchievementsLoadedListener listener = new OnAchievementsLoadedListener() {
                            @Override
                            public void onAchievementsLoaded(int statusCode, AchievementBuffer buffer) {
                                if( statusCode == GamesClient.STATUS_OK )
                                {
                                    Iterator<Achievement> i = buffer.iterator();
                                    while(i.hasNext())
                                    {
                                        Achievement ach = i.next();
                                        String name = ach.getAchievementId();
                                        // Only the first entry with a matching ID that is not yet
                                        // unlocked is handled. An already unlocked achievement
                                        // gets no action.
                                        if (name.equals(realAchievementName) && ach.getState() != Achievement.STATE_UNLOCKED)
                                        {
                                            if( ach.getType() == Achievement.TYPE_STANDARD )
                                            {
                                                // A standard achievement has no steps, so only a
                                                // percent above 99.9 unlocks it. For example, 100.0
                                                // unlocks it, while 99.5 only logs an error.
                                                if (percent > 99.9)
                                                {
                                                    getGamesClient().unlockAchievement(realAchievementName);
                                                    ZLog.i(TAG, "unlocking achievement " + realAchievementName);
                                                }
                                                else
                                                    ZLog.e(TAG, "standard achievement " + realAchievementName + " can not be unlocked by " + Double.toString(percent) + " percent");
                                            }
                                            else
                                            {
                                                double currentSteps = ach.getCurrentSteps();
                                                double totalSteps = ach.getTotalSteps();
                                                // Example: 3 of 10 steps gives 30 percent. A target
                                                // of 55 then needs 25*10/100 = 2.5 steps, which
                                                // rounds to 3, so 3 steps are incremented.
                                                double ourPercent = 100.0 * currentSteps / totalSteps;

                                                // Progress is only ever raised. A target at or below
                                                // the current percent sends nothing.
                                                if (ourPercent < percent)
                                                {
                                                    double numSteps = (percent - ourPercent) * ach.getTotalSteps() / 100.0;
                                                    numSteps = Math.round(numSteps);


                                                    // Small gaps can round to zero. For example, a
                                                    // target of 31 with 10 steps gives 0.1, which rounds
                                                    // to 0, so no call is made.
                                                    if( numSteps > 0 )
                                                    {
                                                        ZLog.i(TAG, "updating achievement " + realAchievementName + " (" + Double.toString(currentSteps) + " steps) by " + Double.toString(numSteps) + "steps");
                                                        getGamesClient().incrementAchievement(realAchievementName, (int)numSteps);
                                                    }
                                                }
                                            }

                                            break;
                                        }
                                    }
                                }

                                // The buffer is closed whatever the status code is, including when
                                // nothing matched.
                                buffer.close();
                            }
                        };
                        getGamesClient().loadAchievements(listener, false);
                    }
                };
                mainActivity.runOnUiThread(r);

                result = true;
            }
        }
        return result;
    }

    /**
     * This does nothing when the user is not signed in. The error log shows the full category, not
     * the stripped name.
     */
    public void reportScoreForCategory(final int score, final String category)
    {
        if( signedIn == true )
        {
            final String lbName = category.substring(category.lastIndexOf('.') + 1);
            final String leaderboardID = getStringResourceByName(lbName);

            if (leaderboardID.length() == 0) {
                ZLog.e(TAG, "Wrong leaderboard ID, " + category);
            } else {
                Runnable r = new Runnable() {
                    public void run() {
                        getGamesClient().submitScore(leaderboardID, score);
                    }
                };
                mainActivity.runOnUiThread(r);
            }
        }

        return;
    }

    /**
     * Returns -1 instead of a count.
     */
    @Override public int getLockedAchievementsCount()
    {
        // not now
        return -1;
    }

    @Override public boolean isPercentTypeAvailable()
    {
        return false;
    }

    @Override public boolean isIncremental()
    {
        // True because reportAchievementValue sends step increments.
        return true;
    }

    @Override public boolean isSyncModeAvailable()
    {
        return false;
    }

    @Override public boolean isNotificationHided()
    {
        return false;
    }

    /**
     * In this class it is only called inside UI-thread runnables or inside the achievements-loaded
     * callback.
     */
    protected GamesClient getGamesClient()
    {
        return mHelper.getGamesClient();
    }

    ///////////////////////////////////////////////////////////////////////////
    // ZGooglePlayServicesHelper.GameHelperListener implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override public void onSignInFailed() {
        ZLog.w(TAG, "onSignInFailed");
        // Clearing working lets the sign-in button start another attempt.
        signedIn = false;
        working = false;
    }

    @Override public void onSignInSucceeded() {
        ZLog.w(TAG, "onSignInSucceeded");
        working = false;

        // Native code is told only when the state changes from signed out to signed in, so
        // repeated success callbacks do not notify it twice.
        if (!signedIn)
        {
            signedIn = true;

            // queueEvent runs the native call on the GL render thread.
            view.queueEvent(new Runnable() {
                @Override
                public void run() {
                    ZLog.i(TAG, "before nativeScorerSignedIn");
                    nativeScorerSignedIn();
                }
            });
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ZOnActivityResultListener implementation
    ///////////////////////////////////////////////////////////////////////////

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // 10001: the user signed out from the games UI
        if (requestCode == RC_REQUEST && resultCode == 10001) {
            // This result is handled here and not passed to the helper. Connections are dropped,
            // the flag is cleared and native code is told about the sign-out.
            mHelper.killConnections();
            signedIn = false;

            view.queueEvent(new Runnable() {
                @Override
                public void run() {
                    nativeScorerSignedOut();
                }
            });
        }
        else
            mHelper.onActivityResult(requestCode, resultCode, data);

        // Always returns false, whether or not the result was handled.
        return false;
    }


    ///////////////////////////////////////////////////////////////////////////
    // ZLifecycle implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override public void zOnDestroy() {

        // Pairs with the helper's onStart call in the constructor. Resume and pause do nothing.
        mHelper.onStop();
    }

    @Override public void zOnResume() { }
    @Override public void zOnPause()  { }

    ///////////////////////////////////////////////////////////////////////////
    // private stuff
    ///////////////////////////////////////////////////////////////////////////

    private String getStringResourceByName(String aString)
    {
        String packageName = mainActivity.getPackageName();
        // getIdentifier returns 0 when no resource has that name.
        int resId = mainActivity.getResources().getIdentifier(aString, "string", packageName);

        if( resId != 0 ) // if resource was found
        {
            // A resource whose value is empty looks the same to callers as a missing one, because
            // both give an empty string.
            return mainActivity.getString(resId);
        }
        else // not found
            return "";
    }

    @Override
    public boolean isSignInButtonNeeded() {
        return true;
    }

    @Override
    public void signInButtonPressed() {
        // A press is handled in one of three ways: ignored while a sign-in is under way, a
        // sign-out when signed in, and otherwise a sign-in.
        if (working)
            ZLog.w(TAG, "signInButtonPressed, working");
        else if (signedIn)
        {
            Runnable r = new Runnable() {
                public void run() {
                    ZLog.w(TAG, "signInButtonPressed, before signOut");
                    try
                    {
                        // An exception from signOut is only logged. The flag is still cleared and
                        // native code is still notified.
                        signOut();
                    }
                    catch(Exception e)
                    {
                        ZLog.e( TAG, "signInButtonPressed()", e );
                    }

                    signedIn = false;

                    view.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            ZLog.i(TAG, "before nativeScorerSignedOut");
                            nativeScorerSignedOut();
                        }
                    });
                }
            };

            mainActivity.runOnUiThread(r);
        }
        else
        {
            Runnable r = new Runnable() {
                public void run() {
                    beginUserInitiatedSignIn();
                }
            };
            mainActivity.runOnUiThread(r);
        }
    }

    protected void beginUserInitiatedSignIn() {
        ZLog.w(TAG, "signInButtonPressed, before signIn");
        // Set before the helper call, so presses that arrive before the sign-in callback are
        // ignored.
        working = true;
        mHelper.beginUserInitiatedSignIn();
    }

    protected void signOut() {
        mHelper.signOut();
    }

    public ZGooglePlayServicesHelper getServicesHelper()
    {
        return mHelper;
    }

    @Override public String getProviderName()
    {
        return "GooglePlayServices";
    }

    /**
     * These are implemented in native code and are only called from runnables queued on the GL
     * thread.
     */
    public native void nativeScorerSignedIn();
    public native void nativeScorerSignedOut();

}
