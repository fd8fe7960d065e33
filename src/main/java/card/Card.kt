package card

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A card look that AdHelper applies to a card through its CardDelegate. */
interface CardImpl

/** The card view as the card look sees it. */
interface CardDelegate {
    val useCompatPadding: Boolean
    val preventCornerOverlap: Boolean
    val cardBackground: Drawable?
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}

/** Shadow insets of a card: the shadow size, plus the corner's overhang when corners may overlap. */
object ShadowPadding {
    private val COS_45 = Math.cos(Math.toRadians(45.0))

    @JvmStatic
    fun horizontal(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize

    @JvmStatic
    fun vertical(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius).toFloat() else maxShadowSize * 1.5f
}

/** A rounded rectangle filled with one colour, inset by the shadow padding when asked. */
class RoundedBackground(color: Int, var radius: Float) : Drawable() {
    var padding = 0f
    var insetForPadding = false
    var insetForRadius = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val boundsF = RectF()

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint)
    }

    /** Recomputes the drawn rectangle from bounds (the drawable's own when null). */
    fun updateBounds(bounds: Rect?) {
        val b = bounds ?: getBounds()
        boundsF.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        if (insetForPadding) {
            val h = ShadowPadding.horizontal(padding, radius, insetForRadius)
            val v = ShadowPadding.vertical(padding, radius, insetForRadius)
            boundsF.inset(h, v)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
