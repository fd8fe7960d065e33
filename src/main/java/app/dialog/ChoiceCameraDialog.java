/*
 * Presents a three-way choice as a dialog: take a photo, pick an image from the gallery, or
 * cancel. createBinding inflates the layout and checks the three text views; setupContent routes
 * all three clicks to onClick, which acts on the tapped view and then dismisses. The listener
 * passed to the constructor is expected to be a FeedbackCallback, because its activity field is
 * what opens the camera or the image picker. show applies the transparent window theme for the
 * current orientation once the dialog is on screen.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ChoiceCameraBinding;
import app.guide.ui.FeedbackCallback;
import app.system.SystemUtil;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ChoiceCameraDialog extends BindingDialog implements View.OnClickListener {
    /**
     * Typed as the empty ChoiceListener, but onClick casts it to FeedbackCallback for the photo
     * and gallery choices, so callers must pass a FeedbackCallback or those taps throw
     * ClassCastException.
     */
    public ChoiceListener listener;

    public interface ChoiceListener {
    }

    public ChoiceCameraDialog(Context context, ChoiceListener choiceListener) {
        super(context);
        this.listener = choiceListener;
    }

    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_choice_camera, null, false);
        // id follows the view being looked up so the exception at the end names whichever child is
        // missing.
        int id = R.id.tv_cancel;
        TextView tvCancel = (TextView) ij.r.d(view, R.id.tv_cancel);
        if (tvCancel != null) {
            id = R.id.tv_choose_from_gallery;
            TextView tvChooseFromGallery = (TextView) ij.r.d(view, R.id.tv_choose_from_gallery);
            if (tvChooseFromGallery != null) {
                id = R.id.tv_take_photo;
                TextView tvTakePhoto = (TextView) ij.r.d(view, R.id.tv_take_photo);
                if (tvTakePhoto != null) {
                    return new ChoiceCameraBinding((LinearLayout) view, tvCancel, tvChooseFromGallery, tvTakePhoto);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("KmkCcyFuUSA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "yHgqH6oA").concat(resourceName));
    }

    @Override
    public void setupContent() {
        ((ChoiceCameraBinding) binding).tvChooseFromGallery.setOnClickListener(this);
        ((ChoiceCameraBinding) binding).tvTakePhoto.setOnClickListener(this);
        ((ChoiceCameraBinding) binding).tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ChoiceCameraBinding cameraBinding = (ChoiceCameraBinding) binding;
        // Views are matched by identity against the binding's fields; the cancel view matches
        // neither branch and falls through to dismiss.
        if (v == cameraBinding.tvTakePhoto) {
            FeedBackActivity.openCamera(((FeedbackCallback) this.listener).activity);
        } else if (v == cameraBinding.tvChooseFromGallery) {
            FeedbackCallback callback = (FeedbackCallback) this.listener;
            // Starts the activity's pickImageLauncher with null as the second argument, so no
            // launch options are passed.
            callback.activity.pickImageLauncher.launch(androidx.window.layout.d_2.q("Xm0KZzMvKg==", "AC7kV7lM"), null);
            // cameraAllowed is cleared right after the gallery request, as after a camera launch.
            callback.activity.cameraAllowed = false;
        }
        // Runs after every branch, so each of the three choices closes the dialog.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Called after super.show() so the theme change works on a window that is already showing;
        // the landscape flag decides how it is applied.
        SystemUtil.setThemeTransparent(this, AppUtils.isLandscape(context));
    }
}
