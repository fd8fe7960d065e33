package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.system.SystemUtil;

import app.binding.TitleRowBinding;

import androidx.viewbinding.ViewBinding;
import androidx.window.layout.d_2;


import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class FeedbackDialog extends BindingDialog {

    public FeedbackListener listener;

    public FeedbackDialog(Context context, FeedbackListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_feedbac_tanks, null, false);
        int id = R.id.tv_send;
        TextView tvSend = (TextView) ij.r.d(root, id);
        if (tvSend == null) {
            String resource = root.getResources().getResourceName(id);
            throw new NullPointerException(d_2.q("",
                    "") + resource);
        } else {
            return new TitleRowBinding((LinearLayout) root, tvSend);
        }
    }

    @Override
    public void setupContent() {
        FeedbackDialog _this = this;
        ((TitleRowBinding) binding).tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _this.dismiss();
            }
        });
        setOnDismissListener((OnDismissListener) (new FeedbackDismissListener(_this)));
    }

    @Override
    public void show() {
        super.show();

        SystemUtil.setThemeTransparent(this, AppUtils.isLandscape(context));
    }

    public interface FeedbackListener {

    }
}
