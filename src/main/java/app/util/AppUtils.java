package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

import model.ConfigEntry;

import adformats.AdFormats;

import androidx.appcompat.widget.WithHint;

import app.ads.util.AdsUtils;

import compat.AppOpsApi29;
import app.compat.AppOpsCompat;

import app.util2.CommonUtils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import whatsapp.web.whatscan.whatsweb.qrscan.R;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import db.DateUtils;
import db.DecoderImpl;
import db.NoOpDismissListener;

import prefs.PrefsStore;

import components.ComponentContainer;
import components.ComponentRegistrar;

import com.google.android.exoplayer2.util.ParsableByteArray;

import logging.AppLogger;

import kotlin.jvm.internal.ClassReference;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.internal.Symbol;


import testing.TesterCreator;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;

import androidx.savedstate.SavedStateRegistryOwner;

import config.ValueProvider;

public class AppUtils implements zzcav, ValueProvider, ComponentRegistrar {
    public static final int[] ELEVATION_ATTRS = {R.attr.elevation};
    public static final AppUtils INSTANCE_ONE = new AppUtils();
    public static final int[] LOTTIE_ATTRS = {whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_autoPlay, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_cacheComposition, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_colorFilter, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_enableMergePathsForKitKatAndAbove, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_fallbackRes, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_fileName, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_imageAssetsFolder, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_loop, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_progress, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_rawRes, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_renderMode, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_repeatCount, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_repeatMode, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_scale, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_speed, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.lottie_url};
    public static final AppUtils INSTANCE_TWO = new AppUtils();
    public static final int[] AD_VIEW_ATTRS = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
    public static final int[] PIV_ATTRS = {whatsapp.web.whatscan.whatsweb.qrscan.R.attr.piv_color, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.piv_errorColor, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.piv_fillColor, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.piv_hitColor, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.piv_lineWidth};
    public static final int[] PLV_ATTRS = {whatsapp.web.whatscan.whatsweb.qrscan.R.attr.plv_color, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.plv_enableAutoClean, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.plv_enableHapticFeedback, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.plv_enableSkip, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.plv_errorColor, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.plv_fillColor, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.plv_freezeDuration, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.plv_hitColor, whatsapp.web.whatscan.whatsweb.qrscan.R.attr.plv_lineWidth};
    public static final AppUtils INSTANCE_THREE = new AppUtils();
    public static final AppUtils INSTANCE_FOUR = new AppUtils();
    public static Class cachedClass;
    /**
     * An empty string means the value has not been loaded from preferences yet, and -1 below means
     * the day is not parsed yet.
     */
    public static String storedValue = "";
    public static int storedDay = -1;
    public static long lastTimestamp = -1;
    public static Boolean cachedFlag = null;
    public static int pendingCount = 0;

    public AppUtils() {
    }

    public AppUtils(boolean z) {
    }

    // Murmur3-style hash mixing.
    public static int mixHash(int i) {
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }

