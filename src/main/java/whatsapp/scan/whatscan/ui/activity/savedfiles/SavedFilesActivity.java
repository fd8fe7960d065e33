/*
 * Shows saved files in three swipeable tabs (image, video and documents) and lets the user select
 * entries to delete or share. createBinding builds the view binding, then initViews runs a
 * signature check before wiring the pager, the tab mediator, the title bar and the bottom buttons.
 * The edit icon, delete, share and back actions all work on the SavedFilesFragment the pager
 * currently shows, reading and changing its adapter's selectedItems list. Back first leaves that
 * fragment's edit mode before closing the screen, and onDestroy unregisters the page callback and
 * closes the database helper.
 */
package whatsapp.scan.whatscan.ui.activity.savedfiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.MultiActionHandler;
import app.ads2.AdGate;
import adcore.ActivityRegistry;
import adcore.AdManager;
import ui.base.BaseMvpActivity;
import app.binding.ActivitySavedFilesBinding;
import app.binding.TabTextBinding;
import app.binding.TitleBarBinding;
import app.util2.CommonUtils;
import app.database.ScanDatabaseHelper;
import app.dialog.CommonDialog;
import flags.RemoteFeatureFlags;
import integrity.IntegrityChecker;
import app.ui.feedback.ModeFragmentPagerAdapter;
import app.savedfiles.DeleteClickListener;
import app.savedfiles.SavedFilesFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import whatsapp.scan.whatscan.ads.banner.BottomNativeBannerLifeCycle;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.SaveFilesAdapter;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * The activity is its own click listener, so one onClick handles the edit icon, the back button
 * and the share button, telling them apart by view identity.
 */
public class SavedFilesActivity extends BaseMvpActivity<ActivitySavedFilesBinding> implements View.OnClickListener {

    /**
     * Built in initViews, and every action looks up the visible tab's fragment through it, so
     * nothing may use it before initViews has run.
     */
    public ModeFragmentPagerAdapter pagerAdapter;
    /**
     * Tab labels in page order; its size also sets the pager's off-screen page limit.
     */
    public final List<String> tabTitles = new ArrayList<>();
    /**
     * Holds one tab view binding per title, added in the same order, so index i matches page i;
     * pageChangeListener indexes this list by page position.
     */
    public List<TabTextBinding> pageViews = new ArrayList<>();
    /**
     * The tab view currently at full opacity, or null until the first page selection.
     */
    public TabTextBinding currentPage = null;

