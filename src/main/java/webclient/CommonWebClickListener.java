package webclient;

import android.view.View;

import whatsapp.scan.whatscan.ui.activity.common.CommonWebActivity;

/** Clicks of CommonWebActivity's title bar; kind 0 is the back button, which closes the page. */
public final class CommonWebClickListener implements View.OnClickListener {
    public final CommonWebActivity activity;
    public final int kind;

    public CommonWebClickListener(CommonWebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        }
    }
}
