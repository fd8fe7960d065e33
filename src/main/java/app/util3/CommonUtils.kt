/*
 * Groups unrelated static helpers: color lookup from theme attributes, color alpha and lightness
 * math, trace and log helpers, boxing for Result failures, small map helpers and hash-map capacity
 * sizing. The class also implements FileExpiryPolicy, ActivityListener, zzcav and FlagSupplier
 * with fixed behavior, and its extra constructors ignore their arguments, so every instance
 * behaves the same. All color resolvers follow one pattern: they get the attribute's TypedValue
 * from ResourceResolver, then load the referenced color resource when resourceId is nonzero and
 * otherwise use the raw data. isLightColor keeps a scratch array in ColorMath.tempArray and
 * creates it on first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util3

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.IBinder
import android.os.Trace
import android.util.Log
import android.view.View

import com.google.android.gms.internal.ads.zzbzm
import com.google.android.gms.internal.ads.zzcav
import com.google.android.gms.internal.measurement.zzoj

import java.io.File
import java.util.Collections

import kotlin.Pair
import kotlin.collections.builders.MapBuilder

import cache.FileExpiryPolicy
import colors.ColorMath
import compat.ColorCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import lifecycle.ActivityListener
import measurement.FlagSupplier
import measurement.MeasurementFlags
import resources.ResourceResolver

import whatsapp.web.whatscan.whatsweb.qrscan.R

/**
 * This is only used as a shift amount: 1 shl 30 is the upper size bound in growCapacity.
 */
private const val PRIORITY_SHIFT = 30

class CommonUtils() : FileExpiryPolicy, ActivityListener, zzcav, FlagSupplier {

    /**
     * Every secondary constructor passes to the no-arg one and drops its arguments, so instances
     * hold no state.
     */
    constructor(value: Long) : this()

    constructor(flag: Boolean) : this()

    constructor(flag: Boolean, newConfig: Configuration) : this()

    // Files older than ten days count as expired.
    override fun isExpired(file: File): Boolean =
        System.currentTimeMillis() - file.lastModified() > 864000000L

    override fun get(): Any? {
        // Reading the field makes sure the flags holder is initialized.
        MeasurementFlags.instance
        return zzoj.zzf()
    }

    /**
     * Does nothing, so this listener callback has no effect.
     */
    override fun onActivity(activity: Activity?) {}

    /**
     * The argument is cast to IBinder. A non-null argument of any other type throws
     * ClassCastException, while null goes through as a null IBinder.
     */
    override fun zza(o: Any?): Any? = zzbzm.zzb(o as IBinder?)

