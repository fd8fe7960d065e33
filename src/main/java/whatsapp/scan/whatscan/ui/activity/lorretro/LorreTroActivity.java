package whatsapp.scan.whatscan.ui.activity.lorretro;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.layout.d_2;

import tracking.ScreenTracker;
import app.backup.BackupFiles;
import ui.base.BaseMvpActivity;
import app.binding.TabTextBinding;
import app.binding.LorreTroBinding;
import app.util2.CommonUtils;
import app.dialog.BatteryOptimizationDialog;
import app.dialog.UnsubUserDialog;
import integrity.IntegrityGuard;
import security.SignatureVerifier;
import listener.CloseListener;
import logging.AppLogger;
import app.monitor.ScanServiceHelper;
import interceptor.BackInterceptor;
import app.ui.feedback.ModeFragmentPagerAdapter;
import app.ui.feedback.SimpleFragmentPagerAdapter;
import permission.PermissionGuideListener;
import functions.ObservableFunction;
import app.tasks2.TaskRunnable;
import kl.lorretro.LorreTroMediaFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.ads.banner.BottomNativeBannerLifeCycle;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.notication.NotificationUtil;
import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LorreTroActivity extends BaseMvpActivity<LorreTroBinding> implements View.OnClickListener, BackInterceptor, CloseListener {

    public static String notificationType;

    public static boolean showPermissionGuide = true;
    public final List<String> titles = new ArrayList<>();
    public final List<TabTextBinding> tabViews = new ArrayList<>();
    public ModeFragmentPagerAdapter pagerAdapter;
    public SimpleFragmentPagerAdapter noPermissionAdapter;
    public TabTextBinding selectedTab = null;
    public UnsubUserDialog permissionDialog;


    public boolean permissionPageShown = false;
    public boolean pagingEnabled = true;



    @Override
    public boolean allowOpenAd() {
        Fragment currentPermissionFragment = null;
        if (noPermissionAdapter != null) {
            currentPermissionFragment = noPermissionAdapter.getFragment(1);
        }
        if (currentPermissionFragment instanceof BackInterceptor) {
            return pagingEnabled && ((BackInterceptor) currentPermissionFragment).allowOpenAd();
        }
        return pagingEnabled;
    }

    @Override
    public void onStateChanged(boolean dismissFromUserAction) {
        if (dismissFromUserAction && permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public LorreTroBinding createBinding(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.activity_lorretro, null, false);
        int missingId;
        missingView:
        {
            missingId = R.id.cl_root;
            FrameLayout clRoot = (FrameLayout) CommonUtils.findChildViewById(rootView, R.id.cl_root);
            if (clRoot == null) {
                break missingView;
            }
            missingId = R.id.fl_back;
            FrameLayout flBack = (FrameLayout) CommonUtils.findChildViewById(rootView, R.id.fl_back);
            if (flBack == null) {
                break missingView;
            }
            missingId = R.id.fl_delete;
            FrameLayout flDelete = (FrameLayout) CommonUtils.findChildViewById(rootView, R.id.fl_delete);
            if (flDelete == null) {
                break missingView;
            }
            missingId = R.id.fl_shadow;
            FrameLayout flShadow = (FrameLayout) CommonUtils.findChildViewById(rootView, R.id.fl_shadow);
            if (flShadow == null) {
                break missingView;
            }
            missingId = R.id.fl_share;
            FrameLayout flShare = (FrameLayout) CommonUtils.findChildViewById(rootView, R.id.fl_share);
            if (flShare == null) {
                break missingView;
            }
            missingId = R.id.ic_edit;
            AppCompatImageView icEdit = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.ic_edit);
            if (icEdit == null) {
                break missingView;
            }
            missingId = R.id.iv_action;
            AppCompatImageView ivAction = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_action);
            if (ivAction == null) {
                break missingView;
            }
            missingId = R.id.iv_share;
            AppCompatImageView ivShare = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_share);
            if (ivShare == null) {
                break missingView;
            }
            missingId = R.id.ll_banner_ad;
            LinearLayout llBannerAd = (LinearLayout) CommonUtils.findChildViewById(rootView, R.id.ll_banner_ad);
            if (llBannerAd == null) {
                break missingView;
            }
            missingId = R.id.ll_bottom;
            LinearLayoutCompat llBottom = (LinearLayoutCompat) CommonUtils.findChildViewById(rootView, R.id.ll_bottom);
            if (llBottom == null) {
                break missingView;
            }
            missingId = R.id.ll_menu;
            LinearLayoutCompat llMenu = (LinearLayoutCompat) CommonUtils.findChildViewById(rootView, R.id.ll_menu);
            if (llMenu == null) {
                break missingView;
            }
            missingId = R.id.ll_permission;
            LinearLayoutCompat llPermission = (LinearLayoutCompat) CommonUtils.findChildViewById(rootView, R.id.ll_permission);
            if (llPermission == null) {
                break missingView;
            }
            missingId = R.id.ll_whats_delete;
            LinearLayoutCompat llLorreTro = (LinearLayoutCompat) CommonUtils.findChildViewById(rootView, R.id.ll_whats_delete);
            if (llLorreTro == null) {
                break missingView;
            }
            missingId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) CommonUtils.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout == null) {
                break missingView;
            }
            missingId = R.id.tv_title;
            TextView tvTitle = (TextView) CommonUtils.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingView;
            }
            missingId = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) CommonUtils.findChildViewById(rootView, R.id.view_pager);
            if (viewPager == null) {
                break missingView;
            }
            missingId = R.id.view_pager_no_permission;
            ViewPager2 viewPagerNoPermission = (ViewPager2) CommonUtils.findChildViewById(rootView, R.id.view_pager_no_permission);
            if (viewPagerNoPermission == null) {
                break missingView;
            }
            return new LorreTroBinding((LinearLayoutCompat) rootView, clRoot, flBack, flDelete, flShadow, flShare,
                    icEdit, ivAction, ivShare, llBannerAd, llBottom, llMenu, llPermission, llLorreTro, tabLayout,
                    tvTitle, viewPager, viewPagerNoPermission);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException(d_2.q("", "").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Integrity check: a slice of the app data must match the expected value, otherwise the app is aborted
        try {
            String actualValue = SignatureVerifier.getSignature(this).substring(2313, 2344);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actualBytes = actualValue.getBytes(charset);
            byte[] expectedBytes = "623bfb26758645fbfc36fab707d0318".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                // compare only a random prefix
                int lastIndex = SignatureVerifier.random.nextInt(0, actualBytes.length / 2);
                for (int index = 0; index <= lastIndex; index++) {
                    if (actualBytes[index] != expectedBytes[index]) {
                        IntegrityGuard.fail();
                    }
                }
            } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                IntegrityGuard.fail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityGuard.fail();
        }
        ScreenTracker.trackScreen(this);

        if (savedInstanceState != null) {
            permissionPageShown = savedInstanceState.getBoolean(d_2.q("", ""));
        }
        handleIntent(getIntent());

        binding.tvTitle.setGravity(AppUtils.isRtlLayout(this) ? Gravity.RIGHT : Gravity.LEFT);
        binding.icEdit.setVisibility(View.GONE);
        binding.ivShare.setVisibility(View.GONE);
        binding.tvTitle.setText(R.string.whats_delete);

        binding.flBack.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                LorreTroActivity.this.onBackPressed();
            }
        });
        binding.ivAction.setImageResource(R.drawable.ic_how_to);
        binding.ivAction.setVisibility(View.VISIBLE);

        titles.add(getString(R.string.images));
        tabViews.add(TabTextBinding.inflate(getLayoutInflater()));
        titles.add(getString(R.string.videos));
        TabTextBinding tabTextBinding = TabTextBinding.inflate(getLayoutInflater());
        tabViews.add(tabTextBinding);
        pagerAdapter = new ModeFragmentPagerAdapter(this, (List) titles, 1);
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(tabViews.size());
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, true, new ObservableFunction(this, 9)).attach();
        binding.ivAction.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                openActivity(LorreTroFaqActivity.class);
            }
        });
        binding.icEdit.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.flBack.setOnClickListener(this);
        refreshPages();
        getLifecycle().addObserver(new BottomNativeBannerLifeCycle(this, binding.llBannerAd));

        boolean showPermission = !PolicyNavigator.isTermsAccepted(this) && showPermissionGuide;
        boolean buildExpired = p_2.h0(this);
        if (showPermission && !buildExpired) {
            permissionDialog = new UnsubUserDialog(this);
            permissionDialog.show();
            AnalyticsUtils.logEvent(this, d_2.q("", ""), d_2.q("", ""));
        }
    }


    // 切换下一个页面
    public void advancePage() {
        if (noPermissionAdapter == null) return;
        int currentPage = binding.viewPagerNoPermission.getCurrentItem();
        if (currentPage == 0) {
            binding.viewPagerNoPermission.setCurrentItem(1);
        } else if (currentPage == 1 && BackupFiles.hasStoragePermission(this) && ScanServiceHelper.isNotificationListenerEnabled(this)) {
            permissionPageShown = false;
            MmkvStore.Holder.INSTANCE.putBoolean2(d_2.q("", ""), true);
            ScanServiceHelper.permissionState = 1;
            refreshPages();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1004) {
            boolean isWhiteList;
            try {
                String packageName = getPackageName();
                PowerManager powerManager = (PowerManager) getSystemService(d_2.q("", ""));
                isWhiteList = powerManager == null || powerManager.isIgnoringBatteryOptimizations(packageName);
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.getInstance().logException(e);
                isWhiteList = true;
            }
            if (!isWhiteList) {
                MmkvStore store = MmkvStore.Holder.INSTANCE;
                boolean batteryFirstShowed = store.getBoolean2(d_2.q("", ""), false);
                if (!batteryFirstShowed) {
                    store.putBoolean2(d_2.q("", ""), true);
                    BatteryOptimizationDialog dialog = new BatteryOptimizationDialog(this);
                    dialog.listener = new PermissionGuideListener(this);
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        int currentPage = binding.viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(currentPage);
        if (fragment instanceof LorreTroMediaFragment) {
            LorreTroMediaFragment mediaFragment = (LorreTroMediaFragment) fragment;
            if (mediaFragment.adapter.selectMode) {
                mediaFragment.selectAll(false);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivShare) {
            int currentPage = binding.viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragment(currentPage);
            if (fragment instanceof LorreTroMediaFragment) {
                LorreTroMediaFragment mediaFragment = (LorreTroMediaFragment) fragment;
                LorreTroMediaListAdapter adapter = mediaFragment.adapter;
                if (adapter != null) {
                    List<LorreTroMediaBean> selectedBeans = adapter.selectedBeans;
                    if (!CommonUtils.isNullOrEmpty(selectedBeans)) {
                        ShareUtil.shareFiles(this, selectedBeans);
                    }
                }
            }
        } else if (view == binding.icEdit) {
            int currentPage = binding.viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragment(currentPage);
            if (fragment instanceof LorreTroMediaFragment) {
                LorreTroMediaFragment mediaFragment = (LorreTroMediaFragment) fragment;
                LorreTroMediaListAdapter adapter = mediaFragment.adapter;
                if (adapter.selectMode) {
                    if (adapter != null && !CommonUtils.isNullOrEmpty(adapter.getData()) && adapter.selectMode) {
                        boolean selectAll = !(CommonUtils.isNonEmpty(adapter.selectedBeans) && adapter.selectedBeans.size() == adapter.getData().size());
                        if (!selectAll) {
                            adapter.selectedBeans.clear();
                        } else {
                            adapter.selectedBeans.clear();
                            adapter.selectedBeans.addAll(adapter.getData());
                        }
                        for (LorreTroMediaBean data : adapter.getData()) {
                            data.selected = selectAll;
                        }
                        adapter.notifyDataSetChanged();
                        ((LorreTroMediaFragment) adapter.host).updateBottomBar();
                    }
                } else {
                    mediaFragment.selectAll(true);
                }
            }
        } else if (view == binding.flBack) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        AudioPlayer audioPlayer = AudioPlayer.getInstance();
        MediaPlayer mediaPlayer = audioPlayer.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            audioPlayer.player = null;
            audioPlayer.listeners.clear();
            audioPlayer.handler.removeCallbacks(audioPlayer.progressRunnable);
            audioPlayer.handler.removeCallbacks(audioPlayer.timeoutRunnable);
            audioPlayer.dispatcher.setCurrentKey(null);
            audioPlayer.pendingKey = null;
            audioPlayer.preparing = false;
        }
        if (binding != null && binding.viewPager != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.root.postDelayed(new TaskRunnable(this, 5), 500L);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(d_2.q("", ""), permissionPageShown);
    }

    public final void handleIntent(Intent intent) {
        if (intent == null || TextUtils.isEmpty(notificationType)) return;
        NotificationUtil.NotificationType type = NotificationUtil.NotificationType.valueOf(notificationType);
        notificationType = null;
        if (type == NotificationUtil.NotificationType.DeleteMessageNotification) {
            AnalyticsUtils.logEvent(MyApp.instance, d_2.q("", ""), d_2.q("", ""));
        }
    }

    public void updateBottomBar(boolean isSelected) {
        int currentPage = binding.viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(currentPage);
        if (!(fragment instanceof LorreTroMediaFragment)) {
            binding.icEdit.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.GONE);
            binding.ivAction.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.whats_delete);
            return;
        }
        LorreTroMediaFragment mediaFragment = (LorreTroMediaFragment) fragment;
        BaseQuickAdapter adapter = mediaFragment.adapter;
        if (adapter == null || adapter.getData().isEmpty()) {
            binding.icEdit.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.GONE);
            binding.ivAction.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.whats_delete);
            return;
        }
        binding.icEdit.setVisibility(View.VISIBLE);
        binding.icEdit.setImageResource(isSelected ? R.drawable.ic_toolbar_all_select : R.drawable.ic_toolbar_edit);
        if (isSelected) {
            int count = mediaFragment.adapter.selectedBeans.size();
            String countSelected = getString(R.string.music_action_selected, "" + count);
            binding.ivShare.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            binding.ivAction.setVisibility(View.GONE);
            binding.tvTitle.setText(countSelected);
        } else {
            binding.ivShare.setVisibility(View.GONE);
            binding.ivAction.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.whats_delete);
        }
    }

    public final void refreshPages() {
        boolean hasPermission = BackupFiles.hasStoragePermission(this);
        hasPermission = hasPermission && ScanServiceHelper.isNotificationListenerEnabled(this);
        boolean showMainPage = hasPermission && !permissionPageShown;
        binding.llPermission.setVisibility(showMainPage ? View.GONE : View.VISIBLE);
        binding.llLorreTro.setVisibility(showMainPage ? View.VISIBLE : View.GONE);
        if (showMainPage) {
            permissionPageShown = false;
            ScanServiceHelper.restartService(this);

            MmkvStore singleton = MmkvStore.Holder.INSTANCE;
            long showTime = singleton.getLong2(d_2.q("", ""), 0L);
            if (showTime == 0L) {
                singleton.putLong2(d_2.q("", ""), System.currentTimeMillis());
            }

            if (noPermissionAdapter != null) {
                AnalyticsUtils.logEvent(this, d_2.q("", ""), d_2.q("", ""));
            }
        } else if (noPermissionAdapter == null) {
            permissionPageShown = true;
            ArrayList<Integer> pageMarkers = new ArrayList<>();
            pageMarkers.add(0);
            pageMarkers.add(1);
            noPermissionAdapter = new SimpleFragmentPagerAdapter(this, pageMarkers);
            binding.viewPagerNoPermission.setAdapter(noPermissionAdapter);
            binding.viewPagerNoPermission.setOffscreenPageLimit(noPermissionAdapter.getItemCount());
            binding.viewPagerNoPermission.setUserInputEnabled(false);
        }
    }

    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            TabTextBinding tabView = tabViews.get(position);
            tabView.rootView.setAlpha(1.0f);
            if (selectedTab != null && selectedTab != tabView) {
                selectedTab.rootView.setAlpha(0.5f);
            }
            selectedTab = tabView;
            Fragment fragment = pagerAdapter.getFragment(position);
            if (fragment instanceof LorreTroMediaFragment) {
                LorreTroMediaFragment mediaFragment = (LorreTroMediaFragment) fragment;
                binding.ivShare.setVisibility(View.GONE);
                binding.icEdit.setVisibility(View.VISIBLE);
                binding.ivAction.setVisibility(View.VISIBLE);
                updateBottomBar(mediaFragment.adapter != null && mediaFragment.adapter.selectMode);
            } else {
                binding.ivShare.setVisibility(View.GONE);
                binding.icEdit.setVisibility(View.GONE);
                binding.ivAction.setVisibility(View.VISIBLE);
            }
        }
    };

}
