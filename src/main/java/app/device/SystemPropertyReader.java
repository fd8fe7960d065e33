/*
 * Loads system property values when the class is initialized. It stores the lower-cased
 * Build.BRAND. Below API 26 it first loads a properties file from the system root directory. It
 * then finds a one-String method by reflection and reads two keys through getSystemProperty. That
 * method prefers a value from the file and falls back to calling the reflected method. Every
 * failure on this path is swallowed.
 */
package app.device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;

import androidx.window.layout.d_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

@SuppressLint("PrivateApi")
public class SystemPropertyReader {
    public static final String brand;

    static {
        d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
        d_2.q("", "");
        brand = Build.BRAND.toLowerCase();
        Properties properties = new Properties();

        // From API 26 on, properties stays empty, so every lookup goes through the reflected
        // method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 加载到系统属性
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(new File(Environment.getRootDirectory(), d_2.q("", "")));
                properties.load(fis);
            } catch (Exception ignored) {
            } finally {
                // fis is still null if opening the file failed, and closeQuietly accepts that.
                closeQuietly(fis);
            }
        }

        try {
            final String className = d_2.q("", "");
            final String methodName = d_2.q("", "");
            // The method is later invoked with a null receiver, so it must be static and take a
            // single String.
            Method getMethod = Class.forName(className).getDeclaredMethod(methodName, String.class);
            getSystemProperty(properties, getMethod, d_2.q("", ""));
            getSystemProperty(properties, getMethod, d_2.q("", ""));
        } catch (Exception ignored) {
        }
    }

    /**
     * Null-safe close. An IOException is printed and never passed on to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getSystemProperty(Properties properties, Method getMethod, String key) {
        String value = properties.getProperty(key);
        // A value found in the file wins. The reflected call is made only when the file has no
        // such key or was never loaded.
        if (value == null) {
            try {
                value = (String) getMethod.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        // A missing value stays null. Anything else is lower-cased using the default locale.
        value = (value != null) ? value.toLowerCase() : value;
        return value;
    }
}