    public AppUtils(boolean z, Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    /**
     * The exact names "pg-b" and "pg-n" look up the fixed key "r". The prefixed forms look up by
     * the full string. Any other name, or no match, adds nothing.
     */
    public static void addPrefixedItem(String str, ArrayList arrayList, ArrayList arrayList2) {
        ConfigEntry confFromList;
        if (str.equals("pg-b")) {
            confFromList = CommonUtils.findMatchingEntry(AdFormats.BANNER, "r", arrayList);
        } else if (str.equals("pg-n")) {
            confFromList = CommonUtils.findMatchingEntry(AdFormats.NATIVE, "r", arrayList);
        } else if (str.startsWith("pg-nb-")) {
            confFromList = CommonUtils.findMatchingEntry(AdFormats.NATIVE, str, arrayList);
        } else {
            confFromList = str.startsWith("pg-b-") ? CommonUtils.findMatchingEntry(AdFormats.BANNER, str, arrayList) : null;
        }
        if (confFromList != null) {
            arrayList2.add(confFromList);
        }
    }

    /**
     * Writes "Name{hash" with no closing brace, so the caller must append it.
     */
    public static void appendObjectTag(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the text after the last '.' of the full
        // name is used instead. For example, "a.b.Outer$1" becomes "Outer$1".
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * Returns 0 when granted, -1 when the permission check fails or no package can be found for
     * the uid, and -2 when the permission is held but the mapped app-op is not allowed.
     */
    public static int checkPermissionGranted(Context context, String str) {
        String packageName;
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName2 = context.getPackageName();
        int checkPermission = context.checkPermission(str, myPid, myUid);
        if (checkPermission != -1) {
            checkPermission = 0;
            String permissionToOp = AppOpsCompat.permissionToOp(str);
            if (permissionToOp != null) {
                String str2 = packageName2;
                if (str2 == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    str2 = packagesForUid[0];
                }
                int myUid2 = Process.myUid();
                String packageName3 = context.getPackageName();
                if (myUid2 == myUid && Objects.equals(packageName3, str2)) {
                    // On API 29 and later, the op is noted for the calling uid first and then for
                    // this package's own uid. Both must return 0 for the result to stay 0.
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = AppOpsApi29.getAppOpsManager(context);
                        checkPermission = AppOpsApi29.noteOp(appOpsManager, permissionToOp, Binder.getCallingUid(), str2);
                        if (checkPermission == 0) {
                            packageName = AppOpsApi29.getOpPackageName(context);
                            checkPermission = AppOpsApi29.noteOp(appOpsManager, permissionToOp, myUid, packageName);
                        }
                    } else {
                        checkPermission = AppOpsCompat.noteProxyOpNoThrow(AppOpsCompat.getService(context, AppOpsManager.class), permissionToOp, str2);
                    }
                } else {
                    checkPermission = AppOpsCompat.noteProxyOpNoThrow(AppOpsCompat.getService(context, AppOpsManager.class), permissionToOp, str2);
                }
                // Any non-zero app-op mode, not just a hard denial, is reported as -2.
                checkPermission = checkPermission != 0 ? -2 : 0;
            }
        }
        return checkPermission;
    }

    /**
     * Maps 0..5 to 1..6. Any other input returns 1.
     */
    public static int lookupValue(int i) {
        int[] iArr = {1, 2, 3, 4, 5, 6};
        for (int i2 = 0; i2 < 6; i2++) {
            int i3 = iArr[i2];
            int ordinal = i3 - 1;
            if (i3 == 0) {
                throw null;
            }
            if (ordinal == i) {
                return i3;
            }
        }
        return 1;
    }

    /**
     * Returns a power of two that is at least max(i, 2). For example, i=6 with d=0.75 gives
     * highestOneBit 4, and 6 > 3, so the result is 8. i=4 with d=1.0 stays at 4.
     */
    public static int tableCapacity(int i, double d) {
        int max = Math.max(i, 2);
        int highestOneBit = Integer.highestOneBit(max);
        if (max <= ((int) (d * highestOneBit))) {
            return highestOneBit;
        }
        int i2 = highestOneBit << 1;
        // Doubling past the int range gives a non-positive value, so the result is capped at 1 <<
        // 30.
        return i2 > 0 ? i2 : 1073741824;
    }

    /**
     * Only 1 yields a DecoderImpl. Every other value, including 0, gets a NoOpDismissListener.
     */
    public static AdsUtils createDecoder(int i) {
        if (i == 0) {
            return new NoOpDismissListener();
        }
        if (i != 1) {
            return new NoOpDismissListener();
        }
        return new DecoderImpl();
    }

    public static float distance(float f, float f2, float f3, float f4) {
        return (float) Math.hypot((double) (f3 - f), (double) (f4 - f2));
    }

    /**
     * Not clamped. For example, lerp(10, 20, 0.25) is 12.5, and t outside 0..1 extrapolates.
     */
    public static float lerp(float f, float f2, float f3) {
        return ((1.0f - f3) * f) + (f2 * f3);
    }

    /**
     * Returns the largest distance from (f, f2) to the four corners of the rectangle spanned by
     * (f3, f4) and (f5, f6).
     */
    public static float maxCornerDistance(float f, float f2, float f3, float f4, float f5, float f6) {
        float distance = distance(f, f2, f3, f4);
        float distance2 = distance(f, f2, f5, f4);
        float distance3 = distance(f, f2, f5, f6);
        float distance4 = distance(f, f2, f3, f6);
        if (distance > distance2 && distance > distance3 && distance > distance4) {
            return distance;
        }
        if (distance2 > distance3 && distance2 > distance4) {
            return distance2;
        }
        if (distance3 > distance4) {
            return distance3;
        }
        return distance4;
    }

    public static final boolean equalsChar(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        // Comparing the lowercase forms of the uppercase forms also matches characters whose
        // uppercase forms differ but fold to the same lowercase.
        if (upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2)) {
            return true;
        }
        return false;
    }

