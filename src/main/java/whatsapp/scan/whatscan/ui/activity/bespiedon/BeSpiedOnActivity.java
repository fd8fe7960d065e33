package whatsapp.scan.whatscan.ui.activity.bespiedon;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.layout.d_2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.feedback.NumberPagerAdapter;
import ads3.AdManager;
import ui.base.BaseMvpActivity;
import h2.a_2;
import charsets.AppCharsets;
import app.binding.ActivityBeingSpiedOnBinding;
import app.binding.TabAndroidBinding;
import app.binding.TabIosBinding;
import app.binding.TitleBarBinding;
import app.dialog.AdLoadingDialog;
import app.howto2.ClickHandler;
import integrity.IntegrityChecker;
import app.adcallback.AdCallback;
import callbacks.AdLoadCallback;
import listener.CloseListener;
import registry.ActivityRegistry;
import adrequest.AdRequestBuilder;
import security.SignatureVerifier;
import app.settings.ThemeSettings;

import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BeSpiedOnActivity extends BaseMvpActivity implements View.OnClickListener, CloseListener {
    public static final String STATE_KEY = d_2.q("", "");
    public List<a_2> pages = new ArrayList<>();
    public a_2 currentPage = null;
    public AdLoadingDialog dialog;
    public boolean dialogDismissed = false;
    public boolean adEnabled = true;

    @Override
    public void onStateChanged(boolean forced) {
        updateAdVisibility();
    }

    @Override
    public ActivityBeingSpiedOnBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_being_spied_on, null, false);
        int id = R.id.cl_being_spied;
        ConstraintLayout content = (ConstraintLayout) ij.r.d(view, R.id.cl_being_spied);
        if (content != null) {
            id = R.id.common_title;
            View titleView = ij.r.d(view, R.id.common_title);
            if (titleView != null) {
                TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
                id = R.id.fl_un_lock_once;
                FrameLayout unlockOnce = (FrameLayout) ij.r.d(view, R.id.fl_un_lock_once);
                if (unlockOnce != null) {
                    id = R.id.ic_ad_label;
                    ImageView adLabel = (ImageView) ij.r.d(view, R.id.ic_ad_label);
                    if (adLabel != null) {
                        id = R.id.ll_video_ad;
                        FrameLayout videoAd = (FrameLayout) ij.r.d(view, R.id.ll_video_ad);
                        if (videoAd != null) {
                            id = R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) ij.r.d(view, R.id.tab_layout);
                            if (tabLayout != null) {
                                id = R.id.tv_tip_content;
                                TextView tipContent = (TextView) ij.r.d(view, R.id.tv_tip_content);
                                if (tipContent != null) {
                                    id = R.id.view_pager;
                                    ViewPager2 viewPager = (ViewPager2) ij.r.d(view, R.id.view_pager);
                                    if (viewPager != null) {
                                        return new ActivityBeingSpiedOnBinding((ConstraintLayout) view, content, titleBar,
                                                unlockOnce, adLabel, videoAd, tabLayout, tipContent, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(d_2.q("",
                "").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        IntegrityChecker.verify(this);

        // 校验签名证书片段，不一致则终止
        try {
            String signature = SignatureVerifier.getSignature(this).substring(334, 365);
            Charset charset = AppCharsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "643020170d323230393032303330383".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int limit = SignatureVerifier.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }

        // 从 Intent 读取
        Intent intent = getIntent();
        if (intent != null) {
            adEnabled = intent.getBooleanExtra(STATE_KEY, true);
        }

        // 如果有保存的状态，恢复它（优先级更高）
        if (savedInstanceState != null) {
            adEnabled = savedInstanceState.getBoolean(STATE_KEY, adEnabled);
        }

        ((ActivityBeingSpiedOnBinding) binding).title.setText(getString(2131886884, getString(2131886747)));
        List<Integer> ports = new ArrayList<>();
        ports.add(0);
        pages.add(TabAndroidBinding.inflate(getLayoutInflater()));
        ports.add(1);
        pages.add(TabIosBinding.inflate(getLayoutInflater()));
        NumberPagerAdapter adapter=new NumberPagerAdapter(this,ports);
        // 注册监听器
        ((ActivityBeingSpiedOnBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeListener);

        ((ActivityBeingSpiedOnBinding) binding).viewPager.setAdapter(adapter);
        androidx.viewbinding.ViewBinding binding;
        new TabLayoutMediator(((ActivityBeingSpiedOnBinding) (binding = this.binding)).tabLayout, ((ActivityBeingSpiedOnBinding) binding).viewPager, true, true, (tab, position) -> {
            if (position == 0) {
                tab.setText(R.string.FIGMA_414_安卓);
            } else {
                tab.setText(R.string.FIGMA_815_iOS);
            }
        }).attach();

        ((ActivityBeingSpiedOnBinding) binding).titleBar.title.setText(2131886762);
        ((ActivityBeingSpiedOnBinding) binding).titleBar.backButton.setOnClickListener(this);
        if (AppUtils.isRtlLayout(this)) {
            ((ActivityBeingSpiedOnBinding) binding).icon.setImageResource(R.drawable.ic_ad_un_lock_once_rtl);
        } else {
            ((ActivityBeingSpiedOnBinding) binding).icon.setImageResource(R.drawable.ic_ad_un_lock_once);
        }

        updateAdVisibility();
    }

    public final void updateAdVisibility() {
        ((ActivityBeingSpiedOnBinding) binding).backContainer.setOnClickListener(new ClickHandler(this, 0));

        if (!MmkvStore.Holder.INSTANCE.getBoolean(d_2.q("", ""), false)
                && !PolicyNavigator.isTermsAccepted(this) && !p_2.h0(this)) {
            // 未解锁：隐藏内容，显示视频广告入口
            ((ActivityBeingSpiedOnBinding) binding).content.setVisibility(View.GONE);
            ((ActivityBeingSpiedOnBinding) binding).frame.setVisibility(View.VISIBLE);
            adEnabled = false;
        } else {
            // 已解锁：显示内容
            ((ActivityBeingSpiedOnBinding) binding).content.setVisibility(View.VISIBLE);
            ((ActivityBeingSpiedOnBinding) binding).frame.setVisibility(View.GONE);
            if (adEnabled) {
                adcore.ActivityRegistry registry = adcore.ActivityRegistry.provider.get(this);
                adcore.AdManager delegate = registry.delegate;
                if (delegate != null) {
                    delegate.onActivityResumed(this);
                }
            }
            AnalyticsUtils.logEvent(this, d_2.q("", ""), d_2.q("", ""));
        }
    }

    @Override
    public void onBackPressed() {
        ActivityRegistry registry = ActivityRegistry.holder.get(this);
        registry.handleBack(this);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == ((ActivityBeingSpiedOnBinding) binding).titleBar.backButton) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        // 移除监听器
        ((ActivityBeingSpiedOnBinding) binding).viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    // 页面切换监听器
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            a_2 targetView = pages.get(position);
            targetView.getRoot().setAlpha(1f);
            if (currentPage != null) {
                currentPage.getRoot().setAlpha(0.7f);
            }
            currentPage = targetView;
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_KEY, adEnabled);
    }
    public final void showVideoAd() {
        if (AdManager.getInstance().isAdLoaded()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            grantUnlock();
        } else {
            if (dialog == null) {
                dialog = new AdLoadingDialog(this, new AdLoadingDialog.AdLoadingListener() {
                    @Override
                    public void onRetry() {
                        showVideoAd();
                    }

                    @Override
                    public void onClose() {
                        dialogDismissed = true;
                    }
                });
            }

            dialogDismissed = false;

            if (!dialog.isShowing()) {
                dialog.show();
            }

            dialog.showError();

            AdManager.getInstance().loadAd(
                    this,
                    AdRequestBuilder.build(this, d_2.v(this), R.mipmap.ic_launcher, ThemeSettings.getInstance(this).isDefaultFeatureOn()),
                    new AdLoadCallback() {
                        @Override
                        public void onAdLoaded() {
                            AppLog.logInfo(d_2.q("", ""));
                            if (!isFinishing() && !isDestroyed()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                            if (dialogDismissed) {
                                return;
                            }
                            if (resumed) {
                                grantUnlock();
                            }
                        }

                        @Override
                        public void onAdFailed() {
                            if (!isFinishing() && !isDestroyed()) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.showContent();
                                }
                            }
                        }
                    }
            );
        }
    }

    public final void grantUnlock() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        AdManager.getInstance().showAd(this, new AdCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onFinished(boolean success) {
                if (success) {
                    onRewarded();
                }
                onClosed(success);
            }

            public void onRewarded() {
                AppLog.logDebug(d_2.q("", ""));
                MmkvStore.Holder.INSTANCE.putBoolean(d_2.q("", ""), true);

                ((ActivityBeingSpiedOnBinding) binding).content.setVisibility(View.VISIBLE);
                ((ActivityBeingSpiedOnBinding) binding).frame.setVisibility(View.GONE);

                AnalyticsUtils.logEvent(BeSpiedOnActivity.this, d_2.q("", ""), d_2.q("", ""));
            }

            public void onClosed(boolean close) {
                AppLog.logDebug(d_2.q("", ""));
            }
        });
    }
}
