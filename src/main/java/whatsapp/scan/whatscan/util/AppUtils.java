package whatsapp.scan.whatscan.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.window.layout.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.Set;

import app.device.SystemPropertyReader;
import app.dialog.AlertDialogHelper;
import webview.WebViewPackages;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class AppUtils {

    public static final String LABEL = d_2.q("", "");

    public static boolean isVersionAtLeast(String version, String target) {
        String[] v1 = version.split(d_2.q("", ""));
        String[] v2 = target.split(d_2.q("", ""));
        int len = Math.max(v1.length, v2.length);

        for (int i = 0; i < len; i++) {
            int p1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
            int p2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;

            if (p1 > p2) return true;
            if (p1 < p2) return false;
        }

        return true;
    }

    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteRecursively(new File(file, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    public static String formatDuration(int durationMs) {
        if (durationMs <= 0) return d_2.q("", "");

        int totalSeconds = durationMs / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds - (minutes * 60);

        String minStr = minutes < 10 ? d_2.q("", "") + minutes : String.valueOf(minutes);
        String secStr = (seconds < 0 || seconds >= 10) ? String.valueOf(seconds) :
                d_2.q("", "") + seconds;

        return minStr + d_2.q("", "") + secStr;
    }

    public static int getVideoDuration(String path) {
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Integer.parseInt(durationStr);
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                AppLog.logError(e.getMessage(), e);
            }
        }
        return duration;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean checkWebViewAndNotify(Context context, boolean showDefaultToast, boolean showDialog, boolean strictVersion) {
        int state;
        PackageManager pm = context.getPackageManager();
        if (pm == null || pm.hasSystemFeature(
                d_2.q("", ""))) {
            state = 1;
        } else {
            state = -1;
        }

        if (state == 1) {
            try {
                boolean versionValid = false;
                PackageInfo pkgInfo = WebViewPackages.getCurrent(context);
                if (pkgInfo != null) {
                    String pkgName = pkgInfo.packageName;
                    MmkvStore.Holder.INSTANCE.putString2(
                            d_2.q("", ""),
                            pkgInfo.versionName);
                    AppLog.logInfo(
                            d_2.q("",
                                    "") +
                                    pkgName +
                                    d_2.q("", "") +
                                    pkgInfo.versionName +
                                    d_2.q("", "") +
                                    pkgInfo.versionCode);
                    if (strictVersion) {
                        versionValid = isVersionAtLeast(pkgInfo.versionName,
                                d_2.q("", ""));
                    } else {
                        versionValid = true;
                    }
                } else {
                    AppLog.logInfo(
                            d_2.q("",
                                    ""));
                }

                if (versionValid) {
                    state = 1;
                } else {
                    state = -1;
                }
            } catch (Throwable t) {
                AppLog.logError(
                        d_2.q("", ""),
                        t);
                state = -1;
            }
        }

        if (state == 1) {
            try {
                CookieManager.getInstance();
            } catch (Throwable t) {
                AppLog.logPair(
                        d_2.q("", ""),
                        t.getMessage());
                state = 0;
            }
        }

        if (state == -1 || state == 0) {
            if (showDialog) {
                new AlertDialogHelper(context).show();
            } else if (showDefaultToast) {
                ToastUtil.showWarningToast(context,
                        context.getString(R.string.webview_unsupported_message));
            }
        }

        return state == 1;
    }

    public static boolean checkWebView(Context context, boolean showDialog) {
        return checkWebViewAndNotify(context, false, showDialog, true);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(d_2.q("", ""));
        if (cm != null) {
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo info : networkInfos) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isRtlLayout(Context context) {
        return context.getResources().getConfiguration()
                .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void launchApp(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        if (pm != null && !TextUtils.isEmpty(packageName)) {
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    public static int parseIntOrDefault(String value, int defaultVal) {
        try {
            return !TextUtils.isEmpty(value) ? Integer.parseInt(value) : defaultVal;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        }
        return defaultVal;
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        return intent.resolveActivity(pm) != null;
    }

    public static void saveBitmapAsJpeg(Bitmap bitmap, String folderName, String filename) {
        String state = Environment.getExternalStorageState();
        if (state.equals(d_2.q("", ""))) {
            File file = new File(folderName + File.separator + filename);
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void clearWebViewData(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        try {
            Set<String> cacheDirPaths = new HashSet<>();
            String basePath = context.getDataDir().getAbsolutePath();

            String webViewRoot1 = d_2.q("", "");
            String webViewRoot2 = d_2.q("", "");
            String webViewRoot3 = d_2.q("", "");

            String processName = ProcessUtil.getProcessName(context);
            if (!TextUtils.equals(context.getPackageName(), processName)) {
                if (TextUtils.isEmpty(processName)) {
                    processName = context.getPackageName();
                } else {
                    String[] parts = processName.split(d_2.q("", ""));
                    if (parts.length > 1) {
                        processName = processName.split(d_2.q("", ""))[1];
                    }
                }
                WebView.setDataDirectorySuffix(processName);

                String suffix = d_2.q("", "") + processName;
                cacheDirPaths.add(basePath + webViewRoot1 + suffix + webViewRoot3);

                if (SystemPropertyReader.brand.contains(d_2.q("", ""))) {
                    cacheDirPaths.add(basePath + webViewRoot2 + suffix + webViewRoot3);
                }
            } else {
                String suffix = d_2.q("", "") + processName;
                cacheDirPaths.add(basePath + webViewRoot1 + webViewRoot3);
                cacheDirPaths.add(basePath + webViewRoot1 + suffix + webViewRoot3);

                if (SystemPropertyReader.brand.contains(d_2.q("", ""))) {
                    cacheDirPaths.add(basePath + webViewRoot2 + webViewRoot3);
                    cacheDirPaths.add(basePath + webViewRoot2 + suffix + webViewRoot3);
                }
            }

            // Only the first existing path is handled.
            for (String path : cacheDirPaths) {
                File cacheDir = new File(path);
                if (cacheDir.exists()) {
                    deleteIfUnlocked(cacheDir);
                    break;
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        }
    }

    public static void setKeyboardVisible(View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) view.getContext().
                getSystemService(d_2.q("", ""));
        if (imm == null) {
            return;
        }

        if (show) {
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void deleteIfUnlocked(File directory) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(directory, d_2.q("", ""));
            FileChannel channel = raf.getChannel();
            FileLock lock = channel.tryLock();

            if (lock != null) {
                lock.close();
            } else {
                if (directory.delete()) {
                    try {
                        if (!directory.exists()) {
                            directory.createNewFile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (directory.exists() && directory.delete()) {
                try {
                    if (!directory.exists()) {
                        directory.createNewFile();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
