/*
 * Parcelable video item that supplies a file URI for a given context and a display name for the
 * preview player.
 */
package videopreview;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

public interface VideoSource extends Parcelable {
    Uri getFileUriPath(Context context);

    String getVideoPreviewName();
}
