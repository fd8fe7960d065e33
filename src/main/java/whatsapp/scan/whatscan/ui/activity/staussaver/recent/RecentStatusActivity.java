package whatsapp.scan.whatscan.ui.activity.staussaver.recent;

import recentstatus.RecentStatusClickListener;
import recentstatus.RecentStatusDeleteCallback;
import recentstatus.RecentStatusFragment;
import recentstatus.RecentStatusPermissionCallback;
import recentstatus.RecentStatusSelectionObserver;
import recentstatus.RecentStatusStorageClickListener;
import recentstatus.RecentStatusViewModel;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.layout.d_2;

import app.binding.RecentStatusBinding;
import app.binding.SwitchableBinding;
import app.binding.TabTextBinding;
import app.dialog.SaverHowToDialog;
import app.dialog.StoragePermissionDialog10;
import app.dialog.StoragePermissionDialog11;
import dispatch.ConsumerDispatcher;
import app.dispatch.TargetDispatcher;
import app.ui.feedback.SingleFragmentPagerAdapter;
import app.backup.BackupFiles;
import app.rx.RxSchedulers;
import app.counter.StatusItem;
import app.transport.dispatch.ActionDispatcher;
import app.util2.CommonUtils;
import ads.AdHelper;
import ui.base.BaseHolderActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;


import androidx.viewbinding.ViewBinding;

import work.ItemMapper;

import security.SignatureVerifier;


import reporting.ExceptionReporter;

import tracking.ScreenTracker;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import interceptor.BackInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import helpers.CursorReader;

import app.rx.Observer;




import runner.DelayedAction;

