/*
 * Writes a GifDrawable's raw bytes to a cache file for Glide, and also holds unrelated static
 * helpers: error and warning logging, a value provider that returns a measurement value, and a
 * parser that turns a JSON array of string entries into ad request configurations. parseEntries
 * walks the array once. It tests each entry against a filter and then against a fixed series of
 * prefixes, and appends one AdRequestConfig, or a native request built by AdHelper, per matched
 * entry to the caller's list. The class has no instance fields, so every instance, including the
 * two shared ones, behaves the same.
 */
package app.media;

import ads.AdHelper;

import app.ads3.AdManager;
import app.extras.AdExtras;
import app.ids.IdResolver;
import kg.ui.resources.LabelResource;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.i_2;

import adsize.AdDimensions;
import deferred.ValueProvider;
import measurement.MeasurementFlags;
import model.AdRequestConfig;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.gms.internal.measurement.zzoj;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class GifDrawableEncoder implements ResourceEncoder<GifDrawable>, ValueProvider<Object> {
    /**
     * Starts null and is never assigned within this class.
     */
    public static GifDrawableEncoder instance = null;
    /**
     * Fixed sets of framework attribute ids; a TypedArray read with one of these arrays is indexed
     * by position in it, so the element order matters.
     */
    public static final int[] ITEM_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] NAME_TAG_ATTRS = {android.R.attr.name, android.R.attr.tag};
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
    /**
     * Both prebuilt instances carry no state, so they are interchangeable with each other and with
     * new instances.
     */
    public static final GifDrawableEncoder FIRST_INSTANCE = new GifDrawableEncoder();
    public static final GifDrawableEncoder SECOND_INSTANCE = new GifDrawableEncoder();

    // Same as parseEntries without extras; the mask is ignored.
    public static void parseEntriesDefault(GifDrawableEncoder encoder, Context context, ArrayList adRequestConfigList, String json, AdDimensions options, String filter, AdExtras extras, int mask) {
        // Options and filter are passed through unchanged; extras becomes null, so the native
        // branches never put the extras string into a Bundle.
        encoder.parseEntries(context, adRequestConfigList, json, options, filter, null);
    }

    /**
     * The message is logged at error level under a fixed tag only when it is non-empty; the stack
     * trace is always printed, so exception must be non-null.
     */
    public static void logError(String message, Exception exception) {
        if (!TextUtils.isEmpty(message)) {
            Log.e("HttpProxyCacheDebuger", message);
        }
        exception.printStackTrace();
    }

    /**
     * A null or empty message writes nothing; otherwise it is logged at warning level under the
     * caller's tag.
     */
    public static void logWarning(String tag, String message) {
        if (message != null && !TextUtils.isEmpty(message)) {
            Log.w(tag, message);
        }
    }

    /**
     * SOURCE makes Glide cache the data as received rather than a transformed result, which fits
     * encode writing the drawable's own buffer.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    // Reads each entry of the JSON array; entries that contain the filter and start with a known prefix are added to the list.
    public void parseEntries(Context context, ArrayList adRequestConfigList, String json, AdDimensions options, String filter, AdExtras extras) {
        try {
            // A malformed json string throws here and goes straight to the catch, leaving the list
            // unchanged.
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int i = 0; i < length; ++i) {
                // Any JSONException inside the loop ends the whole parse; entries appended before
                // it stay in the list.
                String entry = jsonArray.getString(i);
                Intrinsics.checkNotNullExpressionValue(entry, androidx.window.layout.d_2.q("IHIVZXI=", "jPOqHUiC"));
                // An entry is skipped before any prefix test unless it contains the filter, after
                // a fixed substring has been removed from the filter; the match is case-sensitive.
                if (!StringsKt.contains(entry, StringsKt.replace(filter, androidx.window.layout.d_2.q("HnVi", "AO0x3K5v"), "", false), false)) continue;
                // Prefixes are tried in a fixed order and each matching branch ends in continue,
                // so the first match decides an entry's type. In this first group the stripped
                // text is used directly as the id.
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("D2QebzMtGS0=", "58UJOHwu"), false)) {
                    // The stripped text goes into a LabelResource and AdHelper builds the request,
                    // so this branch has no empty-id check.
                    AdHelper.addNativeRequest(adRequestConfigList, new LabelResource(context, StringsKt.replace(entry, androidx.window.layout.d_2.q("KGRUbxUtGi0=", "e6I9wtx3"), "", false)), entry, options);
                    continue;
                }
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("D2QebzMtGWIt", "YbXCzTa5"), false)) {
                    // replace removes every occurrence of the marker, not just a leading one.
                    String adId = StringsKt.replace(entry, androidx.window.layout.d_2.q("UmRfbxMtLWIt", "sz32qCbN"), "", false);
                    // An entry made up only of the marker leaves an empty id and is dropped.
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    // With options present, the unit's Bundle gets the width only when it is
                    // non-zero, plus an int flag set to 1. Example: width 320 adds both keys,
                    // width 0 adds only the flag, and null options adds nothing.
                    if (options != null) {
                        if (options.width != 0) {
                            ((Bundle)adUnit.b).putInt(androidx.window.layout.d_2.q("PWE9bwV0NGlk", "uYQDpknq"), options.width);
                        }
                        ((Bundle)adUnit.b).putInt(androidx.window.layout.d_2.q("D2QsYzlvHmMtcxRwPHMPdA5vbg==", "mOSgN1Ge"), 1);
                    }
                    // The full original entry, not the stripped id, is stored with the class name.
                    adRequestConfigList.add(new AdRequestConfig(AdManager.interstitialClassName, entry, adUnit));
                    continue;
                }
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("D2QebzMtFS0=", "cm1iLxW5"), false)) {
                    String adId = StringsKt.replace(entry, androidx.window.layout.d_2.q("DmRfbxQtWy0=", "1wDccK31"), "", false);
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.bannerClassName, entry, adUnit));
                    continue;
                }
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("NGQdbyktIS0=", "dkUpKHHJ"), false)) {
                    String adId = StringsKt.replace(entry, androidx.window.layout.d_2.q("D2QebzMtHi0=", "AVB094z4"), "", false);
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    // Non-null extras adds its value string to the unit's Bundle; this is never
                    // reached with extras from parseEntriesDefault.
                    if (extras != null) {
                        ((Bundle)adUnit.b).putString(androidx.window.layout.d_2.q("D2QscD5zHnQhbyVfOGV5", "SSPUY9m1"), extras.value);
                    }
                    adRequestConfigList.add(new AdRequestConfig(AdManager.nativeClassName, entry, adUnit));
                    continue;
                }
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("DmRfbxQtTy0=", "iuwNsXiz"), false)) {
                    String adId = StringsKt.replace(entry, androidx.window.layout.d_2.q("D2QebzMtAS0=", "5UOZIpzx"), "", false);
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.appOpenClassName, entry, adUnit));
                    continue;
                }
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("D2QebzMtGC0=", "vDdB0HrI"), false)) {
                    String adId = StringsKt.replace(entry, androidx.window.layout.d_2.q("DmRfbxQtVi0=", "NWiKRJmV"), "", false);
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.splashClassName, entry, adUnit));
                    continue;
                }
                // The second group repeats the same branch types, but each stripped text first
                // goes through IdResolver.resolve, and the empty check applies to the resolved id.
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("Vm0CLTct", "KZ73YveC"), false)) {
                    AdHelper.addNativeRequest(adRequestConfigList, new LabelResource(context, IdResolver.resolve(StringsKt.replace(entry, androidx.window.layout.d_2.q("D21CLT8t", "QfZzA0I0"), "", false))), entry, options);
                    continue;
                }
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("D21CLT9iLQ==", "Mz5t8LI7"), false)) {
                    String adId = IdResolver.resolve(StringsKt.replace(entry, androidx.window.layout.d_2.q("CG1VLQRiLQ==", "7Widjguh"), "", false));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    if (options != null) {
                        if (options.width != 0) {
                            ((Bundle)adUnit.b).putInt(androidx.window.layout.d_2.q("PWE9bwV0NGlk", "uYQDpknq"), options.width);
                        }
                        ((Bundle)adUnit.b).putInt(androidx.window.layout.d_2.q("D2QsYzlvHmMtcxRwPHMPdA5vbg==", "mOSgN1Ge"), 1);
                    }
                    adRequestConfigList.add(new AdRequestConfig(AdManager.interstitialClassName, entry, adUnit));
                    continue;
                }
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("D21CLTMt", "Q7lu0rSy"), false)) {
                    String adId = IdResolver.resolve(StringsKt.replace(entry, androidx.window.layout.d_2.q("Dm0DLRQt", "euyWQxkB"), "", false));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.bannerClassName, entry, adUnit));
                    continue;
                }
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("FW1FLV4t", "s6tt7gOW"), false)) {
                    String adId = IdResolver.resolve(StringsKt.replace(entry, androidx.window.layout.d_2.q("D21CLTgt", "tWLSoJlH"), "", false));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    if (extras != null) {
                        ((Bundle)adUnit.b).putString(androidx.window.layout.d_2.q("D2QscD5zHnQhbyVfOGV5", "SSPUY9m1"), extras.value);
                    }
                    adRequestConfigList.add(new AdRequestConfig(AdManager.nativeClassName, entry, adUnit));
                    continue;
                }
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("D21CLSct", "FSULpt3L"), false)) {
                    String adId = IdResolver.resolve(StringsKt.replace(entry, androidx.window.layout.d_2.q("MW1nLQ4t", "AXPVxb9h"), "", false));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.appOpenClassName, entry, adUnit));
                    continue;
                }
                // This is the last branch, so it needs no continue; an entry that matches no
                // prefix falls through and is ignored.
                if (StringsKt.startsWith(entry, androidx.window.layout.d_2.q("Dm0DLRkt", "E23JGYQD"), false)) {
                    String adId = IdResolver.resolve(StringsKt.replace(entry, androidx.window.layout.d_2.q("CG19LQwt", "hUiLct9j"), "", false));
                    if (TextUtils.isEmpty(adId)) continue;
                    i_2 adUnit = new i_2(adId);
                    adRequestConfigList.add(new AdRequestConfig(AdManager.splashClassName, entry, adUnit));
                }
            }
        }
        catch (JSONException jsonException) {
            // Parse errors are only printed; the method returns normally with whatever was already
            // appended.
            jsonException.printStackTrace();
        }
    }

    @Override
    public boolean encode(Resource<GifDrawable> object, File file, Options options) {
        boolean encoded;
        // object must be non-null, since get() is called on it before the try.
        GifDrawable drawable = object.get();
        try {
            // Copies the drawable's backing byte buffer into file; a write failure surfaces as
            // IOException.
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            encoded = true;
        }
        catch (IOException ioException) {
            // Level 5 is Log.WARN, so the warning appears only when the tag is loggable at that
            // level; returning false tells Glide the cache write did not happen.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ioException);
            }
            encoded = false;
        }
        return encoded;
    }

    @Override
    public Object get() {
        // Reading this static field makes sure MeasurementFlags is initialized before zzj is
        // called.
        MeasurementFlags ignored = MeasurementFlags.instance;
        // The result is cast to int and autoboxed to Integer to fit the Object return type.
        return (int) zzoj.zzj();
    }
}
