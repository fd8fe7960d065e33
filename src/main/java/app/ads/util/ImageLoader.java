/*
 * Downloads an image over HTTP on a background thread and follows temporary redirects. It then
 * either scales the image to the native banner icon width or crops tall images, and delivers the
 * bitmap or an error to an ImageCallback on the Activity's UI thread. The public loadImage seeds a
 * set of visited URLs, which the private overload carries through each redirect, and every hop
 * starts its own thread. cropToRatio and scaleBitmap draw into a newly allocated ARGB_8888 bitmap
 * and recycle their input, so callers must drop the source reference. Failures at any stage end in
 * notifyError.
 */
package app.ads.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import logging.AppLogger;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ImageLoader {

    public interface ImageCallback {
        void onLoaded(Bitmap bitmap);
        void onError();
    }

    /**
     * Does nothing when activity or callback is null, so a load started with a null activity
     * reports nothing on failure.
     */
    public static void notifyError(final Activity activity, final ImageCallback callback) {
        if (activity != null && callback != null) {
            activity.runOnUiThread(new CallbackRunnable(callback));
        }
    }

    /**
     * Seeds the visited set with the starting URL so a redirect back to it is refused; returns as
     * soon as the worker thread is started, and the callback is never invoked on the calling
     * thread.
     */
    public static void loadImage(final Activity activity, final String url, final ImageCallback callback, final boolean scale) {
        Set<String> visited = new HashSet<String>();
        visited.add(url);
        loadImage(activity, url, callback, scale, visited);
    }

    private static void loadImage(final Activity activity, final String url, final ImageCallback callback, final boolean scale,
                                  final Set<String> visited) {
        // A new plain thread is started per request and per redirect hop; nothing limits how many
        // run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;

                try {
                    URL imageUrl = new URL(url);
                    conn = (HttpURLConnection) imageUrl.openConnection();
                    // Connecting times out after 10 s and reading after 30 s; a timeout surfaces
                    // as an exception handled by the catch below.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(30000);
                    conn.setRequestMethod(androidx.window.layout.d_2.q("KkVU", "Icm9KQjp"));

                    final int responseCode = conn.getResponseCode();

                    // Only status 200 is decoded; any status other than 200 or 302 (301 included)
                    // goes straight to onError.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);

                        // decodeStream returns null for data it cannot decode, which is reported
                        // as an error rather than as an empty image.
                        if (bitmap == null || bitmap.isRecycled() ||
                                bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                            notifyError(activity, callback);
                        } else {
                            if (scale) {
                                // The factor maps the bitmap width onto the icon dimension in
                                // pixels and is used for both axes to keep the aspect ratio: a
                                // 192x256 image with a 48 px dimension gives 0.25 and a 48x64
                                // result. A null activity throws here and lands in the catch,
                                // which then reports nothing.
                                final float scaleFactor = activity.getResources().getDimension(
                                        R.dimen.ad_native_banner_icon_size) / bitmap.getWidth();
                                // scaleBitmap recycles the decoded bitmap on success, so only
                                // scaled may be used from here on.
                                final Bitmap scaled = scaleBitmap(bitmap, scaleFactor, scaleFactor);

                                if (scaled == null || scaled.isRecycled()) {
                                    notifyError(activity, callback);
                                } else {
                                    // The posted runnable checks callback again because it runs
                                    // later on the UI thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onLoaded(scaled);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Images taller than the threshold are cropped around their vertical centre
                                final float sourceRatio = (float) bitmap.getHeight() / bitmap.getWidth();
                                // A height/width ratio above 0.8 triggers the crop: 100x200 has
                                // ratio 2.0 and is cropped, while 200x150 has 0.75 and passes
                                // through unchanged.
                                if (sourceRatio > 0.8F) {
                                    AppLogger.getInstance().log(androidx.window.layout.d_2.q("LGkHbTBwV2gtaSxoJyBJIBBlGmcYdHA-EDBZOC0sR2QBIBByPnA=",
                                            "0wKgOQrW"));
                                    // The 0.6 factor applies to the height, not to the aspect
                                    // ratio: 100x200 becomes 100x120, with 40 rows trimmed from
                                    // both top and bottom. cropToRatio returns null when
                                    // allocation fails, and the check below turns that into an
                                    // error.
                                    bitmap = cropToRatio(bitmap, 0.6F);
                                }

                                // A separate final local is needed because bitmap is reassigned
                                // above, and the anonymous runnable can capture only effectively
                                // final variables.
                                final Bitmap finalBitmap = bitmap;
                                if (bitmap == null || bitmap.isRecycled()) {
                                    notifyError(activity, callback);
                                } else {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onLoaded(finalBitmap);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                        // The redirect target is read from a response header; an empty or missing
                        // header ends in onError.
                        String redirect = conn.getHeaderField(androidx.window.layout.d_2.q("Im8QYSVpGG4=", "59vxSUzk"));
                        // A redirect to any URL already visited in this chain is refused, so
                        // redirect loops cannot recurse forever.
                        if (!TextUtils.isEmpty(redirect) && visited.add(redirect)) {
                            // The recursive call starts a new thread with the same callback and
                            // the shared visited set, while this thread carries on to its finally
                            // block and closes its own connection.
                            loadImage(activity, redirect, callback, scale, visited);
                        } else {
                            notifyError(activity, callback);
                        }
                    } else {
                        notifyError(activity, callback);
                    }

                    // Reached only on the normal path; the finally block closes the stream and
                    // disconnects on every path.
                    conn.disconnect();

                } catch (Throwable e) {
                    // Any Throwable, including a malformed URL, an I/O error or an
                    // OutOfMemoryError during decoding, becomes onError.
                    e.printStackTrace();
                    notifyError(activity, callback);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Keeps a full-width band of ratio times the source height, centred vertically. The source is
     * recycled on success and left intact when allocation fails and null is returned.
     */
    public static Bitmap cropToRatio(Bitmap source, float ratio) {
        int srcW = source.getWidth();
        int srcH = source.getHeight();

        // Truncates toward zero: a height of 1 with ratio 0.6 gives 0, createBitmap rejects a zero
        // height on both attempts, and the method returns null.
        int newH = (int)(srcH * ratio);

        Bitmap result = null;
        boolean needRetry = false;

        try {
            // Allocation failure reported as NullPointerException or IllegalArgumentException
            // triggers one retry after requesting garbage collection; any other exception
            // propagates to the caller.
            result = Bitmap.createBitmap(srcW, newH, Bitmap.Config.ARGB_8888);
        } catch (NullPointerException e) {
            e.printStackTrace();
            needRetry = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            needRetry = true;
        }

        if (result == null || needRetry) {
            System.gc();
            System.gc();
            try {
                result = Bitmap.createBitmap(srcW, newH, Bitmap.Config.ARGB_8888);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (result == null) {
            return null;
        }

        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Matrix matrix = new Matrix();
        // Shifting up by half the removed rows centres the band: a source height of 200 cropped to
        // 120 moves the image up by 40.
        matrix.postTranslate(0.0F, -(srcH - newH) / 2.0F);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(source, matrix, paint);
        // Recycling comes after drawing, because by then the pixels have been copied into result.
        source.recycle();

        return result;
    }

    /**
     * Draws the source into a new bitmap of the truncated scaled size and recycles the source on
     * success; when allocation fails, null is returned and the source is left intact.
     */
    public static Bitmap scaleBitmap(Bitmap source, float scaleX, float scaleY) {
        int srcW = source.getWidth();
        int srcH = source.getHeight();

        // Truncation can drop a partial row or column, for example width 50 at 0.33 gives 16
        // instead of 16.5; a product below 1 gives 0 and therefore a null result.
        int newW = (int)(srcW * scaleX);
        int newH = (int)(srcH * scaleY);

        Bitmap result = null;
        boolean needRetry = false;

        try {
            result = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
        } catch (NullPointerException e) {
            e.printStackTrace();
            needRetry = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            needRetry = true;
        }

        if (result == null || needRetry) {
            System.gc();
            System.gc();
            try {
                result = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        if (result == null) {
            return null;
        }

        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Matrix matrix = new Matrix();
        // The matrix uses the same factors as the target size, so the drawn image fills the new
        // bitmap apart from the truncated fraction.
        matrix.postScale(scaleX, scaleY);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(source, matrix, paint);
        source.recycle();

        return result;
    }
}
