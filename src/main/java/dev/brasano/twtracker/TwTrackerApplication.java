/*
 * Keeps process-wide state in static fields; onCreate sets appContext, and the other fields stay
 * null or 0 until something assigns them.
 */
package dev.brasano.twtracker;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context and a snapshot of the signed-in user, which CurrentUserViewModel
 * fills after sign-in and the screens read.
 */
public class TwTrackerApplication extends Application {
    public static Context appContext;

    /** The signed-in user's id, also the broadcaster and moderator id of their channel. */
    public static String userId;
    public static String displayName;
    public static String logoUrl;
    public static String email;
    public static String createdAt;
    public static String broadcasterType;
    public static String description;
    public static int viewCount;
    public static String FOLLOWERS_COUNT;
    public static String FOLLOWING_COUNT;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so appContext is null to any code that runs before this onCreate.
        appContext = this;
    }
}
