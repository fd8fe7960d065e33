/*
 * Decides whether the device is low on memory by comparing available RAM from ActivityManager with
 * two thresholds read from PrefsStore, and can also report free storage space. Thresholds and
 * total RAM are cached in static fields that start at -1 and are filled on first use, so later
 * preference changes are not picked up in the same process. Total RAM is parsed from a key/value
 * line in a text file, where one of three unit suffixes selects a multiplier of 1024, 1048576 or
 * 1073741824 to get bytes.
 */
package app.ads.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

import logging.AppLogger;
import prefs.PrefsStore;

public class LowMemoryChecker {
    /**
     * -1 means not yet computed; after the first call this holds bytes, or 0 when the value could
     * not be read or parsed.
     */
    public static long totalMemory = -1;
    public static int lowMemoryValue = -1;
    public static int lowMemoryPercent = -1;
    public static LowMemoryChecker instance = null;

    /**
     * Lazily creates the single shared instance; the synchronized static method and the inner
     * block lock the same class monitor.
     */
    public static synchronized LowMemoryChecker getInstance() {
        LowMemoryChecker lowMemoryChecker;
        synchronized (LowMemoryChecker.class) {
            if (instance == null) {
                instance = new LowMemoryChecker();
            }
            lowMemoryChecker = instance;
        }
        return lowMemoryChecker;
    }

    /**
     * Takes the trimmed text before the first match of unit as a long and multiplies it: input
     * "2048 X" with unit "X" and multiplier 1024 gives 2097152. A non-numeric prefix throws
     * NumberFormatException, which the caller must handle.
     */
    public long parseScaledValue(String input, String unit, int multiplier) {
        return Long.parseLong(input.split(unit)[0].trim()) * multiplier;
    }

    /**
     * Returns the rest of the first line whose leading field equals key, or null when the file is
     * missing, no line matches, or reading fails.
     */
    public String readValueFromFile(Context context, File file, String key) {
        BufferedReader reader = null;
        String result = null;
        if (file.exists()) {
            try {
                try {
                    reader = new BufferedReader(new FileReader(file), 1024);
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        // The split limit of 2 keeps everything after the first separator in
                        // parts[1], so a value that contains the separator stays whole.
                        String[] parts = Pattern.compile(androidx.window.layout.d_2.q("LXMZOm5zKg==", "Pwq32gkE")).split(line, 2);
                        if (parts.length > 1 && parts[0].equals(key)) {
                            result = parts[1];
                            break;
                        }
                    }
                } catch (Exception e) {
                    AppLogger.getInstance().logException(e);
                }
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e2) {
                        AppLogger.getInstance().logException(e2);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Defaults to 5 when the preference is absent; the value is cached after the first read.
     */
    public final int getLowMemoryPercent(Context context) {
        if (lowMemoryPercent == -1) {
            lowMemoryPercent = PrefsStore.getInt(context, "low_memory_percent", 5);
            AppLogger.getInstance().log(androidx.window.layout.d_2.q("A29FXxtlVG8AeQlwMXIOZSl0Og==", "8KEvGX4F") + lowMemoryPercent);
        }
        return lowMemoryPercent;
    }

    /**
     * Defaults to 100, which isLowMemory treats as megabytes.
     */
    public final int getLowMemoryValue(Context context) {
        if (lowMemoryValue == -1) {
            lowMemoryValue = PrefsStore.getInt(context, "low_memory_value", 100);
            AppLogger.getInstance().log(androidx.window.layout.d_2.q("Am8EXzxlGm86eRRwNnIFZQl0Og==", "Tn3hE5cl") + lowMemoryValue);
        }
        return lowMemoryValue;
    }

    /**
     * Returns 100 when StatFs fails or reports no free space, so callers cannot tell a failure
     * from exactly 100 MB free. For example, 4096-byte blocks with 262144 free blocks give
     * 1073741824 bytes, which becomes 1024.0 after dividing by 1024 twice.
     */
    public float getFreeSpaceMb(String path) {
        float freeMb = 100.0f;

        try {
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSize();
            long freeBlocks = statFs.getFreeBlocks();
            // The first division is on longs and the second in float, so a remainder below one
            // megabyte survives as a fraction.
            freeMb = (blockSize * freeBlocks / 1024L / 1024.0f);
            if (freeMb <= 0) {
                freeMb = 100.0f;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return freeMb;
    }

    /**
     * Synchronized so that two threads do not both read the file; the result, including 0 on
     * failure, is cached for the life of the process.
     */
    public synchronized long getTotalMemory(Context context) {
        if (totalMemory == -1) {
            long memoryBytes = 0;
            String memTotalLine = readValueFromFile(context, new File(androidx.window.layout.d_2.q("QXABbzIvGmUlaSVmbw==", "KA10RQVT")), androidx.window.layout.d_2.q("I2UeVD50Fmw=", "5bmau2Ld"));
            if (!TextUtils.isEmpty(memTotalLine)) {
                // Upper-casing lets the unit suffix match whatever its case in the file.
                String valueStr = memTotalLine.toUpperCase(Locale.US);

                try {
                    if (valueStr.endsWith(androidx.window.layout.d_2.q("JUI=", "WrBi5FS3"))) {
                        memoryBytes = parseScaledValue(valueStr, androidx.window.layout.d_2.q("JUI=", "ZJzrDSYv"), 1024);
                    } else if (valueStr.endsWith(androidx.window.layout.d_2.q("BUI=", "hrHwxK48"))) {
                        memoryBytes = parseScaledValue(valueStr, androidx.window.layout.d_2.q("IkI=", "WxVNnzl6"), 1048576);
                    } else if (valueStr.endsWith(androidx.window.layout.d_2.q("KUI=", "JYdThyaI"))) {
                        memoryBytes = parseScaledValue(valueStr, androidx.window.layout.d_2.q("KUI=", "LBtSZ6jX"), 1024 * 1024 * 1024);
                    }
                } catch (NumberFormatException e) {
                    AppLogger.getInstance().logException(e);
                }
            }
            totalMemory = memoryBytes;
        }
        return totalMemory;
    }

    /**
     * Returns true only when available memory is at or below the value threshold and also below
     * the percent threshold of total RAM; any error returns false.
     */
    public boolean isLowMemory(Context context) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(androidx.window.layout.d_2.q("DmNGaQBpTXk=", "Z1OJOQMr"))).getMemoryInfo(memoryInfo);
            long availableMem = memoryInfo.availMem;
            AppLogger.getInstance().log(androidx.window.layout.d_2.q("CHIWZXFtEm0ncjI6", "q4SMyKIO") + (availableMem / 1024.0f / 1024.0f));

            // With the default of 100 MB, 150 MB available returns false at once without reading
            // total RAM.
            if (availableMem > getLowMemoryValue(context) * 1024L * 1024L) {
                return false;
            }

            long totalMem = getTotalMemory(context);
            AppLogger.getInstance().log(androidx.window.layout.d_2.q("G29GYRogVGUfbyR5Og==", "nYVImIJD") + (totalMem / 1024.0f / 1024.0f));

            // A total of 0 means total RAM is unknown, so the percent check is skipped and the
            // result is false. For example, 80 MB available out of 2048 MB is about 3.9 percent,
            // below the default of 5, so the result is true.
            if (totalMem != 0) {
                double freePercent = availableMem / (double) totalMem * 100;
                if (freePercent < getLowMemoryPercent(context)) {
                    return true;
                }
            }

        } catch (Throwable error) {
            error.printStackTrace();
        }
        return false;
    }
}
