package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Stand-in for Google Play services' ConnectionResult: a failed connection whose resolution is
 * the account screen. Starting it signs the player in, as that screen would, and starts the
 * screen for a result.
 */
public class ConnectionResult {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

    private final Runnable signIn;

    public ConnectionResult(Runnable signIn) {
        this.signIn = signIn;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        signIn.run();
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN), requestCode);
    }
}
