/*
 * Reads the first-seen time from private preferences, storing the current time on the first call,
 * and reports the user as new while less than a day has passed since then.
 */
package user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user is new: true until a day has passed since the first time the app asked.
 */
public class UserState {
    private static final String PREFS = "user_state";
    private static final String KEY_FIRST_SEEN = "first_seen";
    /**
     * 24 hours in milliseconds, which is 86,400,000.
     */
    private static final long NEW_USER_MILLIS = 24L * 60 * 60 * 1000;

    private final long firstSeen;

    private UserState(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    public static UserState get(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long first = prefs.getLong(KEY_FIRST_SEEN, 0L);
        // 0 means nothing was stored yet. apply writes in the background, and the returned object
        // uses the value held in memory.
        if (first == 0L) {
            first = System.currentTimeMillis();
            prefs.edit().putLong(KEY_FIRST_SEEN, first).apply();
        }
        return new UserState(first);
    }

    public boolean isNewUser() {
        // For example, first seen at 10:00 and asked at 09:59 the next day gives a difference
        // under 86,400,000, so the user is still new. A clock set back before firstSeen gives a
        // negative difference, which also counts as new.
        return System.currentTimeMillis() - firstSeen < NEW_USER_MILLIS;
    }
}
