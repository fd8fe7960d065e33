package app.util2

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.d_2
import com.google.android.gms.internal.measurement.zzoj
import crash.StackTraceCollapser
import flags.DefaultFlagsProvider
import locales.ConfigLocales
import model.ConfigEntry
import prefs.KeyValueStore
import schema.TableSchema
import sqlite.SqlDatabase
import java.util.Arrays
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import whatsapp.scan.whatscan.util.MmkvStore
import whatsapp.web.whatscan.whatsweb.qrscan.R

/**
 * Being an object, every field here is process-wide; it implements StackTraceCollapser through
 * collapseRepeatedFrames and DefaultFlagsProvider through zza.
 */
object CommonUtils : StackTraceCollapser, DefaultFlagsProvider {

    // Head of the pool of recycled items and the number of bytes it holds
    var sPool: Pooled? = null
    /**
     * Moves in steps of 8192 per item, and recycle keeps it at or below 65536, so at most 8 items
     * wait in the pool.
     */
    var poolSize: Long = 0L

    @JvmStatic
    fun isNonEmpty(collection: List<*>?): Boolean {
        // True only for a non-null list with at least one element; isNullOrEmpty is its exact
        // negation.
        return collection != null && !collection.isEmpty()
    }

    @JvmStatic
    fun isNullOrEmpty(collection: List<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    override fun zza(): Any {
        // Returns whatever zzoj.zzr() yields, unchanged.
        return zzoj.zzr()
    }

    @JvmStatic
    fun isSettingEnabled(): Boolean {
        // Reads a boolean stored under the key d_2.q returns; a missing key counts as true.
        return MmkvStore.Holder.instance
            .getBoolean(d_2.q("PVAsVxlBI1MXVw5CDEk1XyZQI18jVAlMRQ==", "jUUs2G0i"), true)
    }

    // Country code from the stored setting, else the SIM, else the system locales, else the default locale
    @JvmStatic
    fun detectCountryCode(context: Context): String {
        // A null stored value becomes empty, so each later step needs only the isEmpty test, and
        // each source is tried only when every earlier one came back empty.
        var countryIso: String = KeyValueStore.getString(d_2.q("DmRtYxl1V3QAeQljO2Rl", "1lVtBbFZ"), "")
            ?: ""
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = ""
        }
        if (!TextUtils.isEmpty(countryIso)) {
            Log.e(
                d_2.q("FW8Ybj5yCF8sbzJl", "gPvmJqIJ"),
                "$countryIso${d_2.q("diAnaSplIWE8ZQ==", "OwZAXCgH")}"
            )
        } else {
            try {
                // Any exception here, including a failed cast, is printed and treated as no SIM
                // country, so the code falls through to the locales.
                val tm = context.getSystemService(d_2.q("HmgcbmU=", "N1YQMn5s")) as TelephonyManager?
                countryIso = tm?.simCountryIso ?: ""
                if (TextUtils.isEmpty(countryIso)) {
                    countryIso = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                countryIso = ""
            }
            if (!TextUtils.isEmpty(countryIso)) {
                Log.e(
                    d_2.q("DG9HbgJyQF8RbzJl", "U1hBQTjI"),
                    "$countryIso${d_2.q("QyBBaW0=", "XQ4GQ1Tv")}"
                )
            } else {
                try {
                    // Only the first configured locale is consulted; an empty list or a locale
                    // without a country falls through to Locale.getDefault().
                    val localeList = ConfigLocales.getLocales(Resources.getSystem().configuration)
                    countryIso = if (localeList.size() > 0) {
                        localeList.get(0)?.country ?: ""
                    } else {
                        ""
                    }
                    if (TextUtils.isEmpty(countryIso)) {
                        countryIso = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    countryIso = ""
                }
                if (!TextUtils.isEmpty(countryIso)) {
                    Log.e(
                        d_2.q("DG9HbgJyQF8RbzJl", "VpPcmNcd"),
                        "$countryIso${d_2.q("QyBBeQVMVmMTbA==", "cIFOPxMw")}"
                    )
                } else {
                    // Last resort; the branch logs even when the default locale has no country
                    // either.
                    val locale: Locale? = Locale.getDefault()
                    countryIso = locale?.country ?: ""
                    if (TextUtils.isEmpty(countryIso)) {
                        countryIso = ""
                    }
                    Log.e(
                        d_2.q("DW8GbiVyDl8rby9l", "M5BEy5ir"),
                        "$countryIso${d_2.q("QiAfbzJhbA==", "lDLDLKS6")}",
                    )
                }
            }
        }
        // Uppercases with the default locale, and gives an empty string, never null, when every
        // source was empty; for example a SIM value of "us" returns "US".
        return if (!TextUtils.isEmpty(countryIso)) countryIso.uppercase(Locale.getDefault()) else ""
    }

    // Collapses repeated cycles of frames, keeping at most 10 repetitions of each cycle
    override fun collapseRepeatedFrames(input: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps a frame to the last index where it began a step of this loop; frames skipped inside
        // a matched cycle are never recorded.
        val lastSeen = HashMap<StackTraceElement, Int>()
        val stackTrace = input.copyOf()

        var outputIndex = 0
        var repetitionCount = 1
        var i = 0
        // Example: a two-frame cycle AB repeated 12 times and then C gives 25 frames; the first AB
        // is kept, nine repeats are copied, the last two are skipped, so 21 frames come back.
        while (i < input.size) {
            val currentFrame = input[i]

            val previousIndex = lastSeen[currentFrame]
            // Length of the cycle since the previous occurrence if the frames from i repeat it, else -1
            val k = previousIndex?.let { prev ->
                val distance = i - prev
                // A cycle of length distance counts only if distance more frames remain from i;
                // then each frame is compared with its counterpart distance places earlier.
                var valid = i + distance <= input.size
                var offset = 0
                while (valid && offset < distance) {
                    valid = input[prev + offset] == input[i + offset]
                    offset++
                }
                if (valid) distance else -1
            } ?: -1

            val frameIndex = i
            if (k >= 0) {
                // repetitionCount counts the first pass of the cycle as 1, so at most nine repeats
                // are copied and the cycle appears at most ten times in total.
                if (repetitionCount < 10) {
                    System.arraycopy(input, i, stackTrace, outputIndex, k)
                    outputIndex += k
                    repetitionCount++
                }
                // Skips the rest of the matched cycle; together with the i++ below, i advances by
                // exactly k whether or not the repeat was copied.
                i += k - 1
            } else {
                // A frame that doesn't start a repeat is kept and resets the count, so a cycle
                // that comes back later gets ten fresh occurrences.
                stackTrace[outputIndex] = input[i]
                outputIndex++
                repetitionCount = 1
            }

            lastSeen[currentFrame] = frameIndex
            i++
        }

        // A trimmed copy is returned only when frames were dropped; otherwise the caller gets the
        // input array itself.
        if (outputIndex < input.size) {
            return stackTrace.copyOfRange(0, outputIndex)
        }
        return input
    }

    /**
     * Builds a coroutine that is not started and has no dispatcher interception; it runs only when
     * the returned continuation is resumed with Unit, and its result goes to continuation.
     */
    fun createSuspendCoroutine(suspendFunction: suspend () -> Any?, continuation: Continuation<Any?>): Continuation<Unit> {
        return suspendFunction.createCoroutineUnintercepted(continuation)
    }

    fun createCoroutineWithValue(
        suspendFunction: suspend Any?.() -> Any?,
        obj: Any?,
        continuation: Continuation<Any?>
    ): Continuation<Unit> {
        // Same as createSuspendCoroutine, except obj becomes the receiver of suspendFunction.
        return suspendFunction.createCoroutineUnintercepted(obj, continuation)
    }

    fun hasSource(motionEvent: MotionEvent, source: Int): Boolean {
        // Every bit of source must be set in the event's source, so a combined class value matches
        // only events carrying all its bits, and a source of 0 always matches.
        return (motionEvent.source and source) == source
    }

    fun lenientFormat(template: String?, vararg args: Any?): String {
        // A null template becomes the text "null" rather than throwing.
        val format = template.toString()
        // Every argument is turned into text up front; a toString that throws is logged and
        // replaced by a marker naming the class, identity hash and exception type, so one bad
        // argument never makes formatting fail.
        val objArr = Array(args.size) { index ->
            val obj = args[index]
            try {
                obj?.toString() ?: "null"
            } catch (e: Exception) {
                val concat = "${obj?.javaClass?.name}@${Integer.toHexString(System.identityHashCode(obj))}"
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $concat", e)
                "<$concat threw ${e.javaClass.name}>"
            }
        }

        // Reserves about 16 characters per argument; the builder grows if that is too little.
        val builder = StringBuilder(format.length + (objArr.size * 16))
        var i = 0
        var templateStart = 0
        // Fills each %s in order; for example "a %s b %s" with args 1, 2, 3 gives "a 1 b 2 [3]",
        // and with fewer args than placeholders the extra %s stay as literal text.
        while (i < objArr.size) {
            val placeholderStart = format.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(format, templateStart, placeholderStart)
            builder.append(objArr[i])
            templateStart = placeholderStart + 2
            i++
        }
        builder.append(format, templateStart, format.length)
        // Arguments left over once the placeholders run out are appended in square brackets, comma
        // separated.
        if (i < objArr.size) {
            builder.append(" [")
            builder.append(objArr[i])
            var i2 = i + 1
            while (i2 < objArr.size) {
                builder.append(", ")
                builder.append(objArr[i2])
                i2++
            }
            builder.append(']')
        }
        return builder.toString()
    }

    @JvmStatic
    fun findViewInChildren(view: View?, id: Int): View? {
        // Only ViewGroups are searched, and only through their children, so view itself is never
        // returned even if its own id matches; the first child in index order whose subtree holds
        // id wins.
        if (view is ViewGroup) {
            val viewGroup = view as ViewGroup
            val childCount = viewGroup.getChildCount()
            for (childIndex in 0 until childCount) {
                val findViewById = viewGroup.getChildAt(childIndex).findViewById<View>(id)
                if (findViewById != null) {
                    return findViewById
                }
            }
        }
        return null
    }

    /** The name the bindings call findViewInChildren by. */
    @JvmStatic
    fun findChildViewById(view: View?, id: Int): View? = findViewInChildren(view, id)

    /** The name the media adapter calls isNullOrEmpty by. */
    @JvmStatic
    fun isEmpty(collection: List<*>?): Boolean = isNullOrEmpty(collection)

    /** The region the ad units are picked by: the detected country code. */
    @JvmStatic
    fun getRegionCode(context: Context): String = detectCountryCode(context)

    @JvmStatic
    fun toCoroutineDispatcher(executor: Executor): CoroutineDispatcher {
        // Coroutines dispatched to the returned dispatcher run their blocks on executor.
        return executor.asCoroutineDispatcher()
    }

    fun obtain(): Pooled {
        // Takes the pool head under the class lock and unlinks it, so the caller gets a detached
        // item; a new Pooled is built outside the lock, and only when the pool is empty.
        synchronized(CommonUtils::class.java) {
            val pooled = sPool
            if (pooled != null) {
                sPool = pooled.next
                pooled.next = null
                poolSize -= 8192L
                return pooled
            }
        }
        return Pooled()
    }

    fun recycle(pooled: Pooled) {
        // Precondition: the item must be unlinked; any next or prev link throws
        // IllegalArgumentException.
        if (pooled.next != null || pooled.prev != null) {
            throw IllegalArgumentException()
        }
        // Items whose pooled flag is set are not added; other items are dropped silently once
        // adding them would take the pool past 65536 bytes.
        if (!pooled.pooled) {
            synchronized(CommonUtils::class.java) {
                val size = poolSize + 8192L
                if (size > 65536L) {
                    return
                }
                poolSize = size
                pooled.next = sPool
                // offset and limit are reset so that obtain hands the item out empty.
                pooled.offset = 0
                pooled.limit = 0
                sPool = pooled
            }
        }
    }

    @JvmStatic
    fun findMatchingEntry(
        name: String?,
        variant: String?,
        entries: ArrayList<ConfigEntry>
    ): ConfigEntry? {
        // Returns the first entry in list order that passes; name must match exactly, and null
        // matches only null.
        for (entry in entries) {
            if (entry.name == name) {
                // Both variants empty matches; both non-empty matches when they are equal or the
                // entry's variant is "n"; exactly one empty never matches, so variant "b" matches
                // an entry with variant "n" but not an entry with no variant.
                if (TextUtils.isEmpty(variant) && TextUtils.isEmpty(entry.variant)) {
                    return entry
                }
                if (!TextUtils.isEmpty(variant)
                    && !TextUtils.isEmpty(entry.variant)
                    && (variant == entry.variant || "n" == entry.variant)
                ) {
                    return entry
                }
            }
        }
        return null
    }

    fun nullToEmpty(value: String?): String {
        return value ?: ""
    }

    fun readIndexInfo(database: SqlDatabase, indexName: String, unique: Boolean): TableSchema.IndexEntry? {
        // Backticks quote indexName so that names with spaces or keywords parse; use closes the
        // cursor on every path, including the early null return.
        val query = database.query("PRAGMA index_xinfo(`$indexName`)")
        query.use {
            val columnIndex = query.getColumnIndex("seqno")
            val columnIndex2 = query.getColumnIndex("cid")
            val columnIndex3 = query.getColumnIndex("name")
            val columnIndex4 = query.getColumnIndex("desc")
            // If any expected column is absent, the whole read gives null rather than a partial
            // entry.
            if (columnIndex == -1 || columnIndex2 == -1 || columnIndex3 == -1 || columnIndex4 == -1) {
                return null
            }
            // Both maps are keyed by seqno, so their values come out in key order whatever the row
            // order, and the column and order lists stay index-aligned.
            val columnsMap = TreeMap<Int, String>()
            val ordersMap = TreeMap<Int, String>()
            while (query.moveToNext()) {
                // Rows with a negative cid are skipped, so only rows tied to a table column are
                // kept.
                if (query.getInt(columnIndex2) < 0) {
                    continue
                }
                val seqno = query.getInt(columnIndex)
                val columnName: String = query.getString(columnIndex3)
                // A desc value above zero means descending; 0 gives ASC.
                val order = if (query.getInt(columnIndex4) > 0) "DESC" else "ASC"
                columnsMap[seqno] = columnName
                ordersMap[seqno] = order
            }
            return TableSchema.IndexEntry(indexName, unique, columnsMap.values.toList(), ordersMap.values.toList())
        }
    }

    /**
     * The caller owns query and must close it; rows are read from the cursor's current position to
     * its end.
     */
    fun readForeignKeyList(query: Cursor): List<TableSchema.ForeignKeyEntry> {
        val columnIndex = query.getColumnIndex("id")
        val columnIndex2 = query.getColumnIndex("seq")
        val columnIndex3 = query.getColumnIndex("from")
        val columnIndex4 = query.getColumnIndex("to")
        val arrayList = ArrayList<TableSchema.ForeignKeyEntry>()
        while (query.moveToNext()) {
            arrayList.add(TableSchema.ForeignKeyEntry(query.getInt(columnIndex), query.getInt(columnIndex2), query.getString(columnIndex3), query.getString(columnIndex4)))
        }
        // Zero or one entries come back as a copy; more entries are sorted by ForeignKeyEntry's
        // own ordering, which Arrays.sort needs to be Comparable.
        return if (arrayList.size <= 1) {
            arrayList.toList()
        } else {
            val array = arrayList.toTypedArray()
            if (array.size > 1) {
                Arrays.sort(array)
            }
            array.asList()
        }
    }

    /**
     * Each id's position in its array is its index there, so any code that indexes these arrays
     * depends on their order.
     */
    val swipeRefreshAttrs = intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)
    @JvmField
    val drawColorAttrs = intArrayOf(R.attr.draw_color)

    /**
     * For example, index 0 is rivBorderColor and index 4 is rivRadius.
     */
    @JvmField
    val roundedImageAttrs = intArrayOf(
        R.attr.rivBorderColor,
        R.attr.rivBorderWidth,
        R.attr.rivBottomLeftRadius,
        R.attr.rivBottomRightRadius,
        R.attr.rivRadius,
        R.attr.rivTopLeftRadius,
        R.attr.rivTopRightRadius
    )
    val selectableItemBackgroundAttrs = intArrayOf(
        android.R.attr.selectableItemBackground,
        R.attr.selectableItemBackground
    )
    val preferenceSummaryAttrs = intArrayOf(
        android.R.attr.summaryOn,
        android.R.attr.summaryOff,
        android.R.attr.disableDependentsState,
        R.attr.disableDependentsState,
        R.attr.summaryOff,
        R.attr.summaryOn
    )
    val dialogPreferenceAttrs = intArrayOf(
        android.R.attr.dialogTitle,
        android.R.attr.dialogMessage,
        android.R.attr.dialogIcon,
        android.R.attr.positiveButtonText,
        android.R.attr.negativeButtonText,
        android.R.attr.dialogLayout,
        R.attr.dialogIcon,
        R.attr.dialogLayout,
        R.attr.dialogMessage,
        R.attr.dialogTitle,
        R.attr.negativeButtonText,
        R.attr.positiveButtonText
    )

    val listPreferenceSimpleSummaryAttrs = intArrayOf(R.attr.useSimpleSummaryProvider)
    val listPreferenceSummaryAttrs = intArrayOf(
        android.R.attr.entries,
        android.R.attr.entryValues,
        R.attr.entries,
        R.attr.entryValues,
        R.attr.useSimpleSummaryProvider
    )
    val listPreferenceEntriesAttrs = intArrayOf(
        android.R.attr.entries,
        android.R.attr.entryValues,
        R.attr.entries,
        R.attr.entryValues
    )
    /**
     * The sixteen platform ids come first, then the app's own, so most names appear twice, once
     * per namespace.
     */
    val preferenceAttrs = intArrayOf(
        android.R.attr.icon,
        android.R.attr.persistent,
        android.R.attr.enabled,
        android.R.attr.layout,
        android.R.attr.title,
        android.R.attr.selectable,
        android.R.attr.key,
        android.R.attr.summary,
        android.R.attr.order,
        android.R.attr.widgetLayout,
        android.R.attr.dependency,
        android.R.attr.defaultValue,
        android.R.attr.shouldDisableView,
        android.R.attr.fragment,
        android.R.attr.singleLineTitle,
        android.R.attr.iconSpaceReserved,
        R.attr.allowDividerAbove,
        R.attr.allowDividerBelow,
        R.attr.defaultValue,
        R.attr.dependency,
        R.attr.enableCopying,
        R.attr.enabled,
        R.attr.fragment,
        R.attr.icon,
        R.attr.iconSpaceReserved,
        R.attr.isPreferenceVisible,
        R.attr.key,
        R.attr.layout,
        R.attr.order,
        R.attr.persistent,
        R.attr.selectable,
        R.attr.shouldDisableView,
        R.attr.singleLineTitle,
        R.attr.summary,
        R.attr.title,
        R.attr.widgetLayout
    )
    val preferenceFragmentListAttrs = intArrayOf(
        android.R.attr.layout,
        android.R.attr.divider,
        android.R.attr.dividerHeight,
        R.attr.allowDividerAfterLastItem
    )
    val preferenceGroupAttrs = intArrayOf(
        android.R.attr.orderingFromXml,
        R.attr.initialExpandedChildrenCount,
        R.attr.orderingFromXml
    )
    val maxSizeAttrs = intArrayOf(android.R.attr.maxWidth, android.R.attr.maxHeight, R.attr.maxHeight, R.attr.maxWidth)
    val seekBarPreferenceAttrs = intArrayOf(
        android.R.attr.layout,
        android.R.attr.max,
        R.attr.adjustable,
        R.attr.min,
        R.attr.seekBarIncrement,
        R.attr.showSeekBarValue,
        R.attr.updatesContinuously
    )
    val switchPreferenceCompatAttrs = intArrayOf(
        android.R.attr.summaryOn,
        android.R.attr.summaryOff,
        android.R.attr.disableDependentsState,
        android.R.attr.switchTextOn,
        android.R.attr.switchTextOff,
        R.attr.disableDependentsState,
        R.attr.summaryOff,
        R.attr.summaryOn,
        R.attr.switchTextOff,
        R.attr.switchTextOn
    )
    /**
     * Holds the same ids in the same order as switchPreferenceCompatAttrs.
     */
    val switchPreferenceAttrs = intArrayOf(
        android.R.attr.summaryOn,
        android.R.attr.summaryOff,
        android.R.attr.disableDependentsState,
        android.R.attr.switchTextOn,
        android.R.attr.switchTextOff,
        R.attr.disableDependentsState,
        R.attr.summaryOff,
        R.attr.summaryOn,
        R.attr.switchTextOff,
        R.attr.switchTextOn
    )

    /**
     * Maps ordinals 0, 1 and 2 to 1, 2 and 3; any other ordinal, negative or above 2, gives 1, so
     * 1 returns 2 and 7 returns 1.
     */
    fun findSuccessor(ordinal: Int): Int {
        for (value in intArrayOf(1, 2, 3)) {
            if (value == 0) {
                throw NullPointerException()
            }
            if (value - 1 == ordinal) {
                return value
            }
        }
        return 1
    }

    fun setViewTreeLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner?) {
        // Stores the owner as a view tag under the view_tree_lifecycle_owner id; passing null
        // clears it.
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
    }

    fun interceptedContinuation(continuation: Continuation<Any?>): Continuation<Any?>
    {
        // Returns continuation wrapped by the ContinuationInterceptor in its context, or
        // continuation itself when the context has none.
        return continuation.intercepted()
    }
}
