/*
 * A full-screen dialog that shows ad loading progress or a failed state, and passes close and
 * retry taps to an AdLoadingListener. BindingDialog.onCreate first calls createBinding, which
 * looks up each required child of dialog_ad_loading in turn, then calls setupContent, which sizes
 * the window and wires the two buttons. showContent hides the progress bar and shows the failure
 * icon and retry button. showError does the reverse. Each also sets the title and body text. Both
 * do nothing until the binding exists.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.AdLoadingBinding;
import app.compat.ColorCompat;
import app.layoututil.ViewFinder;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class AdLoadingDialog extends BindingDialog<AdLoadingBinding> {

    /**
     * Public and mutable. Both click handlers read it at tap time, so with a null listener a close
     * tap only dismisses and a retry tap does nothing.
     */
    public AdLoadingListener listener;

    public AdLoadingDialog(Context context, AdLoadingListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public AdLoadingBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent. The root must be a ConstraintLayout, because it is cast to
        // one when the binding is built.
        View view = inflater.inflate(R.layout.dialog_ad_loading, null, false);
        // id always holds the view currently being looked up, so the failure path after the nested
        // checks names the one that was absent. For example, it names tv_retry when every earlier
        // view was found.
        int id = R.id.iv_close;
        ImageView closeView = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_close);
        if (closeView != null) {
            id = R.id.iv_failed;
            ImageView failedView = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_failed);
            if (failedView != null) {
                id = R.id.ll_root;
                LinearLayoutCompat rootLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.ll_root);
                if (rootLayout != null) {
                    id = R.id.pb_loading;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.pb_loading);
                    if (progressBar != null) {
                        id = R.id.tv_content;
                        TextView contentView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_content);
                        if (contentView != null) {
                            id = R.id.tv_retry;
                            TextView retryView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_retry);
                            if (retryView != null) {
                                id = R.id.tv_title;
                                TextView titleView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_title);
                                if (titleView != null) {
                                    return new AdLoadingBinding((ConstraintLayout) view, closeView, failedView,
                                            rootLayout, progressBar, contentView, retryView, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Report the first view the layout is missing
        String resourceName = view.getResources().getResourceName(id);
        // A missing view ends in a NullPointerException carrying the resource name, never a null
        // or partial binding.
        throw new NullPointerException(androidx.window.layout.d_2.q("FWkfcz9uECA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "78XlVwOz").concat(resourceName));
    }

    @Override
    public void setupContent() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // -1 is MATCH_PARENT in both directions, so the window covers the screen. The dim comes
        // from the black_70 background drawable, not from dimAmount, which is set to 0.
        getWindow().setLayout(-1, -1);
        getWindow().setBackgroundDrawable(ColorCompat.getDrawable(context, R.color.black_70));
        params.alpha = 1f;
        params.dimAmount = 0f;
        // Back presses and outside taps cannot close it. Only the close icon dismisses the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so onClose runs after the dialog has already been
                // told to go away.
                dismiss();
                AdLoadingListener listener = AdLoadingDialog.this.listener;
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        binding.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry neither dismisses nor changes the visible state. The listener has to call
                // showError or showContent to update it.
                AdLoadingListener listener = AdLoadingDialog.this.listener;
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
    }

    public void showContent() {
        // binding is set only in onCreate, so a call before the dialog is first shown returns
        // without effect.
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        binding.failedView.setVisibility(View.VISIBLE);
        binding.retryView.setVisibility(View.VISIBLE);
        binding.titleView.setText(2131886326);
        binding.contentView.setText(2131886200);
    }

    public void showError() {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.failedView.setVisibility(View.GONE);
        binding.retryView.setVisibility(View.GONE);
        binding.titleView.setText(2131886328);
        // The body is the string resource followed by a fixed suffix appended in code.
        String contentMsg = context.getString(2131886478) + androidx.window.layout.d_2.q("lp-vig==", "kQf7hrFG");
        binding.contentView.setText(contentMsg);
    }

    @Override
    public int getGravity() {
        // Overrides the BOTTOM default in BindingDialog, so the bottom slide animation is not
        // applied.
        return Gravity.CENTER;
    }

    /**
     * onRetry fires on every retry tap. onClose fires after the dialog has been dismissed.
     */
    public interface AdLoadingListener {
        void onRetry();

        void onClose();
    }
}
