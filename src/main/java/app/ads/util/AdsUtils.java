/*
 * Static helpers for several unrelated tasks, linked only by shared static state and a few
 * internal calls. createHashTable builds a compact hash index whose element width depends on the
 * bucket count. readArrayValue, writeArrayValue, clearTable and removeEntry all take that same
 * Object and branch on its runtime type, while the entries array packs a hash prefix above the
 * mask and a 1-based next link inside it. logEvent first consults isAnalyticsEnabled and its
 * cached analyticsState, then truncates names and values before sending. The remaining methods
 * stand alone: list and iterable utilities, binary searches, coroutine Job helpers, MediaFormat
 * setters, an ad overlay launcher and RewardItem answers.
 */
package app.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import whatsapp.web.whatscan.whatsweb.qrscan.R;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbfu;
import com.google.android.gms.internal.ads.zzdfd;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;

import prefs.PrefsStore;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import t8.r;

import w8.r1_2;

/**
 * As a RewardItem it always reports amount 1 and an empty type; there are no instance fields, so
 * INSTANCE and DEFAULT are distinct objects that behave identically.
 */
public class AdsUtils implements RewardItem {
    // Cached analytics switch: -1 not read yet, 1 enabled.
    public static int analyticsState = -1;
    public static boolean flag;
    /**
     * These are attribute id arrays; if one is passed to obtainStyledAttributes, its order fixes
     * the TypedArray index at which each attribute is read, so entries must not be reordered
     * casually.
     */
    public static final int[] COORDINATOR_LAYOUT_ATTRS = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] COORDINATOR_LAYOUT_LAYOUT_ATTRS = {android.R.attr.layout_gravity, R.attr.layout_anchor,
            R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge,
            R.attr.layout_keyline};
    public static final int[] COUNTRY_CODE_PICKER_ATTRS = {whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_allowSearch,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_background,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_backgroundColor,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_cornerRadius,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_fastScroller_bubbleColor,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_fastScroller_bubbleTextAppearance,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_fastScroller_handleColor,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_initialScrollToSelection,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_keyboardAutoPopup,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_rippleEnable,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_searchEditTextTint,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_showCloseIcon,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_showFastScroller,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_showFlag,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_showNameCode,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_showPhoneCode,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_showTitle,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccpDialog_textColor,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_areaCodeDetectedCountry,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_arrowColor,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_arrowSize,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_autoDetectCountry,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_autoDetectLanguage,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_autoFormatNumber,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_clickable,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_contentColor,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_countryAutoDetectionPref,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_countryPreference,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_customMasterCountries,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_defaultLanguage,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_defaultNameCode,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_defaultPhoneCode,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_excludedCountries,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_flagBorderColor,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_hintExampleNumber,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_hintExampleNumberType,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_internationalFormattingOnly,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_padding,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_rememberLastSelection,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_rippleEnable,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_selectionMemoryTag,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_showArrow,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_showFlag,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_showFullName,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_showNameCode,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_showPhoneCode,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_textGravity,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_textSize,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_useDummyEmojiForPreview,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.ccp_useFlagEmoji};
    public static final int[] FAST_SCROLLER_ATTRS = {whatsapp.web.whatscan.whatsweb.qrscan.R.attr.fastscroll__bubbleColor,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.fastscroll__bubbleTextAppearance,
            whatsapp.web.whatscan.whatsweb.qrscan.R.attr.fastscroll__handleColor};
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager, R.attr.reverseLayout,
            R.attr.spanCount, R.attr.stackFromEnd};
    /**
     * Shared zero-length arrays; with length zero no caller can store into them, so one instance
     * can serve everyone.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final AdsUtils INSTANCE = new AdsUtils();
    public static final AdsUtils DEFAULT = new AdsUtils();

    // Removes a key (and value, if given) from a compact hash table; returns the entry index or -1.
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys,
            Object[] values) {
        // The low bits of the value from a1.a_2.x pick the bucket; e.g. mask 7 and hash 0x2B give
        // bucket 3 and prefix 0x28.
        int hash = a1.a_2.x(key);
        int tableIndex = hash & mask;
        int next = readArrayValue(table, tableIndex);
        // Buckets hold 1-based entry indices, so 0 means an empty bucket and nothing to remove.
        if (next == 0) {
            return -1;
        }
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            // Converts the 1-based link into a 0-based index into entries, keys and values.
            next--;
            int entry = entries[next];
            // The cheap prefix check on the packed entry runs before equals; a null values array
            // means a match on key alone.
            if ((entry & hashPrefixMask) == hashPrefix && Objects.equal(key, keys[next])
                    && (values == null || Objects.equal(value, values[next]))) {
                // Unlinks the match: its successor link replaces either the bucket head or the
                // predecessor's low bits, and mergeBits preserves the predecessor's own prefix.
                int newNext = entry & mask;
                if (lastEntryIndex == -1) {
                    writeArrayValue(table, tableIndex, newNext);
                } else {
                    entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNext, mask);
                }
                // Returns the 0-based slot index; the slot's key, value and entry word are left in
                // place by this method.
                return next;
            }
            int newNext = entry & mask;
            // A link of 0 ends the chain without a match.
            if (newNext == 0) {
                return -1;
            }
            lastEntryIndex = next;
            // newNext is still 1-based and is decremented at the top of the loop.
            next = newNext;
        }
    }

    /**
     * Synchronized on the class, so concurrent calls send one at a time; a null context or
     * disabled analytics returns silently.
     */
    public static synchronized void logEvent(Context context, String name, Bundle params, boolean reportActivity) {
        if (context == null) {
            return;
        }
        if (!isAnalyticsEnabled(context)) {
            return;
        }
        try {
            // Builds a copy with keys cut to 40 characters and strings to 100; values of other
            // types, and null values, are dropped. Two keys sharing their first 40 characters
            // collapse, and the one iterated later wins.
            Bundle truncated = new Bundle();
            if (params != null) {
                for (String paramKey : params.keySet()) {
                    Object paramValue = params.get(paramKey);
                    if (paramValue instanceof String) {
                        truncated.putString(truncateName(paramKey), truncateValue((String) paramValue));
                        continue;
                    }
                    if (paramValue instanceof Integer) {
                        truncated.putInt(truncateName(paramKey), (Integer) paramValue);
                        continue;
                    }
                    if (paramValue instanceof Long) {
                        truncated.putLong(truncateName(paramKey), (Long) paramValue);
                        continue;
                    }
                    if (paramValue instanceof Float) {
                        truncated.putFloat(truncateName(paramKey), (Float) paramValue);
                        continue;
                    }
                    if (paramValue instanceof Double) {
                        truncated.putDouble(truncateName(paramKey), (Double) paramValue);
                        continue;
                    }
                    if (paramValue instanceof Boolean) {
                        truncated.putBoolean(truncateName(paramKey), (Boolean) paramValue);
                    }
                }
            }
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            String eventName = truncateName(name);
            instance.a.zzy(eventName, truncated);
            // Reported at most once every ten minutes.
            if (reportActivity && (a1.a_2.g == -1L || System.currentTimeMillis() - a1.a_2.g >= 600000L)) {
                a1.a_2.g = System.currentTimeMillis();
                a1.a_2.r(context, androidx.window.layout.d_2.q("KkFV", "LrZFLaA2"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty key sends the event with no parameters; a null paramValue is put in the
     * bundle but then dropped by logEvent, since it matches none of its type checks.
     */
    public static void logEventParam(Context context, String name, String paramKey, String paramValue) {
        if (TextUtils.isEmpty(paramKey)) {
            logEvent(context, name, null, true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(paramKey, paramValue);
            logEvent(context, name, bundle, true);
        }
    }

    /**
     * Keys follow list order as csd-0, csd-1, ...; every element must be a byte[] or the cast
     * throws, and ByteBuffer.wrap shares the array rather than copying it.
     */
    public static void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int index = 0; index < list.size(); index++) {
            mediaFormat.setByteBuffer("csd-" + index, ByteBuffer.wrap((byte[]) list.get(index)));
        }
    }

    /**
     * Works backwards so removals never shift indices not yet visited. The first loop tests
     * indices above from; the second removes from-1 down to to unconditionally. E.g. size 6, to 2,
     * from 4: index 5 is tested, 3 and 2 are removed, and 4 is kept untested.
     */
    public static void removeIfFromRandomAccess(List list, Predicate predicate, int to, int from) {
        int index = list.size();
        while (--index > from) {
            if (predicate.apply(list.get(index))) {
                list.remove(index);
            }
        }
        while (--from >= to) {
            list.remove(from);
        }
    }

    /**
     * Zeroing marks every bucket empty under readArrayValue's convention; any table that is not
     * byte[] or short[] is cast to int[].
     */
    public static void clearTable(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    /**
     * Masking reads values unsigned, so byte 0xFF yields 255 rather than -1; byte tables can hold
     * links up to 255 and short tables up to 65535.
     */
    public static int readArrayValue(Object table, int index) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }
        return ((int[]) table)[index];
    }

    /**
     * The narrowing casts keep only the low 8 or 16 bits, so 256 written to a byte table reads
     * back as 0.
     */
    public static void writeArrayValue(Object table, int index, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * The result from a1.a_2.e for size+1 at factor 1.0 is raised to at least 4.
     */
    public static int computeHashCapacity(int size) {
        return Math.max(4, a1.a_2.e(size + 1, 1.0));
    }

    /**
     * Null passes through; e.g. a 45-character name keeps its first 40 characters, and shorter
     * names are returned whole.
     */
    public static String truncateName(String text) {
        if (text == null) {
            return null;
        }
        return text.substring(0, Math.min(40, text.length()));
    }

    /**
     * Same as truncateName but with a 100-character limit, used for string parameter values.
     */
    public static String truncateValue(String text) {
        if (text == null) {
            return null;
        }
        return text.substring(0, Math.min(100, text.length()));
    }

    /**
     * A Collection is converted directly; any other Iterable is first copied into an ArrayList,
     * consuming its iterator once.
     */
    public static Object[] toArray(Iterable iterable) {
        return (iterable instanceof Collection ? (Collection) iterable : Lists.newArrayList(iterable.iterator())).toArray();
    }

    /**
     * Follows Collection.toArray(T[]): a large enough array is filled and returned, otherwise a
     * new array of its runtime type is allocated.
     */
    public static Object[] toArray(Iterable iterable, Object[] array) {
        return (iterable instanceof Collection ? (Collection) iterable : Lists.newArrayList(iterable.iterator())).toArray(array);
    }

    /**
     * Alpha is a fraction with three decimals, and formatInvariant keeps '.' as the decimal point
     * in every locale; e.g. 0x80FF0000 gives rgba(255,0,0,0.502).
     */
    public static String toRgbaString(int color) {
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color) / 255.0);
    }

    /**
     * A missing key or null value returns defaultValue unchecked; subclasses of type pass via
     * isAssignableFrom, and any other type throws with the key and both class names.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return value;
    }

    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel parcel, boolean shouldCallOnOverlayOpened) {
        // When k is 4 and c is null, no activity is started here: the listeners in b and u run if
        // present, then v8.a_2.b gets the activity from d only if a is non-null, a.j is set and
        // that activity exists, otherwise the given context.
        if (parcel.k == 4 && parcel.c == null) {
            u8.a_2 clickListener = parcel.b;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            zzdfd clickHandler = parcel.u;
            if (clickHandler != null) {
                clickHandler.zzbK();
            }
            Activity activity = parcel.d.zzi();
            v8.g launcherInfo = parcel.a;
            Context launchContext = launcherInfo != null && launcherInfo.j && activity != null ? activity : context;
            v8.a_2 launcher = r.C.a;
            v8.a_2.b(launchContext, launcherInfo, parcel.i, launcherInfo != null ? launcherInfo.i : null);
            return;
        }
        // The other path starts AdActivity by class name, wrapping the parcel in a one-entry
        // Bundle stored under the same key as the inner parcelable.
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.m.zzd);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // A context that is not an Activity needs this extra flag on the intent before starting
        // it.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        r1_2 activityStarter = r.C.c;
        r1_2.q(context, intent);
    }

    /**
     * Only Double and Long keep their type; everything else, Integer and Float included, is stored
     * as its toString, and a null value throws NullPointerException there.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
            return;
        }
        if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
            return;
        }
        bundle.putString("value", value.toString());
    }

    /**
     * The returned job has no parent, and none of the three arguments is read.
     */
    public static CompletableJob createJob(Job parent, int flags, Object marker) {
        return new JobImpl(null);
    }

    /**
     * Searches only the first size elements, which must be ascending. It returns a matching index
     * or ~insertionPoint, e.g. [2,5,9] for 6 probes 5, then 9, stops with low 2 and returns ~2 =
     * -3. With duplicates, any equal index may be returned.
     */
    public static int binarySearch(int[] array, int size, int value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The + binds before >>>, and the unsigned shift keeps the midpoint non-negative even
            // if low + high overflows.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                mid++;
                low = mid;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            mid--;
            high = mid;
        }
        return ~low;
    }

    /**
     * Same algorithm and return convention as the int version, for long keys.
     */
    public static int binarySearch(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                mid++;
                low = mid;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            mid--;
            high = mid;
        }
        return ~low;
    }

    /**
     * A context without a Job is a no-op.
     */
    public static final void cancelJob(CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /**
     * The cause, mask and marker are not read; the job is cancelled with a null cause.
     */
    public static void cancelJob$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        cancelJob(context, null);
    }

    public static Object createHashTable(int buckets) {
        // Rejects anything that is not a power of two from 2 to 2^30; e.g. 6 fails because
        // highestOneBit(6) is 4.
        if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
            throw new IllegalArgumentException(new StringBuilder(52).append("must be power of 2 between 2^1 and 2^30: ")
                    .append(buckets).toString());
        }
        // The width grows with bucket count, e.g. 512 buckets give a short[512], which bounds the
        // links readArrayValue can return.
        if (buckets <= 256) {
            return new byte[buckets];
        }
        if (buckets <= 65536) {
            return new short[buckets];
        }
        return new int[buckets];
    }

    /**
     * E.g. foo gives ".foo,.foo *", which matches the element carrying the class and every
     * descendant; className is inserted without escaping.
     */
    public static String cssClassSelector(String className) {
        return "." + className + ",." + className + " *";
    }

    public static boolean isAnalyticsEnabled(Context context) {
        // The stored value is read once, defaulting to 1 when unset, and cached for the process;
        // later changes are seen only if analyticsState is reset to -1. Any stored value other
        // than 1 disables logging.
        if (analyticsState == -1) {
            analyticsState = PrefsStore.getInt(context, androidx.window.layout.d_2.q("V240YiJlaGEhYTp5PWk7cw==", "Yt2UN7Ng"), 1);
        }
        return analyticsState == 1;
    }

    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        // isActive is false for completed jobs too, not only cancelled ones, so both throw the
        // job's CancellationException.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static boolean equalsNullable(Object first, Object second) {
        // Two nulls are equal and null never equals a non-null; otherwise first's equals decides.
        return first == second || first != null && first.equals(second);
    }

    public static Object getFirst(Iterable iterable, Object defaultValue) {
        // Advances the iterator at most once; an empty iterable yields defaultValue.
        return Iterators.getNext(iterable.iterator(), defaultValue);
    }

    /**
     * Lists are read by index, and an empty list throws NoSuchElementException. Other iterables
     * are walked to the end, and an empty one throws the same exception from iterator.next().
     */
    public static Object last(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator iterator = iterable.iterator();
        Object element;
        do {
            element = iterator.next();
        } while (iterator.hasNext());
        return element;
    }

    /**
     * The channel's CLOSED marker is compared by identity; any other value is cast unchecked.
     */
    public static final Segment castSegment(Object segmentOrClosed) {
        if (isSentinel(segmentOrClosed)) {
            throw new IllegalStateException("Does not contain segment".toString());
        }
        // Any other value that is not a Segment fails this cast with ClassCastException.
        return (Segment) segmentOrClosed;
    }

    /**
     * Converts elements to bytes, rounds, and converts back; e.g. 5 ints are 20 bytes and stay 5,
     * while 6 ints are 24 bytes, round to 52 and become 13.
     */
    public static int roundUpIntArraySize(int size) {
        return roundUpAllocationSize(size * 4) / 4;
    }

    /**
     * E.g. 3 longs are 24 bytes, round up to 52 and become 6, since integer division drops the
     * remainder.
     */
    public static int roundUpLongArraySize(int size) {
        return roundUpAllocationSize(size * 8) / 8;
    }

    public static final boolean isSentinel(Object value) {
        // The list's CLOSED marker is a Symbol of that name (its constant is private there).
        return value instanceof Symbol && "CLOSED".equals(((Symbol) value).symbol);
    }

    public static void putOptionalInteger(MediaFormat mediaFormat, String name, int value) {
        // -1 means unset, so the key is left absent from the format rather than written.
        if (value != -1) {
            mediaFormat.setInteger(name, value);
        }
    }

    public void a(String name, Bundle params) {
        // The log-level result is discarded, so name and params are never read.
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    public Object zza() {
        return zzoj.zzc();
    }

    public static int computeCapacity(int size) {
        // Small sizes get four slots per element and larger ones two; e.g. 10 gives 44, 31 gives
        // 128, 32 gives 66.
        return (size + 1) * (size < 32 ? 4 : 2);
    }

    // Rounds up to the next power of two minus 12 bytes of allocation overhead.
    public static int roundUpAllocationSize(int bytes) {
        // Candidates run 4, 20, 52, 116, ...; e.g. 100 bytes becomes 116. A request beyond the
        // largest candidate is returned unchanged.
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (bytes <= candidate) {
                return candidate;
            }
        }
        return bytes;
    }

    public static int mergeBits(int bits, int newBits, int mask) {
        // Keeps bits outside mask from bits and takes bits inside it from newBits; e.g. mask 7,
        // bits 0x2B and newBits 5 give 0x2D.
        return bits & ~mask | newBits & mask;
    }

    public boolean b(File file) {
        // Returns false for every file, without reading it.
        return false;
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    public void apply(Object target, float first, float second, float third) {
        // Every call throws NullPointerException, since throw null does so.
        throw null;
    }

    public Object zza(Object binder) {
        // A non-IBinder argument throws ClassCastException before zzbfu.zzb is reached.
        return zzbfu.zzb((IBinder) binder);
    }
}
