/*
 * Wraps a GamesClient that setup builds and drives its connection: onStart connects, while onStop
 * and signOut disconnect. Connection callbacks come back to this object. A failure is kept in
 * mConnectionResult so that a later user sign-in can resolve it without connecting again.
 * mUserInitiatedSignIn decides whether a failure is resolved or only reported, and it is cleared
 * on success and on reported failure. The host must pass RC_RESOLVE results to onActivityResult
 * for a resolution to finish.
 */
package com.zaldelix.zframework.socialgamingnetwork;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;
import com.zaldelix.zframework.utils.ZLog;

/**
 * Connects the games client and reports sign-in to its listener. The sign-in at start is silent:
 * a failure is only reported. A user-started sign-in starts the failure's resolution for a result
 * and, on RESULT_OK, connects again.
 */
public class ZGooglePlayServicesHelper
implements GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener {

    public interface GameHelperListener {
        void onSignInFailed();
        void onSignInSucceeded();
    }

    /**
     * A bit flag tested in setup; it is the only client bit this class knows.
     */
    public static final int CLIENT_GAMES = 1;

    /** Request code of the sign-in resolution. */
    static final int RC_RESOLVE = 9001;

    /**
     * Replaced in onStart, so resolutions start from the most recent activity.
     */
    private Activity mActivity;
    private GameHelperListener mListener = null;
    private GamesClient mGamesClient = null;
    /**
     * Holds the last connection failure until onConnected clears it.
     */
    private ConnectionResult mConnectionResult = null;
    private boolean mUserInitiatedSignIn = false;
    private boolean mDebugLog = false;
    private String mDebugTag = "ZGooglePlayServicesHelper";

    public ZGooglePlayServicesHelper(Activity activity) {
        mActivity = activity;
    }

    public void enableDebugLog(boolean enabled, String tag) {
        mDebugLog = enabled;
        mDebugTag = tag;
    }

    private void debugLog(String message) {
        if (mDebugLog)
            ZLog.i(mDebugTag, message);
    }

    /**
     * Must run before onStart, beginUserInitiatedSignIn, signOut or killConnections, which all
     * dereference mGamesClient. The client is built only when the CLIENT_GAMES bit is set.
     */
    public void setup(GameHelperListener listener, int clientsToUse) {
        mListener = listener;
        if ((clientsToUse & CLIENT_GAMES) != 0)
            mGamesClient = new GamesClient.Builder(mActivity, this, this).create();
    }

    public void onStart(Activity activity) {
        mActivity = activity;
        debugLog("onStart, connecting");
        // The outcome arrives later through onConnected or onConnectionFailed.
        mGamesClient.connect();
    }

    public void onStop() {
        debugLog("onStop, disconnecting");
        killConnections();
    }

    public GamesClient getGamesClient() {
        return mGamesClient;
    }

    public void beginUserInitiatedSignIn() {
        mUserInitiatedSignIn = true;
        // A stored failure is resolved at once. Otherwise connect, and onConnectionFailed will
        // resolve any failure because the flag is now set.
        if (mConnectionResult != null)
            resolveConnectionResult();
        else
            mGamesClient.connect();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are left alone for other handlers.
        if (requestCode != RC_RESOLVE)
            return;
        if (resultCode == Activity.RESULT_OK) {
            debugLog("resolution succeeded, connecting again");
            mGamesClient.connect();
        } else {
            debugLog("resolution ended with " + resultCode);
            signInFailed();
        }
    }

    public void signOut() {
        mGamesClient.signOut();
        killConnections();
    }

    public void killConnections() {
        // Disconnects only a connected client.
        if (mGamesClient.isConnected())
            mGamesClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Clearing the stored failure makes a later user sign-in connect afresh instead of
        // resolving a stale result.
        mConnectionResult = null;
        mUserInitiatedSignIn = false;
        mListener.onSignInSucceeded();
    }

    @Override
    public void onDisconnected() {
        debugLog("onDisconnected");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        mConnectionResult = result;
        // A user sign-in opens the resolution screen; a silent connect only reports the failure.
        if (mUserInitiatedSignIn)
            resolveConnectionResult();
        else
            signInFailed();
    }

    private void resolveConnectionResult() {
        try {
            mConnectionResult.startResolutionForResult(mActivity, RC_RESOLVE);
        } catch (IntentSender.SendIntentException e) {
            ZLog.e(mDebugTag, "resolution failed", e);
            signInFailed();
        }
    }

    private void signInFailed() {
        // Reset so that the next silent failure is reported, not resolved.
        mUserInitiatedSignIn = false;
        mListener.onSignInFailed();
    }
}
