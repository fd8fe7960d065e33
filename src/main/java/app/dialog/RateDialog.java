package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.system.SystemUtil;

import app.binding.TitleSubtitleRowBinding;

import androidx.viewbinding.ViewBinding;
import androidx.window.layout.d_2;


import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class RateDialog extends BindingDialog implements View.OnClickListener {

    public RateListener listener;
    public boolean rateGood = false;

    public RateDialog(Context context, RateListener listener) {
        super(context);
        this.listener = listener;
    }
    public boolean rateNotReally = false;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_invite_rate, null, false);
        int id = R.id.tv_good;

        TextView tvGood = (TextView) ij.r.d(root, id);
        if (tvGood == null) {
            String resource = root.getResources().getResourceName(id);
            throw new NullPointerException(d_2.q("",
                    "") + resource);
        } else {
            id = R.id.tv_not_really;

            TextView tvNotReally = (TextView) ij.r.d(root, id);
            if (tvNotReally == null) {
                String resource = root.getResources().getResourceName(id);
                throw new NullPointerException(d_2.q("",
                        "") + resource);
            } else {
                return new TitleSubtitleRowBinding((LinearLayout) root, tvGood, tvNotReally);
            }
        }
    }

    @Override
    public void setupContent() {

        ((TitleSubtitleRowBinding) binding).tvPrimary.setOnClickListener(RateDialog.this);
        ((TitleSubtitleRowBinding) binding).tvSecondary.setOnClickListener(RateDialog.this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!rateGood && !rateNotReally) {
                    if (listener != null) {
                        listener.onRatingDismissed();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == ((TitleSubtitleRowBinding) binding).tvPrimary) {
            rateGood = true;
            if (RateDialog.this.listener != null) {
                RateDialog.this.listener.onGood();
            }
        } else if (v == ((TitleSubtitleRowBinding) binding).tvSecondary) {
            rateNotReally = true;
            if (RateDialog.this.listener != null) {
                RateDialog.this.listener.onNotReally();
            }
        }
        RateDialog.this.dismiss();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void show() {
        super.show();

        SystemUtil.setThemeTransparent(this, AppUtils.isLandscape(context));
    }

    public interface RateListener {
        void onGood();

        void onNotReally();

        void onRatingDismissed();
    }
}
