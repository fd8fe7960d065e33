package colors

import androidx.core.graphics.ColorUtils

/** Colour arithmetic, on androidx ColorUtils; tempArray is a per-thread scratch array for XYZ values. */
object ColorMath {
    @JvmField
    val tempArray = ThreadLocal<DoubleArray>()

    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    @JvmStatic
    fun composite(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
