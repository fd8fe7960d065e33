package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.binding.CommonDialogBinding;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Asks the user to allow notifications: the left button closes, the right one closes and calls the
 * listener. Shown by NotificationUtil and after a denied permission request.
 */
public class PermissionDialog extends BindingDialog<CommonDialogBinding> {
    public final OnConfirmListener listener;
    public boolean confirmed;

    public PermissionDialog(Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public CommonDialogBinding createBinding(LayoutInflater inflater) {
        return CommonDialogBinding.inflate(inflater);
    }

    @Override
    public void setupContent() {
        binding.tvContent.setText(R.string.home_notification_permission);
        binding.tvLeft.setText(R.string.home_cancel);
        binding.tvRight.setText(R.string.home_allow);
        binding.tvLeft.setOnClickListener(v -> dismiss());
        binding.tvRight.setOnClickListener(v -> {
            confirmed = true;
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
