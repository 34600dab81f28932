/* Stand-in for Firebase common's FirebaseCommonRegistrar (analytics service, not rebuilt): c(Context)
 * gives the id of this run of the app, made once per process. */
package com.google.firebase;

import android.content.Context;

import java.util.UUID;

public class FirebaseCommonRegistrar {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String c(Context context) {
        return SESSION_ID;
    }
}
