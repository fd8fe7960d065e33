/*
 * Shows saved statuses on two swipeable tabs, for downloaded files and sent files, with a bottom
 * bar that can select all, delete or share the items chosen in the visible tab. createBinding
 * looks up every required view by id, and initViews uses those views. initViews first runs two
 * signature-slice comparisons and only then builds the view model, the tabs, the pager and the
 * click wiring. Each bottom-bar action and the back key find the fragment for the pager's current
 * item and act on its adapter's selectedItems. onResume reloads the list through an Rx observable,
 * and onDestroy removes the page callback that initViews registered.
 */
package whatsapp.scan.whatscan.ui.activity.staussaver.saved;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import ui.base.BaseHolderActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.util2.CommonUtils;

import app.binding.SavedStatusActivityBinding;
import app.binding.TabTextBinding;

import app.dialog.CommonDialog;
import app.dialog.SaverHowToDialog;


import functions.ObservableFunction;

import integrity.IntegrityChecker;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.counter.StatusItem;

import app.ui.feedback.TextPagerAdapter;

import io.reactivex.Observable;

import app.rx.RxSchedulers;

import integrity.SignatureGuard;


import app.statussaver.ActionClickListener;
import app.statussaver.SavedStatusFragment;
import app.statussaver.StatusListObserver;
import app.statussaver.StatusListViewModel;

import app.tasks.Dispatcher;

import whatsapp.scan.whatscan.ads.banner.BottomNativeBannerLifeCycle;
import whatsapp.scan.whatscan.ui.adapter.SavedStatusAdapter;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Hosts the saved-status pager and sends bar clicks to whichever tab fragment is visible.
 */
