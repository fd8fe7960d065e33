package app.web;

import static androidx.window.layout.d_2.q;

import app.binding.WebFeedback;

import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class NightWebState extends WebViewState {
    public NightWebState(WebFeedback binding) {
        super(binding);
    }

    @Override
    public void showMessage(int msgRes, boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showSuccessToast(context, context.getString(msgRes));
        } else {
            ToastUtil.showWarningToast(context, context.getString(msgRes));
        }
    }

    @Override
    public void showLoading() {
        binding.loadingView.progressView.rootView.setBackgroundResource(R.color.color_121B22);
        binding.loadingView.progressView.animationView.setAnimation(q("GGFtaRVvV18ebzdkPW4KXylpFGg7LiNzB24=", "DcAnh4rE"));
        binding.loadingView.progressView.progressBar.setProgressDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.shape_progress_what_web_loading_style_night));
        binding.loadingView.hintView.rootView.setBackgroundResource(R.color.black);
        binding.loadingView.hintView.hintText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white_60));
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void showError() {
        binding.errorView.rootView.setBackgroundResource(R.color.black);
        binding.errorView.errorIcon.setImageResource(R.drawable.ic_error_nowifi_night);
        binding.errorView.errorText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white_60));
    }

    @Override
    public void setLoading(boolean visible) {

    }

}