    companion object {
        // Each attribute's position in this array is its index, so download_text_color is 4.
        // Reordering the array changes any lookup made by index.
        @JvmField
        val downloadStyleable =
            intArrayOf(
                R.attr.download_bg_line_color,
                R.attr.download_bg_line_width,
                R.attr.download_line_color,
                R.attr.download_line_width,
                R.attr.download_text_color,
                R.attr.download_text_size,
            )

        // Holds four attributes at indices 0 to 3, with play_bg_line_color first.
        @JvmField
        val playStyleable =
            intArrayOf(
                R.attr.play_bg_line_color,
                R.attr.play_bg_line_width,
                R.attr.play_line_color,
                R.attr.play_line_width,
            )

        // instance and alternateInstance are separate objects. The class has no state, so they
        // differ only in identity.
        @JvmField
        val instance = CommonUtils()

        @JvmField
        val alternateInstance = CommonUtils()

        @JvmStatic
        fun beginTrace(sectionName: String) {
            // The name is cut by truncateForLog to at most 124 characters plus "...", which is 127
            // characters, the length limit Android's Trace puts on section names.
            Trace.beginSection(truncateForLog(sectionName))
        }

        // This only works on Kotlin's internal MapBuilder, such as the one behind buildMap. Any
        // other Map throws ClassCastException. build() returns the builder as the finished
        // read-only map.
        @JvmStatic
        fun <K, V> build(builder: Map<K, V>): Map<K, V> =
            (builder as MapBuilder<K, V>).build()

        @JvmStatic
        fun modulateAlpha(
            color: Int,
            alpha: Int,
        ): Int {
            // Scales the color's own alpha by alpha/255 using integer division. For example, color
            // alpha 200 and alpha 128 give 200*128/255 = 100.
            val scaledAlpha: Int = Color.alpha(color) * alpha / 255
            return ColorMath.withAlpha(color, scaledAlpha)
        }

        // Boxes the exception in Result's internal Failure form. throwOnFailure below unwraps that
        // box.
        @JvmStatic
        fun createFailure(exception: Throwable): Any =
            Result.Failure(exception)

        // Text of 124 characters or more is cut to 124 characters plus "...". So a string of
        // exactly 124 characters grows to 127, and shorter text is returned unchanged.
        @JvmStatic
        fun truncateForLog(text: String): String =
            if (text.length >= 124) {
                text.substring(0, 124) + "..."
            } else {
                text
            }

        @JvmStatic
        fun getClassSimpleName(value: Any): String =
            value.javaClass.simpleName

        // defaultColor is used only when the attribute does not resolve at all. A resolved value
        // is kept even if it is 0.
        @JvmStatic
        fun resolveColorOrDefault(
            context: Context,
            colorAttrRes: Int,
            defaultColor: Int,
        ): Int = resolveColorOrNull(context, colorAttrRes) ?: defaultColor

        // Resolves the attribute like resolveColorOrNull, but goes through resolveOrThrow with the
        // style string, so it has no null result and no default.
        @JvmStatic
        fun resolveColorAttrOr(
            context: Context,
            colorAttrRes: Int,
            style: String?,
        ): Int {
            val typedValue = ResourceResolver.resolveOrThrow(context, colorAttrRes, style)
            val resourceId = typedValue.resourceId
            // A nonzero resourceId means the attribute points at a color resource, which
            // ColorCompat loads. Otherwise data holds the ARGB value inline.
            return if (resourceId != 0) {
                ColorCompat.getColor(context, resourceId)
            } else {
                typedValue.data
            }
        }

        @JvmStatic
        fun resolveViewColor(view: View, colorAttrRes: Int): Int {
            val context = view.context
            // Resolves like resolveColorAttrOr, using the view's context and its class's canonical
            // name as the style string. For anonymous or local classes the canonical name is null.
            val typedValue =
                ResourceResolver.resolveOrThrow(view.context, colorAttrRes, view.javaClass.canonicalName)
            val resourceId = typedValue.resourceId
            return if (resourceId != 0) {
                ColorCompat.getColor(context, resourceId)
            } else {
                typedValue.data
            }
        }

        // Returns null only when ResourceResolver.resolve returns null.
        @JvmStatic
        fun resolveColorOrNull(context: Context, colorAttrRes: Int): Int? =
            ResourceResolver.resolve(context, colorAttrRes)?.let { typedValue ->
                if (typedValue.resourceId != 0) {
                    ColorCompat.getColor(context, typedValue.resourceId)
                } else {
                    typedValue.data
                }
            }

        @JvmStatic
        fun resolveColorStateList(context: Context, colorAttrRes: Int): ColorStateList? {
            // Works in three steps. A referenced resource becomes its ColorStateList. Otherwise
            // nonzero inline data becomes a one-color list. Otherwise the result is null, so
            // inline data 0 (transparent black) gives null instead of a transparent list.
            val typedValue = ResourceResolver.resolve(context, colorAttrRes) ?: return null
            if (typedValue.resourceId != 0) {
                return ColorCompat.getColorStateList(context, typedValue.resourceId)
            }
            if (typedValue.data != 0) {
                return ColorStateList.valueOf(typedValue.data)
            }
            return null
        }

        // Uses the identity hash rather than hashCode(), so overrides do not change the result.
        // Null gives "0".
        @JvmStatic
        fun identityHex(identifiable: Any?): String =
            Integer.toHexString(System.identityHashCode(identifiable))

        // Converts the color to CIE XYZ; it counts as light when its luminance Y is above 50.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // Color 0 (transparent black) returns false at once. Opaque black still goes through
            // the calculation and gives Y = 0.
            if (color != 0) {
                val threadLocal = ColorMath.tempArray
                var xyz = threadLocal.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    threadLocal.set(xyz)
                }
                // Alpha is ignored, because only the red, green and blue channels feed into
                // luminance.
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                // The array kept in tempArray must have length 3. An array of any other size
                // stored there makes this call throw.
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Converts sRGB to linear: values below 0.04045 are divided by 12.92, and others
                // use ((c+0.055)/1.055)^2.4. For example, 128/255 ≈ 0.502 becomes about 0.216.
                val redSrgb = red / 255.0
                val redLinear =
                    if (redSrgb < 0.04045) {
                        redSrgb / 12.92
                    } else {
                        Math.pow((redSrgb + 0.055) / 1.055, 2.4)
                    }
                val greenSrgb = green / 255.0
                val greenLinear =
                    if (greenSrgb < 0.04045) greenSrgb / 12.92 else Math.pow((greenSrgb + 0.055) / 1.055, 2.4)
                val blueSrgb = blue / 255.0
                val blueLinear =
                    if (blueSrgb < 0.04045) blueSrgb / 12.92 else Math.pow((blueSrgb + 0.055) / 1.055, 2.4)
                // Only xyz[1] (the Y value) decides the result. X and Z are written into the
                // scratch array but are not read here.
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                // Mid gray 0xFF808080 gives Y ≈ 21.6, which is dark. Pure green gives 71.52, which
                // is light. Pure red gives 21.26, which is dark.
                if (xyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun blendWithAlpha(
            background: Int,
            foreground: Int,
            foregroundAlpha: Float,
        ): Int {
            // Multiplies the foreground's own alpha by foregroundAlpha and rounds, so 255 × 0.5 =
            // 127.5 becomes 128. That color and the background then go to ColorMath.composite.
            val adjustedForegroundAlpha: Int = Math.round(Color.alpha(foreground) * foregroundAlpha)
            val adjustedForegroundColor: Int = ColorMath.withAlpha(foreground, adjustedForegroundAlpha)
            return ColorMath.composite(adjustedForegroundColor, background)
        }

        @JvmStatic
        fun logWarningIfLoggable(tag: String, message: String) {
            // The warning is dropped unless logging at WARN is enabled for this tag.
            if (Log.isLoggable(tag, Log.WARN)) {
                Log.w(tag, message)
            }
        }

        @JvmStatic
        fun <K, V> pairToMap(pair: Pair<K, V>): Map<K, V> =
            Collections.singletonMap(pair.first, pair.second)

        @JvmStatic
        fun floorMod(value: Int, divisor: Int): Int {
            // Moves a negative remainder into the range [0, divisor) when the divisor is positive.
            // For example, -7 % 3 = -1, which becomes 2. A divisor of 0 throws
            // ArithmeticException.
            val remainder = value % divisor
            return if (remainder < 0) remainder + divisor else remainder
        }

        @JvmStatic
        fun rethrowFatal(e: Throwable) {
            if (e is VirtualMachineError) throw e
            if (e is ThreadDeath) throw e
            if (e is LinkageError) throw e
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Result.Failure) throw value.exception
        }

        @JvmStatic
        fun toSafeString(continuation: Continuation<*>): String =
            if (continuation is ContinuationImpl) {
                continuation.toString()
            } else {
                runCatching { "$continuation@${identityHex(continuation)}" }
                    .getOrElse { continuation.javaClass.name + "@" + identityHex(continuation) }
            }

        @JvmStatic
        fun <K, V> firstEntryAsMap(map: Map<out K, V>): Map<K, V> {
            // An empty map throws NoSuchElementException here. For an unordered map, which entry
            // comes first depends on how it iterates.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        // Capacity that keeps the given size under a 0.75 load factor.
        @JvmStatic
        fun growCapacity(expectedSize: Int): Int {
            val minReferenceCount: Int = 0
            var newCapacity: Int = expectedSize
            // Negative sizes are returned unchanged.
            if (expectedSize >= minReferenceCount) {
                // Sizes 0 to 2 get size+1, so 2 becomes 3.
                if (expectedSize < 3) {
                    newCapacity = expectedSize + 1
                } else if (expectedSize < 1 shl PRIORITY_SHIFT) {
                    // For example, 12 becomes 12/0.75+1 = 17, which keeps 12 entries under the
                    // 0.75 threshold.
                    newCapacity = (expectedSize / 0.75.toFloat() + 1).toInt()
                } else {
                    // From 1 shl 30 (1073741824) upward, the capacity is capped at Int.MAX_VALUE.
                    newCapacity = Integer.MAX_VALUE
                }
            }
            return newCapacity
        }
    }
}