public class SavedStatusActivity extends BaseHolderActivity implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Runs in parallel with pages: index i holds the title for pager page i, and initViews adds
     * each title and its header in the same order.
     */
    public final List<String> titles = new ArrayList<>();
    /**
     * Tab header bindings indexed by pager position, so there must be one entry per page or
     * pageChangeCallback would go out of range.
     */
    public final List<TabTextBinding> pages = new ArrayList<>();
    /**
     * The header last shown as selected; it stays null until the first page-selected event, which
     * is why the callback checks for null.
     */
    public TabTextBinding selectedPage = null;
    /**
     * Created in initViews from titles; getFragment(currentItem) is how every action reaches the
     * visible fragment.
     */
    public TextPagerAdapter pagerAdapter;
    /**
     * Its statusList decides in onResume which scheduling variant the reload uses.
     */
    public StatusListViewModel viewModel;

    /**
     * Brightens the new tab header and dims the previous one. Moving from page 0 to page 1 sets
     * pages[1] to alpha 1 and pages[0] to 0.5. The identity check stops a repeated event for the
     * same page from dimming the header it just brightened.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            final TabTextBinding page = pages.get(position);
            page.rootView.setAlpha(1f);
            if(selectedPage != null && selectedPage != page) {
                selectedPage.rootView.setAlpha(0.5f);
            }
            selectedPage = page;
        }
    };


    @Override
    public h2.a_2 createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_saved_status, null, false);
        int id = R.id.cl_root;
        FrameLayout clRoot = (FrameLayout) CommonUtils.findChildViewById(view, R.id.cl_root);
        if (clRoot != null) {
            id = R.id.fl_back;
            FrameLayout flBack = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_back);
            if (flBack != null) {
                id = R.id.fl_delete;
                FrameLayout flDelete = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_delete);
                if (flDelete != null) {
                    id = R.id.fl_holder;
                    FrameLayout flHolder = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_holder);
                    if (flHolder != null) {
                        id = R.id.fl_shadow;
                        FrameLayout flShadow = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_shadow);
                        if (flShadow != null) {
                            id = R.id.fl_share;
                            FrameLayout flShare = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_share);
                            if (flShare != null) {
                                id = R.id.iv_action;
                                ImageView ivAction = (ImageView) CommonUtils.findChildViewById(view, R.id.iv_action);
                                if (ivAction != null) {
                                    id = R.id.iv_how_to;
                                    ImageView ivHowTo = (ImageView) CommonUtils.findChildViewById(view, R.id.iv_how_to);
                                    if (ivHowTo != null) {
                                        id = R.id.ll_banner_ad;
                                        LinearLayout llBannerAd = (LinearLayout) CommonUtils.findChildViewById(view, R.id.ll_banner_ad);
                                        if (llBannerAd != null) {
                                            id = R.id.ll_bottom;
                                            LinearLayoutCompat llBottom = (LinearLayoutCompat) CommonUtils.findChildViewById(view, R.id.ll_bottom);
                                            if (llBottom != null) {
                                                id = R.id.tab_layout;
                                                TabLayout tabLayout = (TabLayout) CommonUtils.findChildViewById(view, R.id.tab_layout);
                                                if (tabLayout != null) {
                                                    id = R.id.tv_title;
                                                    TextView tvTitle = (TextView) CommonUtils.findChildViewById(view, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        id = R.id.view_pager;
                                                        ViewPager2 viewPager = (ViewPager2) CommonUtils.findChildViewById(view, R.id.view_pager);
                                                        if (viewPager != null) {
                                                            return new SavedStatusActivityBinding((LinearLayoutCompat) view, clRoot, flBack,
                                                                    flDelete, flHolder, flShadow, flShare, ivAction, ivHowTo,
                                                                    llBannerAd, llBottom, tabLayout, tvTitle, viewPager);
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
        // Reached only when some lookup returned null, so id holds the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpN2hzSSg6IA==",
                "CSlzvITU").concat(resourceName));
    }

    @Override
    public android.view.View getRootView() {
        // The base class receives flHolder, not the whole inflated layout.
        return ((SavedStatusActivityBinding) binding).flHolder;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Abort unless a slice of the digest matches the expected value
        long divisor;
        try {
            // substring(1265, 1296) takes 31 characters; a shorter signature string makes
            // substring throw, and the catch below treats that as a failure.
            String digest = IntegrityChecker.getSignature(this).substring(1265, 1296);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = digest.getBytes(charset);
            byte[] expected = "51f48e8fd64850924c86e12b97167c0".getBytes(charset);
            // The parity of the current time picks the mode: an even millisecond runs a partial
            // prefix comparison, an odd one runs a full Arrays.equals.
            long currentTimeMillis = System.currentTimeMillis();
            divisor = 2;
            long remainder = currentTimeMillis % divisor;
            int index = 0;
            if (remainder == 0L) {
                // For a 31-byte slice, length/2 is 15, so limit is 0 to 14 and the loop compares
                // indices 0 through limit inclusive; with limit 3, bytes 0 to 3 are checked.
                int limit = IntegrityChecker.random.nextInt(0, actual.length / 2);
                int result;
                while (true) {
                    if (index > limit) {
                        // 134217728 equals 0x8000000, so the XOR below gives zero and the check
                        // passes only when every compared byte matched.
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        // A mismatch leaves 16, which makes the XOR nonzero and fails the check.
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.onTampered();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.onTampered();
                throw null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            IntegrityChecker.onTampered();
            throw null;
        }
        // Second check of the same kind against another expected value
        try {
            // Same scheme as the first check, with a different class, a different slice (1491 to
            // 1521) and a different expected value. It reuses divisor, which is always assigned
            // because the first catch never completes normally.
            String digest = SignatureGuard.getSignature(this).substring(1491, 1522);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = digest.getBytes(charset);
            byte[] expected = "6f5f5afebbbbddb34fcabca19223035".getBytes(charset);
            // As before, an even timestamp gives a random-length prefix comparison and an odd one
            // compares the whole slice.
            if (System.currentTimeMillis() % divisor == 0L) {
                int half = actual.length / 2;
                int index = 0;
                int limit = SignatureGuard.random.nextInt(0, half);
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
                    SignatureGuard.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureGuard.fail();
                throw null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            SignatureGuard.fail();
            throw null;
        }
        // From here the activity builds its UI. Tab 0 is downloaded files and tab 1 is sent files,
        // and each title is added next to its header binding so the two lists stay aligned.
        viewModel = new ViewModelProvider(this).get(StatusListViewModel.class);
        titles.add(getString(R.string.tab_downloaded_files));
        pages.add(TabTextBinding.inflate(getLayoutInflater()));
        titles.add(getString(R.string.tab_sent_files));
        pages.add(TabTextBinding.inflate(getLayoutInflater()));
        pagerAdapter = new TextPagerAdapter(this, titles);

        ((SavedStatusActivityBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeCallback);
        ((SavedStatusActivityBinding) binding).viewPager.setAdapter(pagerAdapter);
        // The two true flags are the mediator's autoRefresh and smoothScroll options; attach()
        // links the tab strip and the pager.
        new TabLayoutMediator(((SavedStatusActivityBinding) binding).tabLayout, ((SavedStatusActivityBinding) binding).viewPager,
                true, true, new ObservableFunction(this, 13)).attach();

        ((SavedStatusActivityBinding) binding).ivAction.setOnClickListener(this);
        ((SavedStatusActivityBinding) binding).ivHowTo.setOnClickListener(this);
        ((SavedStatusActivityBinding) binding).flBack.setOnClickListener(this);
        ((SavedStatusActivityBinding) binding).flDelete.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // Delete is debounced and does nothing unless the current tab has a fragment, an
                // adapter and at least one selected item.
                SavedStatusFragment fragment = (SavedStatusFragment) pagerAdapter.getFragment(((SavedStatusActivityBinding) binding).viewPager.getCurrentItem());
                if (fragment == null) {
                    return;
                }
                SavedStatusAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    return;
                }
                List<StatusItem> selectedItems = adapter.selectedItems;
                if (CommonUtils.isNullOrEmpty(selectedItems)) {
                    return;
                }
                final CommonDialog.CommonDialogParams dialogParams = new CommonDialog.CommonDialogParams(SavedStatusActivity.this);
                dialogParams.title = getString(R.string.sure_to_delete_the_selected_file);
                dialogParams.leftText = getString(R.string.cancel);
                dialogParams.rightText = getString(R.string.delete);
                // The dialog's listener gets the live selectedItems list and the fragment, so
                // whatever it deletes comes from the selection at the moment of the click.
                dialogParams.clickListener = new ActionClickListener(SavedStatusActivity.this, selectedItems, fragment, 0);
                new CommonDialog(dialogParams).show();
            }
        });
        ((SavedStatusActivityBinding) binding).flShare.setOnClickListener(this);
        // Ties the bottom banner in llBannerAd to this activity's lifecycle.
        getLifecycle().addObserver(new BottomNativeBannerLifeCycle(this, ((SavedStatusActivityBinding) binding).llBannerAd));
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode on the visible fragment and closes the activity only
        // when that fragment is not selecting, or when no fragment is found.
        final SavedStatusFragment fragment = (SavedStatusFragment) pagerAdapter.getFragment(((SavedStatusActivityBinding) binding).viewPager.getCurrentItem());
        boolean isInEditMode = fragment != null && fragment.isSelectionMode();
        if (isInEditMode) {
            fragment.presenter.setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The action icon has two roles: outside selection mode it turns edit mode on, and inside
        // it toggles select-all.
        if (v == ((SavedStatusActivityBinding) binding).ivAction) {
            SavedStatusFragment fragment = (SavedStatusFragment) pagerAdapter.getFragment(((SavedStatusActivityBinding) binding).viewPager.getCurrentItem());
            if (fragment == null) {
                return;
            }
            if (fragment.isSelectionMode()) {
                final SavedStatusAdapter adapter = fragment.adapter;
                // Select-all needs a non-empty list and the adapter's own editMode flag, besides
                // the fragment reporting selection mode.
                if (adapter == null || CommonUtils.isNullOrEmpty(adapter.getData()) || !adapter.editMode) {
                    return;
                }
                // selected is false only when every item is already selected, judged by equal
                // counts. With 3 items and 3 selected, everything is cleared; with 3 items and 1
                // selected, all 3 are added.
                final boolean selected = !(CommonUtils.isNonEmpty(adapter.selectedItems) && adapter.selectedItems.size() == adapter.getData().size());
                if (!selected) {
                    adapter.selectedItems.clear();
                } else {
                    // Clearing before addAll keeps each item from appearing twice in the
                    // selection.
                    adapter.selectedItems.clear();
                    adapter.selectedItems.addAll(adapter.getData());
                }
                // Each item's own flag is set to match the list, so rows redraw with the right
                // checked state after notifyDataSetChanged.
                Iterator<StatusItem> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    StatusItem item = iterator.next();
                    item.selected = selected;
                }
                adapter.notifyDataSetChanged();
                ((SavedStatusFragment) adapter.listener).updateToolbar();
            } else {
                fragment.presenter.setEditMode(true);
            }
        } else if (v == ((SavedStatusActivityBinding) binding).flBack) {
            // Sent through onBackPressed so the on-screen back button also leaves selection mode
            // first.
            onBackPressed();
        } else if (v == ((SavedStatusActivityBinding) binding).flShare) {
            // Share uses the same guards as delete and returns quietly when nothing is selected.
            SavedStatusFragment fragment = (SavedStatusFragment) pagerAdapter.getFragment(((SavedStatusActivityBinding) binding).viewPager.getCurrentItem());
            if (fragment == null) {
                return;
            }
            SavedStatusAdapter adapter = fragment.adapter;
            if (adapter == null) {
                return;
            }
            List<StatusItem> selectedItems = adapter.selectedItems;
            if (CommonUtils.isNullOrEmpty(selectedItems)) {
                return;
            }
            // URIs are collected in selection order and shared together in one call.
            ArrayList<Uri> uriList = new ArrayList<>();
            Iterator<StatusItem> iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
                StatusItem item = iterator.next();
                uriList.add(item.uri);
            }
            ShareUtil.shareUriList(this, uriList);
        } else if (v == ((SavedStatusActivityBinding) binding).ivHowTo) {
            // Opens the how-to dialog; it needs no fragment or selection.
            new SaverHowToDialog(this).show();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the callback registered in initViews so the pager no longer calls into this
        // activity.
        super.onDestroy();
        ((SavedStatusActivityBinding) binding).viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume by mapping a single placeholder item through the dispatcher on
        // the chosen schedulers.
        Observable<Object> observable = Observable.just((Object) "").map(new Dispatcher(this, 13));
        StatusListObserver observer = new StatusListObserver(this);
        // The variant named for progress is used only when statusList is null or empty; when a
        // list is already held, the callback variant runs instead.
        if (!CommonUtils.isNullOrEmpty(viewModel.statusList)) {
            RxSchedulers.applySchedulersWithCallback(observable, this).subscribe(observer);
        } else {
            RxSchedulers.applySchedulersWithProgress(observable, this).subscribe(observer);
        }
    }
}
