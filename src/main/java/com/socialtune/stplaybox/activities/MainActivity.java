/*
 * Holds only the static currentUserId, which the tests set to a user id or to "Not Login" before
 * they open a screen.
 */
package com.socialtune.stplaybox.activities;

import android.app.Activity;

public class MainActivity extends Activity {

    // The signed-in user's Google id, set when a user signs in
    public static String currentUserId = "Not Login";
}
