package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.window.layout.d_2;

import app.binding.ExitBeSpiedOnBinding;
import app.settings.ThemeSettings;

import compat.ColorCompat;

import adrequest.AdRequestBuilder;

import handler.ActivityHandler;
import handler.ActivityHandlerProxy;

import app.adcallback.AdCallback;
import callbacks.AdLoadCallback;

import ui.base.BaseMvpActivity;

import ads3.AdManager;


import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.bespiedon.BeSpiedOnActivity;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ExitBeSpiedOnDialog extends BindingDialog implements View.OnClickListener {

    public final BaseMvpActivity<?> host;
    public AdLoadingDialog connectDialog;

    public interface ExitListener {

    }

    public ExitListener exitListener;


    public boolean cancelled = false;

    public boolean adConsented = false;

    public ExitBeSpiedOnDialog(BaseMvpActivity<?> context) {
        super(context);
        host = context;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_exit_be_spied_on, null, false);


        int id = R.id.fl_un_lock_once;
        FrameLayout unLockOnce = (FrameLayout) ij.r.d(root, id);
        if (unLockOnce == null) {
            String resource = root.getResources().getResourceName(id);
            throw new NullPointerException(d_2.q("",
                    "") + resource);
        } else {
            id = R.id.ic_ad_label;
            ImageView adLabel = (ImageView) ij.r.d(root, id);
            if (adLabel == null) {
                String resource = root.getResources().getResourceName(id);
                throw new NullPointerException(d_2.q("",
                        "") + resource);
            } else {
                id = R.id.ll_root;
                LinearLayoutCompat llRoot = (LinearLayoutCompat) ij.r.d(root, id);
                if (llRoot == null) {
                    String resource = root.getResources().getResourceName(id);
                    throw new NullPointerException(d_2.q("",
                            "") + resource);
                } else {
                    id = R.id.tv_tip_content;
                    TextView tipContent = (TextView) ij.r.d(root, id);
                    if (tipContent == null) {
                        String resource = root.getResources().getResourceName(id);
                        throw new NullPointerException(d_2.q("",
                                "") + resource);
                    } else {
                        return new ExitBeSpiedOnBinding((FrameLayout) root, unLockOnce, adLabel, llRoot, tipContent);
                    }
                }
            }
        }
    }

    @Override
    public void setupContent() {
        final ExitBeSpiedOnDialog _this = ExitBeSpiedOnDialog.this;

        WindowManager.LayoutParams params = getWindow().getAttributes();

        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(ColorCompat.getDrawable(context, R.color.black_70));

        params.alpha = 1.0f;
        params.dimAmount = 0.0f;
        ((ExitBeSpiedOnBinding) binding).tipText.setText(context.getString(2131886884, context.getString(2131886747)));

        ((ExitBeSpiedOnBinding) binding).unlockOnce.setOnClickListener(_this);

        ((ExitBeSpiedOnBinding) binding).root.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                _this.dismiss();
            }
        });

        ((ExitBeSpiedOnBinding) binding).rootLayout.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (_this.exitListener != null) {
                    boolean consented = _this.adConsented;
                    if (!consented) {
                        MainActivity activity = (MainActivity) _this.host;
                        ActivityHandler handler = ActivityHandlerProxy.Companion.getInstance(activity);
                        ActivityHandler delegate = ((ActivityHandlerProxy) handler).delegate;
                        if (delegate != null) {
                            delegate.handle(activity);
                        }
                    }
                }

            }
        });

        ((ExitBeSpiedOnBinding) binding).adLabel.setImageResource(AppUtils.isRtlLayout(context) ? R.drawable.ic_ad_un_lock_once_rtl : R.drawable.ic_ad_un_lock_once);
    }

    public final void tryShowAd() {
        final ExitBeSpiedOnDialog _this = ExitBeSpiedOnDialog.this;

        if (host == null) {
            return;
        }

        AdManager adManager = AdManager.getInstance();
        boolean adLoaded = adManager.isAdLoaded();
        if (adLoaded) {
            if (_this.connectDialog != null && _this.connectDialog.isShowing()) {
                _this.connectDialog.dismiss();
            }

            this.openBeSpiedOn();
        } else {
            if (_this.connectDialog == null) {
                _this.connectDialog = new AdLoadingDialog(host, new AdLoadingDialog.AdLoadingListener() {
                    @Override
                    public void onRetry() {
                        _this.tryShowAd();
                    }

                    @Override
                    public void onClose() {
                        _this.cancelled = true;
                    }
                });
            }

            _this.cancelled = false;

            if (!_this.connectDialog.isShowing()) {
                _this.connectDialog.show();
            }

            _this.connectDialog.showError();

            AdManager.getInstance().loadAd(_this.host, AdRequestBuilder.build(_this.host, d_2.v(host), R.mipmap.ic_launcher, ThemeSettings.getInstance(host).isDefaultFeatureOn()), new AdLoadCallback() {
                @Override
                public void onAdLoaded() {
                    AppLog.logInfo(d_2.q("", ""));
                    if (!_this.host.isFinishing() && !_this.host.isDestroyed()) {
                        if (_this.connectDialog != null && _this.connectDialog.isShowing()) {
                            _this.connectDialog.dismiss();
                        }
                    }

                    if (_this.cancelled) {
                        return;
                    }

                    if (_this.host.resumed) {
                        _this.openBeSpiedOn();
                    }

                }

                @Override
                public void onAdFailed() {
                    if (!_this.host.isFinishing() && !_this.host.isDestroyed()) {
                        if (_this.connectDialog != null && _this.connectDialog.isShowing()) {
                            _this.connectDialog.showContent();
                        }
                    }

                }
            });

        }
    }

    public final void openBeSpiedOn() {
        final ExitBeSpiedOnDialog _this = ExitBeSpiedOnDialog.this;

        if (_this.connectDialog != null && _this.connectDialog.isShowing()) {
            _this.connectDialog.dismiss();
        }

        AdManager.getInstance().showAd(_this.host, new AdCallback() {
            @Override
            public void onShown() {
                AppLog.logDebug(d_2.q("", ""));
                _this.adConsented = true;
                MmkvStore.Holder.INSTANCE.putBoolean(d_2.q("", ""), true);
            }

            @Override
            public void onFinished(boolean earnReward) {
                AppLog.logDebug(d_2.q("", ""));
                if (earnReward) {
                    Intent intent = new Intent(host, BeSpiedOnActivity.class);
                    intent.putExtra(BeSpiedOnActivity.STATE_KEY, false);
                    host.startActivity(intent);

                    if (_this.isShowing() && _this.host != null
                            && !_this.host.isFinishing() && !_this.host.isDestroyed()) {
                        _this.dismiss();
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        final ExitBeSpiedOnDialog _this = ExitBeSpiedOnDialog.this;

        if (((ExitBeSpiedOnBinding) _this.binding).unlockOnce == v) {
            _this.tryShowAd();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
