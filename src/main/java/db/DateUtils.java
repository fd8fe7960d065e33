package db;

import java.util.TimeZone;

/** Day numbers: whole days since 1970-01-01 in the device's time zone. */
public final class DateUtils {
    private static final long DAY_MILLIS = 86400000L;

    private DateUtils() {
    }

    public static int currentDay() {
        long now = System.currentTimeMillis();
        return (int) ((now + TimeZone.getDefault().getOffset(now)) / DAY_MILLIS);
    }

    public static long dayToMillis(int day) {
        return day * DAY_MILLIS;
    }
}