    public static boolean equalsIgnoreAsciiCase(CharSequence charSequence, CharSequence charSequence2) {
        // The first argument's length is read before the identity check, so a null first argument
        // throws even when both are null.
        int length = charSequence.length();
        if (charSequence == charSequence2) {
            return true;
        }
        if (length != charSequence2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = charSequence.charAt(i);
            char charAt2 = charSequence2.charAt(i);
            if (charAt != charAt2) {
                // OR-ing with 0x20 folds ASCII case, and subtracting 'a' maps letters to 0..25.
                // For example, '@' becomes '`', which wraps to 0xFFFF, and '[' becomes '{', which
                // gives 26. Both fail the < 26 test, so only ASCII letters may differ by case.
                char c = (char) ((charAt | ' ') - 'a');
                if (c >= 26 || c != ((char) ((charAt2 | ' ') - 'a'))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public Object zza() {
        return zzoj.zzo();
    }

    @Override
    public Object getComponents(ComponentContainer componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }

    /**
     * Walks down the base contexts. It returns null once a context that is not a ContextWrapper is
     * reached without finding an Activity.
     */
    public static Activity unwrapActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public Object zza(Object obj) {
        if (obj == null) {
            return null;
        }
        // Uses the in-process interface when the binder provides one. Otherwise it wraps the
        // remote binder.
        IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
        return queryLocalInterface instanceof TesterCreator ? (TesterCreator) queryLocalInterface : new TesterCreator((IBinder) obj);
    }

    public static final Class toBoxedClass(KClass kClassType) {
        Intrinsics.checkNotNullParameter(kClassType, "<this>");
        Class javaClass = ((ClassReference) kClassType).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        // Switches on String.hashCode of the primitive's name. The equals check guards against a
        // hash collision. Non-primitive classes are returned unchanged.
        switch (name.hashCode()) {
            case -1325958191:
                return name.equals("double") ? Double.class : javaClass;
            case 104431:
                return name.equals("int") ? Integer.class : javaClass;
            case 3039496:
                return name.equals("byte") ? Byte.class : javaClass;
            case 3052374:
                return name.equals("char") ? Character.class : javaClass;
            case 3327612:
                return name.equals("long") ? Long.class : javaClass;
            case 3625364:
                return name.equals("void") ? Void.class : javaClass;
            case 64711720:
                return name.equals("boolean") ? Boolean.class : javaClass;
            case 97526364:
                return name.equals("float") ? Float.class : javaClass;
            case 109413500:
                return name.equals("short") ? Short.class : javaClass;
            default:
                return javaClass;
        }
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Only fills a missing hint, and the nearest WithHint ancestor wins. The walk stops at the
     * first parent that is not a View. The connection is returned unchanged, and null passes
     * through.
     */
    public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        ViewParent parent = view.getParent();
        while (true) {
            if (parent instanceof View) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    break;
                }
                parent = parent.getParent();
            } else {
                break;
            }
        }
        return inputConnection;
    }

    // Returns -9223372036854775807L when no timestamp can be read.
    public static long parseTimestamp(ParsableByteArray parsableByteArray, int i, int i2) {
        boolean z;
        boolean z2;
        boolean z3;
        parsableByteArray.setPosition(i);
        if (parsableByteArray.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int readInt = parsableByteArray.readInt();
        // The four-byte header must have this bit clear. Its 13-bit field, masked with 0x1FFF00
        // and shifted right by 8, must equal i2, and bit 0x20 must be set.
        if ((8388608 & readInt) != 0) {
            return -9223372036854775807L;
        }
        if (((readInt & 2096896) >> 8) != i2) {
            return -9223372036854775807L;
        }
        if ((readInt & 32) != 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return -9223372036854775807L;
        }
        // The length byte read here must be at least 7, and 7 bytes must remain. The next byte
        // must then have flag bit 0x10 set before the six bytes are copied.
        if (parsableByteArray.readUnsignedByte() >= 7 && parsableByteArray.bytesLeft() >= 7) {
            if ((parsableByteArray.readUnsignedByte() & 16) == 16) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                z3 = true;
            } else {
                z3 = false;
            }
            if (z3) {
                byte[] bArr = new byte[6];
                System.arraycopy(parsableByteArray.getData(), parsableByteArray.getPosition(), bArr, 0, 6);
                parsableByteArray.skipBytes(6);
                // Packs 8+8+8+8+1 bits into a 33-bit value. For example, bytes 0x01,0,0,0,0x80
                // give (1<<25) | 1 = 33554433. The sixth copied byte is not used.
                return ((((long) bArr[0]) & 255) << 25) | ((((long) bArr[1]) & 255) << 17) | ((((long) bArr[2]) & 255) << 9) | ((((long) bArr[3]) & 255) << 1) | ((((long) bArr[4]) & 255) >> 7);
            }
        }
        return -9223372036854775807L;
    }

    /**
     * With a null valueSet, a single key returns the map's own HashSet object, not a new one, so
     * later changes to it affect the map entry. A null or empty key array returns valueSet
     * unchanged, which may be null.
     */
    public static HashSet mergeInto(HashSet valueSet, String[] strArr, Map map) {
        if (valueSet == null) {
            HashSet valueSet2 = null;
            if (strArr == null) {
                return null;
            }
            if (strArr.length == 1) {
                return (HashSet) map.get(strArr[0]);
            }
            if (strArr.length > 1) {
                HashSet valueSet3 = new HashSet();
                for (String str : strArr) {
                    valueSet3.addAll((HashSet) map.get(str));
                }
                valueSet2 = valueSet3;
            }
            return valueSet2;
        }
        if (!(strArr == null || strArr.length != 1 || valueSet == null)) {
            valueSet.addAll((HashSet) map.get(strArr[0]));
        } else if (strArr != null && strArr.length > 1 && valueSet != null) {
            for (String str2 : strArr) {
                valueSet.addAll((HashSet) map.get(str2));
            }
        }
        return valueSet;
    }

    /**
     * storedValue and storedDay are cached across calls and are only filled once per process.
     * Every exception, including a malformed day number, is caught and reported here, not thrown.
     */
    public static final void reportDailyUsage(Context context, String str) {
        int i;
        try {
            CharSequence current = storedValue;
            // An empty cache means the value has not been read yet. If preferences also hold an
            // empty value, nothing is reported.
            if (current != null && current.length() == 0) {
                String string = PrefsStore.getPreferences(context).getString(androidx.window.layout.d_2.q("DW8BZQ5lAWUmdBR0Mmc=", "l1aRp03h"), "");
                if (string == null || string.length() != 0) {
                    storedValue = string;
                } else {
                    return;
                }
            }
            if (storedDay == -1) {
                String str2 = storedValue;
                String first;
                // Only the leading segment before the separator is parsed as the stored day
                // number.
                if (str2 != null && (first = (String) kotlin.text.StringsKt.split(str2, new String[]{androidx.window.layout.d_2.q("Xw==", "EWB0L3Nh")}, false, 0).get(0)) != null) {
                    i = Integer.parseInt(first);
                } else {
                    i = -1;
                }
                storedDay = i;
            }
            int i2 = storedDay;
            if (i2 != -1) {
                int currentDay = DateUtils.currentDay();
                long dayToMillis = DateUtils.dayToMillis(i2);
                long dayToMillis2 = DateUtils.dayToMillis(currentDay);
                // Reporting stops once more than 35 whole days (86400000 ms each) separate the
                // stored day from today. For example, a 36-day gap returns early.
                if (((int) ((dayToMillis2 - dayToMillis) / 86400000)) > 35) {
                    return;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString(str, storedValue);
            AdsUtils.logEvent(context, androidx.window.layout.d_2.q("DG9AZSllT2UcdA==", "QTsUQE1r"), bundle, false);
            AppLogger.getInstance().log(androidx.window.layout.d_2.q("C3YWbiVOFm0tOg==", "SPcz1q11") + str + androidx.window.layout.d_2.q("T3RTZzo=", "hsmUvM4t") + storedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the value only when the key is absent, so it is written at most once per install. The
     * value is "<day>_<versionCode>", for example "19000_42".
     */
    public static final void initStoredVersion(Context context) {
        int i;
        try {
            SharedPreferences preferences = PrefsStore.getPreferences(context);
            if (!preferences.contains(androidx.window.layout.d_2.q("DW8BZQ5lAWUmdBR0Mmc=", "XCs50028"))) {
                String valueOf = String.valueOf(DateUtils.currentDay());
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    if (Build.VERSION.SDK_INT >= 28) {
                        // On API 28 and later, the long version code is truncated to int. It falls
                        // back to 0 when the package lookup fails.
                        i = (int) packageInfo.getLongVersionCode();
                    } else {
                        i = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    i = 0;
                }
                String valueOf2 = String.valueOf(i);
                preferences.edit().putString(androidx.window.layout.d_2.q("DW8BZQ5lAWUmdBR0Mmc=", "or42aecT"), valueOf + "_" + valueOf2).apply();
                reportDailyUsage(context, androidx.window.layout.d_2.q("CGkBcyVfGHAtbg==", "IKJrHB0A"));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static final void setSavedStateOwner(View view, SavedStateRegistryOwner savedStateOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateOwner);
    }

    /** Sets the elevation of a view whose background is a material shape (MaterialShapeUtils). */
    public static void setDrawableLevel(View view, float f) {
        MaterialShapeUtils.setElevation(view, f);
    }

    /** Gives a material shape background its parents' elevation when it overlays elevation. */
    public static void updateDrawableElevation(View view, MaterialShapeDrawable roundedDrawable) {
        MaterialShapeUtils.setParentAbsoluteElevation(view, roundedDrawable);
    }

    public static int hashOf(Object obj) {
        // null hashes as 0, and mixHash(0) is 0.
        return mixHash(obj == null ? 0 : obj.hashCode());
    }

    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                // The copy starts at the first uppercase letter. Flipping bit 0x20 changes only
                // A-Z. When nothing changes, the same String instance is returned.
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                // The same approach mirrors toLowerAscii for a-z.
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ ' ');
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }
}
