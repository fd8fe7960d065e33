/*
 * Wraps a page made of a PhotoView from the photoview library and a FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;

import h2.a_2;

public final class PhotoPageBinding implements a_2 {
    public final FrameLayout root;
    public final PhotoView photoView;

    public PhotoPageBinding(FrameLayout root, PhotoView photoView) {
        this.root = root;
        this.photoView = photoView;
    }

    /**
     * Returns the FrameLayout root.
     */
    @Override
    public View b() {
        return root;
    }
}