import whatsapp.scan.whatscan.ads.banner.BottomNativeBannerLifeCycle;
import whatsapp.scan.whatscan.ui.adapter.RecentStatusAdapter;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.PermissionHelper;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class RecentStatusActivity extends BaseHolderActivity implements View.OnClickListener, BackInterceptor {

    public final List<String> titles = new ArrayList<>();
    public SingleFragmentPagerAdapter pagerAdapter;
    public RecentStatusViewModel viewModel;
    public static final int defaultIndex = 0;
    public static final int REQUEST_CODE = 102;

    public final List<TabTextBinding> tabViews = new ArrayList<>();
    public TabTextBinding selectedTab = null;

    public boolean resumeRefresh = true;

    @Override
    public boolean allowOpenAd() {
        return resumeRefresh;
    }

    @Override
    public View getRootView() {
        return ((RecentStatusBinding) binding).flHolder;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_recent_status, null, false);
        int id = R.id.cl_permission;
        FrameLayout clPermission = (FrameLayout) CommonUtils.findViewInChildren(view, id);
        if (clPermission != null) {
            id = R.id.cl_root;
            FrameLayout clRoot = (FrameLayout) CommonUtils.findViewInChildren(view, id);
            if (clRoot != null) {
                id = R.id.fl_back;
                FrameLayout flBack = (FrameLayout) CommonUtils.findViewInChildren(view, id);
                if (flBack != null) {
                    id = R.id.fl_download;
                    FrameLayout flDownload = (FrameLayout) CommonUtils.findViewInChildren(view, id);
                    if (flDownload != null) {
                        id = R.id.fl_holder;
                        FrameLayout flHolder = (FrameLayout) CommonUtils.findViewInChildren(view, id);
                        if (flHolder != null) {
                            id = R.id.fl_shadow;
                            FrameLayout flShadow = (FrameLayout) CommonUtils.findViewInChildren(view, id);
                            if (flShadow != null) {
                                id = R.id.fl_share;
                                FrameLayout flShare = (FrameLayout) CommonUtils.findViewInChildren(view, id);
                                if (flShare != null) {
                                    id = R.id.iv_action;
                                    AppCompatImageView ivAction = (AppCompatImageView) CommonUtils.findViewInChildren(view, id);
                                    if (ivAction != null) {
                                        id = R.id.iv_how_to;
                                        AppCompatImageView ivHowTo = (AppCompatImageView) CommonUtils.findViewInChildren(view, id);
                                        if (ivHowTo != null) {
                                            id = R.id.iv_whatsapp;
                                            AppCompatImageView ivWhatsapp = (AppCompatImageView) CommonUtils.findViewInChildren(view, id);
                                            if (ivWhatsapp != null) {
                                                id = R.id.ll_banner_ad;
                                                LinearLayout llBannerAd = (LinearLayout) CommonUtils.findViewInChildren(view, id);
                                                if (llBannerAd != null) {
                                                    id = R.id.ll_bottom;
                                                    LinearLayoutCompat llBottom = (LinearLayoutCompat) CommonUtils.findViewInChildren(view, id);
                                                    if (llBottom != null) {
                                                        id = R.id.tab_layout;
                                                        TabLayout tabLayout = (TabLayout) CommonUtils.findViewInChildren(view, id);
                                                        if (tabLayout != null) {
                                                            id = R.id.tv_title;
                                                            TextView tvTitle = (TextView) CommonUtils.findViewInChildren(view, id);
                                                            if (tvTitle != null) {
                                                                id = R.id.view_pager;
                                                                ViewPager2 viewPager = (ViewPager2) CommonUtils.findViewInChildren(view, id);
                                                                if (viewPager != null) {
                                                                    return new RecentStatusBinding((LinearLayoutCompat) view, clPermission,
                                                                            clRoot, flBack, flDownload, flHolder, flShadow,
                                                                            flShare, ivAction, ivHowTo, ivWhatsapp, llBannerAd,
                                                                            llBottom, tabLayout, tvTitle, viewPager);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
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
        // Verifies the app signature before the screen is set up
        try {
            String signature = SignatureVerifier.getSignature(this).substring(2122, 2153);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "ca2ca94956a872be34c64b02022db05".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int checkLength = SignatureVerifier.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > checkLength) {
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
        ScreenTracker.trackScreen(this);

        viewModel = new ViewModelProvider(this).get(RecentStatusViewModel.class);

        titles.add(getString(2131886556));
        tabViews.add(TabTextBinding.inflate(getLayoutInflater()));
        titles.add(getString(2131886557));

        TabTextBinding tabView = TabTextBinding.inflate(getLayoutInflater());
        tabViews.add(tabView);

        pagerAdapter = new SingleFragmentPagerAdapter(this, (List) titles);
        ((RecentStatusBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeListener);

        ((RecentStatusBinding) binding).viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(((RecentStatusBinding) binding).tabLayout, ((RecentStatusBinding) binding).viewPager, true, true,
                new TargetDispatcher(this, 10)).attach();

        ((RecentStatusBinding) binding).ivAction.setOnClickListener(this);
        ((RecentStatusBinding) binding).ivWhatsapp.setOnClickListener(this);
        ((RecentStatusBinding) binding).ivHowTo.setOnClickListener(this);

        ((RecentStatusBinding) binding).flBack.setOnClickListener(this);
        ((RecentStatusBinding) binding).flDownload.setOnClickListener(this);
        ((RecentStatusBinding) binding).flShare.setOnClickListener(this);

        boolean isGranted = BackupFiles.hasStoragePermission(this);
        ((RecentStatusBinding) binding).clPermission.setVisibility(View.GONE);
        if (isGranted) {
            ((RecentStatusBinding) binding).clRoot.setVisibility(View.VISIBLE);
        } else {
            ((RecentStatusBinding) binding).clRoot.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                StoragePermissionDialog11 storagePermissionDialog11 = new StoragePermissionDialog11(this);
                storagePermissionDialog11.listener = new RecentStatusPermissionCallback(this);
                storagePermissionDialog11.show();
            } else {
                BackupFiles.requestStoragePermission(this, 102);
                AnalyticsUtils.logEvent(this, d_2.q("", ""),
                        d_2.q("", ""));
            }
        }

        getLifecycle().addObserver(new BottomNativeBannerLifeCycle(this, ((RecentStatusBinding) binding).llBannerAd));
    }

    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            TabTextBinding newTab = tabViews.get(position);
            newTab.rootView.setAlpha(1f);
            if (selectedTab != null && selectedTab != newTab) {
                selectedTab.rootView.setAlpha(0.5f);
            }
            selectedTab = newTab;
        }
    };

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1028:
                if (BackupFiles.hasStoragePermission(this)) {
                    showStatusList();
                    AnalyticsUtils.logEvent(this, d_2.q("", ""),
                            d_2.q("", ""));
                }
                break;
            case 102:
                if (intent != null && intent.getData() != null && intent.getData().toString().endsWith(BackupFiles.getStorageDirIfPresent())) {
                    ContentResolver contentResolver = getContentResolver();
                    int takeFlags = intent.getFlags();
                    try {
                        takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        String message = d_2.q("", "") + intent.getData();
                        try {
                            AppLog.logDebug(message);
                            ExceptionReporter.getInstance().log(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        contentResolver.takePersistableUriPermission(intent.getData(), takeFlags);
                    } catch (Exception e) {
                        AppLog.logException(e);
                    }

                    showStatusList();
                    AnalyticsUtils.logEvent(this, d_2.q("", ""),
                            d_2.q("", ""));
                } else {
                    showAndroid11Permission();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        RecentStatusFragment f = (RecentStatusFragment) pagerAdapter.getFragment(((RecentStatusBinding) binding).viewPager.getCurrentItem());
        boolean intercept = f != null && f.isEditMode();
        if (intercept) {
            f.setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        RecentStatusBinding recentBinding = (RecentStatusBinding) binding;
        if (v == recentBinding.ivAction) {
            RecentStatusFragment f = (RecentStatusFragment) pagerAdapter.getFragment(recentBinding.viewPager.getCurrentItem());
            if (f != null) {
                if (f.isEditMode()) {
                    RecentStatusAdapter adapter = f.adapter;
                    if (adapter != null) {
                        if (!CommonUtils.isNullOrEmpty(adapter.getData()) && adapter.editMode) {
                            boolean checkAll = !(CommonUtils.isNonEmpty(adapter.selectedItems) && adapter.selectedItems.size() == adapter.getData().size());
                            if (!checkAll) {
                                adapter.selectedItems.clear();
                            } else {
                                adapter.selectedItems.clear();
                                adapter.selectedItems.addAll(adapter.getData());
                            }
                            for (StatusItem item : adapter.getData()) {
                                item.selected = checkAll;
                            }
                            adapter.notifyDataSetChanged();
                            ((RecentStatusFragment) adapter.listener).updateToolbar();
                        }
                    }
                } else {
                    f.setEditMode(true);
                }
            }
        } else if (v == recentBinding.flBack) {
            onBackPressed();
        } else if (v == recentBinding.flDownload) {
            RecentStatusFragment f = (RecentStatusFragment) pagerAdapter.getFragment(recentBinding.viewPager.getCurrentItem());
            if (f != null) {
                RecentStatusAdapter adapter = f.adapter;
                if (adapter != null) {
                    List<StatusItem> items = adapter.selectedItems;
                    if (!CommonUtils.isNullOrEmpty(items)) {
                        RxSchedulers.applySchedulersWithCallback(Observable.just("").map(new ItemMapper(this, items, 2)), this)
                                .subscribe(new RecentStatusSelectionObserver(this, f));
                    }
                }
            }
            AnalyticsUtils.logEvent(this, d_2.q("", ""),
                    d_2.q("", ""));
        } else if (v == recentBinding.flShare) {
            RecentStatusFragment f = (RecentStatusFragment) pagerAdapter.getFragment(recentBinding.viewPager.getCurrentItem());
            if (f != null) {
                RecentStatusAdapter adapter = f.adapter;
                if (adapter != null) {
                    List<StatusItem> statusItems = adapter.selectedItems;
                    if (!CommonUtils.isNullOrEmpty(statusItems)) {
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (StatusItem item : statusItems) {
                            uris.add(item.uri);
                        }
                        ShareUtil.shareUriList(this, uris);
                    }
                }
            }
            AnalyticsUtils.logEvent(this, d_2.q("", ""),
                    d_2.q("", ""));
        } else if (v == recentBinding.ivWhatsapp) {
            AppUtils.launchApp(this, d_2.q("", ""));
            AnalyticsUtils.logEvent(this, d_2.q("", ""),
                    d_2.q("", ""));
        } else if (v == recentBinding.ivHowTo) {
            new SaverHowToDialog(this).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((RecentStatusBinding) binding).viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    public final void showPermissionLayout(ViewBinding viewBinding) {
        if (((RecentStatusBinding) binding).clPermission.getChildCount() != 0) ((RecentStatusBinding) binding).clPermission.removeAllViews();
        ((RecentStatusBinding) binding).clPermission.addView(((SwitchableBinding) viewBinding).getRoot(), new FrameLayout.LayoutParams(-1, -1));
    }

    /** The folder dialog was closed without Allow: the inline Allow layout takes its place. */
    public void onStoragePermissionDenied() {
        showAndroid11Permission();
    }

    public final void showAndroid11Permission() {
        ((RecentStatusBinding) binding).clRoot.setVisibility(View.GONE);
        ((RecentStatusBinding) binding).clPermission.setVisibility(View.VISIBLE);
        View view = getLayoutInflater().inflate(R.layout.layout_recent_permission_11, null, false);

        int id = R.id.tv_allow;
        TextView allowView = (TextView) CommonUtils.findViewInChildren(view, id);
        if (allowView != null) {
            id = R.id.tv_content;
            if ((TextView) CommonUtils.findViewInChildren(view, id) != null) {
                id = R.id.tv_step_1;
                TextView stepOneView = (TextView) CommonUtils.findViewInChildren(view, id);
                if (stepOneView != null) {
                    id = R.id.tv_step_2;
                    TextView stepTwoView = (TextView) CommonUtils.findViewInChildren(view, id);
                    if (stepTwoView != null) {
                        LinearLayout linearLayout0 = (LinearLayout) view;

                        String setting = getString(2131886148);
                        String str = getString(2131886781, setting);
                        ArrayList<String> settingsKeys = new ArrayList<>();
                        settingsKeys.add(setting);
                        stepOneView.setText(highlightText(str, settingsKeys));

                        String str0 = getString(2131886731);
                        String str1 = getString(2131886782, str0);
                        ArrayList<String> allowKeys = new ArrayList<>();
                        allowKeys.add(str0);
                        stepTwoView.setText(highlightText(str1, allowKeys));

                        allowView.setOnClickListener(new DebouncedClickListener2() {
                            @Override
                            public void onDebouncedClick(View v) {
                                RecentStatusActivity activity = RecentStatusActivity.this;
                                activity.resumeRefresh = false;
                                BackupFiles.requestStoragePermission(activity, 102);
                                AnalyticsUtils.logEvent(RecentStatusActivity.this,
                                        d_2.q("", ""),
                                        d_2.q("", ""));
                            }
                        });
                        if (((RecentStatusBinding) binding).clPermission.getChildCount() != 0) ((RecentStatusBinding) binding).clPermission.removeAllViews();
                        ((RecentStatusBinding) binding).clPermission.addView(linearLayout0, new FrameLayout.LayoutParams(-1, -1));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(d_2.q("",
                "").concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            PermissionHelper.requestPermission(this, requestCode,
                    d_2.q("", ""),
                    grantResults, new PermissionHelper.PermissionCallback() {
                @Override
                public void onDenied() {
                    RecentStatusActivity activity = RecentStatusActivity.this;
                    StoragePermissionDialog10 dialog = new StoragePermissionDialog10(activity);
                    dialog.listener = new RecentStatusDeleteCallback(activity);
                    dialog.show();
                }

                @Override
                public void onGranted() {
                    RecentStatusActivity.this.showStatusList();
                    AnalyticsUtils.logEvent(RecentStatusActivity.this,
                            d_2.q("", ""),
                            d_2.q("", ""));
                }

                @Override
                public void onBlocked() {
                    showPermissionView(RecentStatusActivity.this, true);
                }
            });
        }
    }

    public final void showStatusList() {
        ((RecentStatusBinding) binding).clPermission.setVisibility(View.GONE);
        ((RecentStatusBinding) binding).clRoot.setVisibility(View.VISIBLE);
        loadStatuses(null);
    }

    public static void showPermissionView(RecentStatusActivity activity, boolean forceRequest) {
        ((RecentStatusBinding) activity.binding).clRoot.setVisibility(View.GONE);
        ((RecentStatusBinding) activity.binding).clPermission.setVisibility(View.VISIBLE);
        if (forceRequest) {
            View view = activity.getLayoutInflater().inflate(R.layout.layout_recent_permission_force, null, false);
            int id = R.id.tv_content;
            if ((TextView) CommonUtils.findViewInChildren(view, id) != null) {
                id = R.id.tv_go_setting;
                TextView mTvGotoSetting = (TextView) CommonUtils.findViewInChildren(view, id);
                if (mTvGotoSetting != null) {
                    id = R.id.tv_step_1;
                    if ((TextView) CommonUtils.findViewInChildren(view, id) != null) {
                        id = R.id.tv_step_2;
                        if ((TextView) CommonUtils.findViewInChildren(view, id) != null) {
                            id = R.id.tv_step_3;
                            if ((TextView) CommonUtils.findViewInChildren(view, id) != null) {
                                LinearLayout linearLayout0 = (LinearLayout) view;
                                mTvGotoSetting.setOnClickListener(new RecentStatusClickListener(activity));

                                if (((RecentStatusBinding) activity.binding).clPermission.getChildCount() != 0)
                                    ((RecentStatusBinding) activity.binding).clPermission.removeAllViews();
                                ((RecentStatusBinding) activity.binding).clPermission.addView(linearLayout0, new FrameLayout.LayoutParams(-1, -1));
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(d_2.q("",
                    "").concat(resourceName));
        } else {
            View view = activity.getLayoutInflater().inflate(R.layout.layout_recent_permission_allow, null, false);
            int id = R.id.tv_allow_permission;
            TextView allowView = (TextView) CommonUtils.findViewInChildren(view, id);
            if (allowView != null) {
                id = R.id.tv_allow_permission_title;
                TextView titleView = (TextView) CommonUtils.findViewInChildren(view, id);
                if (titleView != null) {
                    SwitchableBinding switchableBinding = new SwitchableBinding((ConstraintLayout) view, allowView, titleView, 1);
                    allowView.setOnClickListener(new RecentStatusStorageClickListener(activity));
                    activity.showPermissionLayout(switchableBinding);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(d_2.q("",
                    "").concat(resourceName));
        }
    }

    public void loadStatuses(SwipeRefreshLayout swipeRefreshLayout) {
        boolean isGranted = BackupFiles.hasStoragePermission(this);
        if (!isGranted) return;

        Observable<Object> source = Observable.just("");
        ActionDispatcher loader = new ActionDispatcher(this, 11);
        Observable<Object> items = source.map(loader);

        Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showWarningToast(RecentStatusActivity.this, e.toString());
            }

            @Override
            public void onNext(Object o) {
                List<StatusItem> newList = (List<StatusItem>) o;
                List<StatusItem> oldList = viewModel.items;
                int oldSize = oldList == null ? 0 : oldList.size();
                int newSize = newList.size();

                viewModel.items = newList;

                AppLog.logInfo(d_2.q("", "") + newList.size());

                final String[] keyNames = viewModel.keyNames;
                final String[] tagNames = viewModel.tagNames;
                viewModel.selectedItems.clear();
                viewModel.pendingItems.clear();
                for (StatusItem item : newList) {
                    AppLog.logInfo(d_2.q("", "") + item.getName() + "    " + item.path);
                    final String name0 = item.getName();
                    boolean isInPendingSet = false;
                    if (!TextUtils.isEmpty(name0)) {
                        for (String name : tagNames) {
                            if (name.equals(name0)) {
                                isInPendingSet = true;
                                break;
                            }
                        }
                    }
                    if (isInPendingSet) {
                        viewModel.pendingItems.add(item);
                    } else {
                        boolean isInSelectedSet = false;
                        if (!TextUtils.isEmpty(name0)) {
                            for (String name : keyNames) {
                                if (name.equals(name0)) {
                                    isInSelectedSet = true;
                                    break;
                                }
                            }
                        }
                        if (isInSelectedSet) {
                            viewModel.selectedItems.add(item);
                        } else {
                            AppLog.logInfo(d_2.q("", "") + item.getName() + "    "
                                    + item.path);
                        }
                    }
                }

                AppLog.logInfo(d_2.q("", "") + viewModel.pendingItems.size() + "    "
                        + viewModel.selectedItems.size());

                RecentStatusFragment f = (RecentStatusFragment) pagerAdapter.getFragment(((RecentStatusBinding) binding).viewPager.getCurrentItem());
                if (f != null) {
                    f.actionMode.reloadStatuses();
                }
                if (swipeRefreshLayout != null && oldSize == newSize) {
                    ToastUtil.showSuccessToast(RecentStatusActivity.this, getString(2131886834));
                }
            }
        };

        if (!CommonUtils.isNullOrEmpty(viewModel.items)) {
            Observable<Object> scheduled = items.subscribeOn(RxSchedulers.getIoScheduler()).observeOn(AndroidSchedulers.mainThread());
            ConsumerDispatcher errorConsumer = new ConsumerDispatcher(swipeRefreshLayout, 13);
            Consumer<Object> emptyConsumer = Functions.emptyConsumer();
            Action emptyAction = Functions.EMPTY_ACTION;
            scheduled
                    .doOnError(errorConsumer)
                    .doOnNext(new ConsumerDispatcher(swipeRefreshLayout, 12))
                    .compose(AdHelper.bindToLifecycle(this))
                    .subscribe(observer);
        } else {
            RxSchedulers.applySchedulersWithLayout(items, this, swipeRefreshLayout)
                    .subscribe(observer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadStatuses(null);
        if (!resumeRefresh)
            ((RecentStatusBinding) binding).root.postDelayed(new DelayedAction(this, 8), 500L);
    }

    public final SpannableStringBuilder highlightText(String message, ArrayList<String> keyWords) {
        SpannableStringBuilder specialTipsStringBuilder = new SpannableStringBuilder(message);
        if (keyWords.size() != 0) {
            for (String word : keyWords) {
                if (TextUtils.isEmpty(word)) continue;
                int start2 = message.indexOf(word);
                if (start2 < 0) continue;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(this, R.font.rhd_bold);
                    TypefaceSpan span2 = new TypefaceSpan(typeface);
                    specialTipsStringBuilder.setSpan(span2, start2, start2 + word.length()
                            , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                specialTipsStringBuilder.setSpan(new StyleSpan(Typeface.BOLD)
                        , start2, start2 + word.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                int color = androidx.core.content.ContextCompat.getColor(this, R.color.common_text_color);
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                CursorReader.applySpan(word, start2, specialTipsStringBuilder, span, start2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return specialTipsStringBuilder;
    }
}
