/*
 * Applies an image loader's result to one view, either setting the bitmap or hiding the view on
 * error, each under the owning slot's lock.
 */
package ads.pangle

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.ads.util.ImageLoader

class ImageLoadCallback(
    val owner: NativeAdSlot,
    val imageView: ImageView
) : ImageLoader.ImageCallback {
    override fun onLoaded(bitmap: Bitmap) {
        synchronized(owner.lock) {
            imageView.setImageBitmap(bitmap)
        }
    }
    override fun onError() {
        synchronized(owner.lock) {
            imageView.visibility = View.GONE
        }
    }
}
