/*
 * Holds the four views of a dialog offering camera, gallery or cancel in final fields that the
 * constructor sets once. b() returns the root LinearLayout, the only method it overrides.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import h2.a_2;

/** dialog_choice_camera: take a photo, pick from the gallery, or cancel. */
public final class ChoiceCameraBinding implements a_2 {
    public final LinearLayout root;
    public final TextView tvCancel;
    public final TextView tvChooseFromGallery;
    public final TextView tvTakePhoto;

    public ChoiceCameraBinding(LinearLayout root, TextView tvCancel, TextView tvChooseFromGallery, TextView tvTakePhoto) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvChooseFromGallery = tvChooseFromGallery;
        this.tvTakePhoto = tvTakePhoto;
    }

    /**
     * Returns the root given to the constructor; the three TextViews are reached only through
     * their public fields.
     */
    @Override
    public View b() {
        return root;
    }
}
