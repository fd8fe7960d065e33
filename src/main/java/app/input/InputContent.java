/*
 * Holds one piece of content offered by an input method behind the ContentSource interface. The
 * URI constructor picks the backing by SDK level: on API 25 and up it wraps a platform
 * InputContentInfo, and below that it keeps the three values itself. The other constructor accepts
 * any ready-made source, so callers cannot assume which backing they get.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContent {
    public final ContentSource source;

    /**
     * getInfo returns either the platform object or null, and requestPermission may do nothing, so
     * callers must handle both cases.
     */
    public interface ContentSource {
        ClipDescription getDescription();

        Uri getContentUri();

        Uri getLinkUri();

        Object getInfo();

        void requestPermission();
    }

    public static final class ApiContent implements ContentSource {
        public final InputContentInfo contentInfo;

        /**
         * Wraps an existing platform object; obj must be an InputContentInfo or the cast throws.
         */
        public ApiContent(Object obj) {
            this.contentInfo = (InputContentInfo) obj;
        }

        public ApiContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
            // Builds a new platform object from the content URI, the description and the link URI,
            // in that order.
            this.contentInfo = new InputContentInfo(uri, clipDescription, uri2);
        }

        @Override // app.input.InputContent.ContentSource
        public Uri getContentUri() {
            return this.contentInfo.getContentUri();
        }

        @Override // app.input.InputContent.ContentSource
        public ClipDescription getDescription() {
            return this.contentInfo.getDescription();
        }

        @Override // app.input.InputContent.ContentSource
        public Uri getLinkUri() {
            return this.contentInfo.getLinkUri();
        }

        @Override // app.input.InputContent.ContentSource
        public void requestPermission() {
            this.contentInfo.requestPermission();
        }

        @Override // app.input.InputContent.ContentSource
        public Object getInfo() {
            // Exposes the wrapped platform object so it can be put into a bundle as a Parcelable.
            return this.contentInfo;
        }
    }

    public static final class LegacyContent implements ContentSource {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override // app.input.InputContent.ContentSource
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override // app.input.InputContent.ContentSource
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override // app.input.InputContent.ContentSource
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override // app.input.InputContent.ContentSource
        public Object getInfo() {
            // No platform object exists in this backing, so null is returned.
            return null;
        }

        @Override // app.input.InputContent.ContentSource
        public void requestPermission() {
        }
    }

    public InputContent(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // InputContentInfo exists only from API 25, so older devices keep the values in
        // LegacyContent.
        if (Build.VERSION.SDK_INT >= 25) {
            this.source = new ApiContent(uri, clipDescription, uri2);
        } else {
            this.source = new LegacyContent(uri, clipDescription, uri2);
        }
    }

    public InputContent(ContentSource contentSource) {
        this.source = contentSource;
    }
}