    @Override
    public ActivitySavedFilesBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_saved_files, null, false);
        // Bind each child view; a missing one is reported by its resource name.
        int id = R.id.cl_root;
        FrameLayout clRoot = (FrameLayout) CommonUtils.findChildViewById(view, R.id.cl_root);
        if (clRoot != null) {
            id = R.id.common_title;
            View commonTitleView = CommonUtils.findChildViewById(view, R.id.common_title);
            if (commonTitleView != null) {
                TitleBarBinding commonTitle = TitleBarBinding.bind(commonTitleView);
                id = R.id.fl_delete;
                FrameLayout flDelete = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_delete);
                if (flDelete != null) {
                    id = R.id.fl_shadow;
                    FrameLayout flShadow = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_shadow);
                    if (flShadow != null) {
                        id = R.id.fl_share;
                        FrameLayout flShare = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_share);
                        if (flShare != null) {
                            id = R.id.ll_banner_ad;
                            LinearLayout llBannerAd = (LinearLayout) CommonUtils.findChildViewById(view, R.id.ll_banner_ad);
                            if (llBannerAd != null) {
                                id = R.id.ll_bottom;
                                LinearLayoutCompat llBottom = (LinearLayoutCompat) CommonUtils.findChildViewById(view, R.id.ll_bottom);
                                if (llBottom != null) {
                                    id = R.id.tab_layout;
                                    TabLayout tabLayout = (TabLayout) CommonUtils.findChildViewById(view, R.id.tab_layout);
                                    if (tabLayout != null) {
                                        id = R.id.view_pager;
                                        ViewPager2 viewPager = (ViewPager2) CommonUtils.findChildViewById(view, R.id.view_pager);
                                        if (viewPager != null) {
                                            return new ActivitySavedFilesBinding((LinearLayoutCompat) view, clRoot,
                                                    commonTitle, flDelete, flShadow, flShare, llBannerAd, llBottom,
                                                    tabLayout, viewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and getResourceName turns the
        // remembered id into the name appended to the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pImhtST46IA==",
                "kXMtVMzb").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Compare a slice of the app signature with the expected value; a mismatch aborts.
        try {
            // Takes the 31 characters at offsets 2243 to 2273, the same length as the expected
            // value; if the signature string is shorter, substring throws and control goes to the
            // catch below.
            String signature = IntegrityChecker.getSignatureString(this).substring(2243, 2274);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "578d6ec9d9beeeb9cf147be794073b6".getBytes(charset);
            // On an even millisecond only a random-length prefix is compared; on an odd one all 31
            // bytes must match.
            if (System.currentTimeMillis() % 2 == 0L) {
                // With 31 bytes, length / 2 is 15, so checkLength falls between 0 and 14 and the
                // loop compares indices 0 through checkLength, which is one to fifteen bytes.
                int checkLength = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    // Getting past index checkLength with no mismatch gives 134217728, which is
                    // 0x8000000; the first differing byte gives 16 instead.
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
                // The XOR is zero only for 0x8000000, so the mismatch value 16 is treated as
                // tampering.
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.onTampered();
                    // throw null raises a NullPointerException inside the try, so the catch below
                    // runs too, calling onTampered again and throwing again; initViews never goes
                    // on past a failed check.
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.onTampered();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.onTampered();
            throw null;
        }

        ((ActivitySavedFilesBinding) binding).commonTitle.title.setText(R.string.saved_files);
        ((ActivitySavedFilesBinding) binding).commonTitle.actionIcon.setImageResource(R.drawable.ic_toolbar_edit);

        // Each title and its tab binding are appended together, which keeps both lists the same
        // length and in the same order.
        tabTitles.add(getString(R.string.image));
        pageViews.add(TabTextBinding.inflate(getLayoutInflater()));
        tabTitles.add(getString(R.string.video));
        pageViews.add(TabTextBinding.inflate(getLayoutInflater()));
        tabTitles.add(getString(R.string.saved_files_documents));
        pageViews.add(TabTextBinding.inflate(getLayoutInflater()));
        // The adapter is created from tabTitles and is later asked for the fragment at the pager's
        // current position.
        pagerAdapter = new ModeFragmentPagerAdapter(this, tabTitles, 0);
        ((ActivitySavedFilesBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeListener);
        ((ActivitySavedFilesBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((ActivitySavedFilesBinding) binding).viewPager.setOffscreenPageLimit(tabTitles.size());
        // The two true flags make the mediator refresh tabs when the adapter changes and
        // smooth-scroll when a tab is clicked; MultiActionHandler provides the per-tab
        // configuration.
        TabLayoutMediator mediator = new TabLayoutMediator(
                ((ActivitySavedFilesBinding) binding).tabLayout,
                ((ActivitySavedFilesBinding) binding).viewPager,
                true,
                true,
                new MultiActionHandler(this, 12));
        // attach requires the pager to already have an adapter, which is why setAdapter runs
        // before it.
        mediator.attach();

        ((ActivitySavedFilesBinding) binding).commonTitle.actionIcon.setOnClickListener(this);
        ((ActivitySavedFilesBinding) binding).commonTitle.backButton.setOnClickListener(this);
        ((ActivitySavedFilesBinding) binding).flDelete.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Acts on the visible tab's fragment, and does nothing unless that fragment
                // exists, has an adapter and has at least one selected item.
                SavedFilesFragment fragment = (SavedFilesFragment) pagerAdapter.getFragment(((ActivitySavedFilesBinding) binding).viewPager.getCurrentItem());
                if (fragment != null) {
                    SaveFilesAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        List<DownloadFileEntity> selectData = adapter.selectedItems;
                        if (!CommonUtils.isNullOrEmpty(selectData)) {
                            // The dialog's right button runs DeleteClickListener, which receives
                            // the selected entries together with the fragment they came from.
                            CommonDialog.CommonDialogParams params = new CommonDialog.CommonDialogParams(SavedFilesActivity.this);
                            params.title = getString(2131886838);
                            params.leftText = getString(2131886112);
                            String confirmText = getString(2131886193);
                            DeleteClickListener deleteListener = new DeleteClickListener(SavedFilesActivity.this, selectData, fragment);
                            params.rightText = confirmText;
                            params.clickListener = deleteListener;
                            new CommonDialog(params).show();
                        }
                    }
                }
            }
        });

        ((ActivitySavedFilesBinding) binding).flShare.setOnClickListener(this);

        // The ad hook runs only when the remote flag is off and AdGate reports nothing loaded;
        // onResume repeats the same check and call.
        if (!RemoteFeatureFlags.isEnabled()) {
            if (!AdGate.isLoaded()) {
                ActivityRegistry registry = ActivityRegistry.provider.get(this);
                androidx.window.layout.d_2.q("F2NMaQdpDnk=", "8yv8qzZK");
                AdManager adManager = registry.delegate;
                if (adManager != null) {
                    adManager.onActivityResumed(this);
                }
            }
        }

        // This observer ties the bottom banner in llBannerAd to this activity's lifecycle.
        getLifecycle().addObserver(new BottomNativeBannerLifeCycle(this, ((ActivitySavedFilesBinding) binding).llBannerAd));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!RemoteFeatureFlags.isEnabled()) {
            if (!AdGate.isLoaded()) {
                ActivityRegistry registry = ActivityRegistry.provider.get(this);
                androidx.window.layout.d_2.q("DmNGaQBpTXk=", "ens3FnkY");
                AdManager adManager = registry.delegate;
                if (adManager != null) {
                    adManager.onActivityResumed(this);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode on the visible tab and consumes the press; the activity
        // closes only when the tab is not in edit mode.
        SavedFilesFragment fragment = (SavedFilesFragment) pagerAdapter.getFragment(((ActivitySavedFilesBinding) binding).viewPager.getCurrentItem());
        boolean isEditMode = fragment != null && fragment.isEditMode();
        if (isEditMode) {
            fragment.setEditMode(false);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ActivitySavedFilesBinding) binding).viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        // The database helper is closed when this screen is destroyed, after the page callback
        // registered in initViews has been removed.
        ScanDatabaseHelper.getInstance(this).closeSafely();
    }

    @Override
    public void onClick(View view) {

        if (view == ((ActivitySavedFilesBinding) binding).commonTitle.actionIcon) {

            // The edit icon has two roles: outside edit mode it turns edit mode on, and inside
            // edit mode it toggles select-all.
            SavedFilesFragment fragment = (SavedFilesFragment) pagerAdapter.getFragment(((ActivitySavedFilesBinding) binding).viewPager.getCurrentItem());
            if (fragment == null) {
                return;
            }

            if (!fragment.isEditMode()) {
                fragment.setEditMode(true);
                return;
            }

            SaveFilesAdapter adapter = fragment.adapter;
            // There is nothing to toggle when the list is empty or the adapter itself is not in
            // edit mode.
            if (adapter == null || CommonUtils.isNullOrEmpty(adapter.getData()) || !adapter.editMode) {
                return;
            }

            // selectAll is true unless every item is already selected. With 5 items and 3
            // selected, all 5 become selected; with 5 of 5 selected, the selection is cleared; an
            // empty selection also selects all.
            boolean selectAll = !CommonUtils.isNonEmpty(adapter.selectedItems) || adapter.selectedItems.size() != adapter.getData().size();
            if (!selectAll) {
                adapter.selectedItems.clear();
            } else {
                adapter.selectedItems.clear();
                adapter.selectedItems.addAll(adapter.getData());
            }
            // Each entry's isSelect flag is set to match, so the row flags and selectedItems agree
            // before the list redraws.
            for (Object it : adapter.getData()) {
                ((DownloadFileEntity) it).isSelect = selectAll;
            }
            adapter.notifyDataSetChanged();

            ((SavedFilesFragment) adapter.listener).updateToolbar();
        } else if (view == ((ActivitySavedFilesBinding) binding).commonTitle.backButton) {
            // The title back button goes through onBackPressed, so it also leaves edit mode first.
            onBackPressed();
        } else if (view == ((ActivitySavedFilesBinding) binding).flShare) {

            // Shares the visible tab's selected entries; with no selection, nothing is shared.
            SavedFilesFragment fragment = (SavedFilesFragment) pagerAdapter.getFragment(((ActivitySavedFilesBinding) binding).viewPager.getCurrentItem());
            if (fragment != null) {
                SaveFilesAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    List<DownloadFileEntity> selectData = adapter.selectedItems;
                    if (!CommonUtils.isNullOrEmpty(selectData)) {
                        ShareUtil.shareFiles(this, selectData);
                    }
                }
            }

            // The analytics event is logged on every share tap, whether or not any files were
            // shared.
            AnalyticsUtils.logEvent(this, androidx.window.layout.d_2.q("I2E5ZVdfJGEoZQ==", "qFPO3ThT"),
                    androidx.window.layout.d_2.q("HWgScjRfFGwhY2s=", "rvqD0hPQ"));

        }

    }

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public final ViewPager2.OnPageChangeCallback pageChangeListener =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Shows the newly selected tab view at full opacity and dims the previous one
                    // to half; position must be a valid index into pageViews.
                    TabTextBinding newPage = pageViews.get(position);
                    newPage.root.setAlpha(1f);
                    // When the same page is selected again, it is not dimmed, so it stays at full
                    // opacity.
                    if (currentPage != null && currentPage != newPage) {
                        currentPage.root.setAlpha(0.5f);
                    }
                    currentPage = newPage;
                }
            };

}
