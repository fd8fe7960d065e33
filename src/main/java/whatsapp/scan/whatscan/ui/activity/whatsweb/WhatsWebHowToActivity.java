package whatsapp.scan.whatscan.ui.activity.whatsweb;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import ads.AdHelper;

import ui.base.BaseHolderActivity;

import app.binding.AccountItemBinding;
import app.binding.ContainerBinding;
import app.binding.GuideStepBinding;

import callbacks.AdLoadCallback;

import consent.ConsentManager;

import androidx.core.content.ContextCompat;

import io.reactivex.disposables.Disposable;

import app.ads4.AdManager;

import app.howto.WhatsWebGuideFragment;
import app.howto.WhatsWebTabsFragment;

import navigation.BackInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.overlay.RewardAdManager;

import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;



import app.tasks.Dispatcher;

import androidx.viewbinding.ViewBinding;

import app.util2.CommonUtils;

import web.DelayFinishedConsumer;
import app.web.HomeLauncher;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import whatsapp.scan.whatscan.util.FragmentUtils;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WhatsWebHowToActivity extends BaseHolderActivity implements View.OnClickListener,
        AdLoadCallback, BackInterceptor {

    public static final String EXTRA_FINISH_ON_EXIT = d_2.q("", "");

    public WhatsWebTabsFragment stepsFragment;
    public WhatsWebGuideFragment guideFragment;
    public final String stepsFragmentTag = d_2.q("", "");
    public final String guideFragmentTag = d_2.q("", "");
    public String currentState = null;
    public Disposable timerDisposable = null;
    public boolean finishOnExit = true;

    @Override
    public boolean shouldShowBanner() {
        if (!TextUtils.isEmpty(currentState) && guideFragmentTag.equals(currentState)
                && guideFragment != null && guideFragment.guideShown) {
            if (PolicyNavigator.shouldShowAds(this)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAdLoaded() {
        if (guideFragment != null) {
            if (guideFragment.binding != null && ((GuideStepBinding) guideFragment.binding).adContainer != null) {
                AdHelper.showHowToNativeAd(guideFragment.getActivity(), ((GuideStepBinding) guideFragment.binding).adContainer);
            }
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            onComplete();
            showFragment(stepsFragmentTag);
        }
    }

    @Override
    public void onAdFailed() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            onComplete();
            showFragment(stepsFragmentTag);
        }
    }

    @Override
    public View getRootView() {
        return ((ContainerBinding) binding).frame;
    }

    @Override
    public void finish() {
        if (finishOnExit) {
            HomeLauncher.startHome(this);
        }
        super.finish();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_whatsweb_how_to, null, false);
        int i = R.id.fl_layout;
        FrameLayout flLayout = (FrameLayout) CommonUtils.findViewInChildren(root, i);
        if (flLayout != null) {
            i = R.id.include_title;
            View title = CommonUtils.findViewInChildren(root, i);
            if (title != null) {
                int i1 = R.id.fl_back;
                FrameLayout flBack = (FrameLayout) CommonUtils.findViewInChildren(title, i1);
                if (flBack != null) {
                    i1 = R.id.iv_action;
                    ImageView ivAction = (ImageView) CommonUtils.findViewInChildren(title, i1);
                    if (ivAction != null) {
                        i1 = R.id.tv_title;
                        TextView tvTitle = (TextView) CommonUtils.findViewInChildren(title, i1);
                        if (tvTitle != null) {
                            AccountItemBinding layoutTitle = new AccountItemBinding((ConstraintLayout) title, flBack,
                                    ivAction, tvTitle, 0);

                            return new ContainerBinding((ConstraintLayout) root, flLayout, layoutTitle);
                        }
                    }
                }
                String missingId = title.getResources().getResourceName(i1);
                throw new NullPointerException(
                        d_2.q("", "").concat(missingId));
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException(
                d_2.q("", "").concat(missingId));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            finishOnExit = getIntent().getBooleanExtra(EXTRA_FINISH_ON_EXIT, false);
        }
        if (savedInstanceState != null) {
            currentState = savedInstanceState.getString(d_2.q("", ""),
                    null);
            finishOnExit = savedInstanceState.getBoolean(EXTRA_FINISH_ON_EXIT, false);
        }

        ((ImageView) ((ContainerBinding) binding).overlay.avatar).setImageResource(
                R.drawable.ic_howtouse_done);
        ((ImageView) ((ContainerBinding) binding).overlay.avatar).setImageTintList(
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_text_color)));
        ((TextView) ((ContainerBinding) binding).overlay.accountName).setText(
                2131886292);
        ((FrameLayout) ((ContainerBinding) binding).overlay.selectIcon).setOnClickListener(this);
        ((ImageView) ((ContainerBinding) binding).overlay.avatar).setOnClickListener(this);

        stepsFragment = (WhatsWebTabsFragment) getSupportFragmentManager().findFragmentByTag(stepsFragmentTag);
        if (stepsFragment == null) {
            int showStepIndex = WhatsWebTabsFragment.FIRST_TAB_INDEX;
            Bundle args = new Bundle();

            stepsFragment = new WhatsWebTabsFragment();
            stepsFragment.setArguments(args);
        }

        guideFragment = (WhatsWebGuideFragment) getSupportFragmentManager().findFragmentByTag(guideFragmentTag);
        if (guideFragment == null) {
            int showStepIndex = WhatsWebGuideFragment.FIRST_STEP_INDEX;
            Bundle args = new Bundle();

            guideFragment = new WhatsWebGuideFragment();
            guideFragment.setArguments(args);
        }

        String sp = MmkvStore.STORE_ID;
        MmkvStore.InstanceHolder.INSTANCE.putBoolean2(
                d_2.q("", ""), true);

        RewardAdManager.getInstance().listener = this;
        if (currentState != null) {
            showFragment(currentState);
        } else if (RewardAdManager.getInstance().isLoaded()) {
            showFragment(stepsFragmentTag);
        } else {
            int abTestingDuration1 = ConsentManager.getInstance().config.getLoadWaitMillis(this);
            if (abTestingDuration1 > 0) {
                // Wait up to the configured delay before showing the steps page
                Observable.just("").delay(abTestingDuration1, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                        .doOnSubscribe(d -> new Dispatcher(this, 14).accept(d))
                        .subscribe(new DelayFinishedConsumer(this));
            } else {
                showFragment(stepsFragmentTag);
            }
        }
        ((FrameLayout) ((ContainerBinding) binding).overlay.selectIcon).setVisibility(View.INVISIBLE);
    }

    public final void showFragment(String stateTag) {
        if (TextUtils.isEmpty(stateTag)) {
            return;
        }
        boolean replaced = false;
        ((ImageView) ((ContainerBinding) binding).overlay.avatar).setVisibility(View.GONE);
        if (stepsFragmentTag.equals(stateTag)) {
            AdManager.showAd(this, d_2.q("", ""));
            replaced = FragmentUtils.replaceFragment(getSupportFragmentManager(),
                    ((ContainerBinding) binding).frame.getId(), stepsFragment, stepsFragmentTag);
            ((FrameLayout) ((ContainerBinding) binding).overlay.selectIcon).setVisibility(View.INVISIBLE);
        } else if (guideFragmentTag.equals(stateTag)) {
            AdManager.showAd(this, d_2.q("", ""));
            replaced = FragmentUtils.replaceFragment(getSupportFragmentManager(),
                    ((ContainerBinding) binding).frame.getId(), guideFragment, guideFragmentTag);
            if (replaced) {
                ((ImageView) ((ContainerBinding) binding).overlay.avatar).setVisibility(View.VISIBLE);
            }
            ((FrameLayout) ((ContainerBinding) binding).overlay.selectIcon).setVisibility(View.VISIBLE);
        }
        if (replaced) {
            currentState = stateTag;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ((ContainerBinding) binding).overlay.selectIcon) {
            handleBack();
        } else if (v == ((ContainerBinding) binding).overlay.avatar) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RewardAdManager.getInstance().cancel();
        RewardAdManager.getInstance().listener = null;
        RewardAdManager.getInstance().release(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdHelper.preloadHowToNativeAd(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(d_2.q("", ""), currentState);
        outState.putBoolean(EXTRA_FINISH_ON_EXIT, finishOnExit);
    }

    public final void handleBack() {
        if (guideFragmentTag.equals(currentState)) {
            AdManager.showAd(this, d_2.q("", ""));
            if (guideFragment != null && guideFragment.guideView != null) {
                boolean status = guideFragment.guideView.b();

                if (status && guideFragment.guideView != null) {
                    guideFragment.guideView.a();
                    return;
                }
            }
            showFragment(stepsFragmentTag);
        } else {
            AdManager.showAd(this, d_2.q("", ""));
            finish();
        }
    }

}
