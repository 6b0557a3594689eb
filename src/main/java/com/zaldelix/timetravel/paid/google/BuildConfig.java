package com.zaldelix.timetravel.paid.google;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
