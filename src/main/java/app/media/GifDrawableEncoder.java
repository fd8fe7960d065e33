package app.media;

import a.e_2;

import ads.AdHelper;

import app.ads3.AdManager;
import app.extras.AdExtras;
import app.ids.IdResolver;
import app.options.AdOptions;
import app.requests.AdRequestConfig;
import kg.ui.resources.LabelResource;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.i_2;

import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.gms.internal.measurement.zzoj;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import u3.f_2;

import w3.j_2;

import z9.q2_2;
import z9.r2_2;
import z9.s2_2;

/**
 * Writes a GIF drawable's original bytes to a file, and separately turns a JSON list of prefixed
 * entries into ad request configs.
 */
public class GifDrawableEncoder implements f_2, q2_2 {
    public static GifDrawableEncoder instance = null;
    public static final int[] ITEM_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] NAME_TAG_ATTRS = {android.R.attr.name, android.R.attr.tag};
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
    public static final GifDrawableEncoder FIRST_INSTANCE = new GifDrawableEncoder();
    public static final GifDrawableEncoder SECOND_INSTANCE = new GifDrawableEncoder();

    // Same as parseEntries without extras; the mask is ignored.
    public static void parseEntriesDefault(GifDrawableEncoder encoder, Context context, ArrayList adRequestConfigList, String json, AdOptions options, String filter, AdExtras extras, int mask) {
        // The extras argument is dropped as well: null is passed, so native entries reached this
        // way never get the extra string.
        encoder.parseEntries(context, adRequestConfigList, json, options, filter, null);
    }

    /**
     * The exception must be non-null because its stack trace is always printed. A null or empty
     * message only skips the log line.
     */
    public static void logError(String message, Exception exception) {
        if (!TextUtils.isEmpty(message)) {
            Log.e("HttpProxyCacheDebuger", message);
        }
        exception.printStackTrace();
    }

    public static void logWarning(String tag, String message) {
        // A null or empty message logs nothing.
        if (message != null && !TextUtils.isEmpty(message)) {
            Log.w(tag, message);
        }
    }

    @Override
    public EncodeStrategy a(u3.d_2 options) {
        // Always SOURCE, so Glide caches the original data as it came in and never re-encodes it.
        return EncodeStrategy.SOURCE;
    }

    // Reads each entry of the JSON array; entries that contain the filter and start with a known prefix are added to the list.
    public void parseEntries(Context context, ArrayList adRequestConfigList, String json, AdOptions options, String filter, AdExtras extras) {
        // One parse failure ends the whole loop. Configs added before the failing entry stay in
        // the list.
        try {
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int i = 0; i < length; ++i) {
                String entry = jsonArray.getString(i);
                e_2.r(entry, androidx.window.layout.d_2.q("IHIVZXI=", "jPOqHUiC"));
                // An entry that fails this check against the filter is skipped before any prefix
                // is tested.
                if (!kotlin.text.b_2.M(entry, ni.f_2.K(filter, androidx.window.layout.d_2.q("HnVi", "AO0x3K5v"), "", false, 4), false, 2)) continue;
                // Prefixes are tested in this order and every branch ends the iteration, so an
                // entry adds at most one config and the first matching prefix wins.
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("D2QebzMtGS0=", "58UJOHwu"), false, 2)) {
                    AdHelper.addRewardAd(adRequestConfigList, new LabelResource(context, ni.f_2.K(entry, androidx.window.layout.d_2.q("KGRUbxUtGi0=", "e6I9wtx3"), "", false, 4)), entry, options);
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("D2QebzMtGWIt", "YbXCzTa5"), false, 2)) {
                    String adId = ni.f_2.K(entry, androidx.window.layout.d_2.q("UmRfbxMtLWIt", "sz32qCbN"), "", false, 4);
                    // If nothing is left once the prefix is removed, the entry is skipped and no
                    // config is added.
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    // With options present, the flag below is always set to 1. The option value is
                    // stored only when it is non-zero, so a value of 0 leaves that key absent.
                    if (options != null) {
                        if (options.value != 0) {
                            ((Bundle)adUnit.b).putInt(androidx.window.layout.d_2.q("PWE9bwV0NGlk", "uYQDpknq"), options.value);
                        }
                        ((Bundle)adUnit.b).putInt(androidx.window.layout.d_2.q("D2QsYzlvHmMtcxRwPHMPdA5vbg==", "mOSgN1Ge"), 1);
                    }
                    adRequestConfigList.add(new AdRequestConfig(AdManager.interstitialClassName, entry, adUnit));
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("D2QebzMtFS0=", "cm1iLxW5"), false, 2)) {
                    String adId = ni.f_2.K(entry, androidx.window.layout.d_2.q("DmRfbxQtWy0=", "1wDccK31"), "", false, 4);
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.bannerClassName, entry, adUnit));
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("NGQdbyktIS0=", "dkUpKHHJ"), false, 2)) {
                    String adId = ni.f_2.K(entry, androidx.window.layout.d_2.q("D2QebzMtHi0=", "AVB094z4"), "", false, 4);
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    // The extras string is attached only when extras are given.
                    if (extras != null) {
                        ((Bundle)adUnit.b).putString(androidx.window.layout.d_2.q("D2QscD5zHnQhbyVfOGV5", "SSPUY9m1"), extras.value);
                    }
                    adRequestConfigList.add(new AdRequestConfig(AdManager.nativeClassName, entry, adUnit));
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("DmRfbxQtTy0=", "iuwNsXiz"), false, 2)) {
                    String adId = ni.f_2.K(entry, androidx.window.layout.d_2.q("D2QebzMtAS0=", "5UOZIpzx"), "", false, 4);
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.appOpenClassName, entry, adUnit));
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("D2QebzMtGC0=", "vDdB0HrI"), false, 2)) {
                    String adId = ni.f_2.K(entry, androidx.window.layout.d_2.q("DmRfbxQtVi0=", "NWiKRJmV"), "", false, 4);
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.splashClassName, entry, adUnit));
                    continue;
                }
                // The prefixes from here on pass the remaining id through IdResolver.resolve. An
                // empty result is skipped just as above.
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("Vm0CLTct", "KZ73YveC"), false, 2)) {
                    AdHelper.addRewardAd(adRequestConfigList, new LabelResource(context, IdResolver.resolve(ni.f_2.K(entry, androidx.window.layout.d_2.q("D21CLT8t", "QfZzA0I0"), "", false, 4))), entry, options);
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("D21CLT9iLQ==", "Mz5t8LI7"), false, 2)) {
                    String adId = IdResolver.resolve(ni.f_2.K(entry, androidx.window.layout.d_2.q("CG1VLQRiLQ==", "7Widjguh"), "", false, 4));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    if (options != null) {
                        if (options.value != 0) {
                            ((Bundle)adUnit.b).putInt(androidx.window.layout.d_2.q("PWE9bwV0NGlk", "uYQDpknq"), options.value);
                        }
                        ((Bundle)adUnit.b).putInt(androidx.window.layout.d_2.q("D2QsYzlvHmMtcxRwPHMPdA5vbg==", "mOSgN1Ge"), 1);
                    }
                    adRequestConfigList.add(new AdRequestConfig(AdManager.interstitialClassName, entry, adUnit));
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("D21CLTMt", "Q7lu0rSy"), false, 2)) {
                    String adId = IdResolver.resolve(ni.f_2.K(entry, androidx.window.layout.d_2.q("Dm0DLRQt", "euyWQxkB"), "", false, 4));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.bannerClassName, entry, adUnit));
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("FW1FLV4t", "s6tt7gOW"), false, 2)) {
                    String adId = IdResolver.resolve(ni.f_2.K(entry, androidx.window.layout.d_2.q("D21CLTgt", "tWLSoJlH"), "", false, 4));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    if (extras != null) {
                        ((Bundle)adUnit.b).putString(androidx.window.layout.d_2.q("D2QscD5zHnQhbyVfOGV5", "SSPUY9m1"), extras.value);
                    }
                    adRequestConfigList.add(new AdRequestConfig(AdManager.nativeClassName, entry, adUnit));
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("D21CLSct", "FSULpt3L"), false, 2)) {
                    String adId = IdResolver.resolve(ni.f_2.K(entry, androidx.window.layout.d_2.q("MW1nLQ4t", "AXPVxb9h"), "", false, 4));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.appOpenClassName, entry, adUnit));
                    continue;
                }
                if (ni.f_2.L(entry, androidx.window.layout.d_2.q("Dm0DLRkt", "E23JGYQD"), false, 2)) {
                    String adId = IdResolver.resolve(ni.f_2.K(entry, androidx.window.layout.d_2.q("CG19LQwt", "hUiLct9j"), "", false, 4));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    // This is the last branch, so the loop moves on without a continue.
                    adRequestConfigList.add(new AdRequestConfig(AdManager.splashClassName, entry, adUnit));
                }
            }
        }
        catch (JSONException jsonException) {
            // JSON errors are printed and never reach the caller. The list keeps whatever was
            // added before the error.
            jsonException.printStackTrace();
        }
    }

    @Override
    public boolean c(Object object, File file, u3.d_2 options) {
        boolean encoded;
        // Both casts are unchecked, so an object of any other type throws ClassCastException.
        h4.c_2 drawable = (h4.c_2)((j_2)object).get();
        try {
            // The read-only duplicate has its own position. Writing it moves neither the position
            // of the drawable's buffer nor any of its bytes.
            q4.a_2.b(drawable.a.a.a.getData().asReadOnlyBuffer(), file);
            encoded = true;
        }
        catch (IOException ioException) {
            // 5 is Log.WARN. The warning appears only if that tag is loggable at WARN, and failure
            // is reported through the false return value instead of an exception.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ioException);
            }
            encoded = false;
        }
        return encoded;
    }

    @Override
    public Object zza() {
        r2_2 ignored = s2_2.b;
        return (int) zzoj.zzj();
    }
}
