/*
 * Shows one page of saved statuses, and its behaviour is chosen by a delegate. initViews picks an
 * images or videos delegate from the type argument. Loading, edit mode and refresh calls are then
 * forwarded to that delegate, whose visible flag serves as the selection-mode state. updateToolbar
 * keeps the host SavedStatusActivity's bottom bar, action icon and title in step with the current
 * page's selection. onPause and onResume compare item counts so a list changed while paused gets
 * redrawn.
 */
package app.statussaver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListPanelBinding;
import app.binding.SavedStatusActivityBinding;
import callback.MediaSelectionCallback;
import callback.SavedStatusListener;
import app.counter.StatusItem;
import app.savedstatus.SavedImagesDelegate;
import app.savedstatus.SavedStatusDelegate;
import app.savedstatus.SavedVideosDelegate;
import app.util2.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Iterator;

import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.ui.activity.staussaver.saved.SavedStatusActivity;
import whatsapp.scan.whatscan.ui.adapter.SavedStatusAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SavedStatusFragment extends BaseHolderFragment implements SavedStatusListener, MediaSelectionCallback {
    /**
     * Bundle key that initViews reads for the page type: 0 means images and 1 means videos.
     */
    public static final String TYPE_ARG_KEY = androidx.window.layout.d_2.q("OXIWXzVvRWk7aTlu", "JqXqE6UD");
    /**
     * Assigned in initViews. loadData, onPause and the edit-mode methods need it set, while
     * isSelectionMode and onResume check for null.
     */
    public SavedStatusDelegate presenter;
    /**
     * Not assigned in this class; updateToolbar, onPause and onResume treat it as possibly null.
     */
    public SavedStatusAdapter adapter;
    /**
     * Adapter size recorded in onPause; onResume redraws only when the current size differs from
     * it.
     */
    public int lastItemCount = 0;

    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        // Tracks the id currently being looked up, so the exception names the first required view
        // that is missing.
        int id;
        View root = inflater.inflate(R.layout.fragment_saver_status, null, false);
        id = R.id.cl_root;
        // Children are checked in order, and a miss jumps straight to the exception with id still
        // set to that view.
        ConstraintLayout clRoot = (ConstraintLayout) CommonUtils.findViewInChildren(root, R.id.cl_root);
        if (clRoot != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) CommonUtils.findViewInChildren(root, R.id.recycler_view);
            if (recyclerView != null) {
                return new ListPanelBinding((FrameLayout) root, clRoot, recyclerView);
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("LmkxcyNuKyA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "vEcBJLVH").concat(name));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Missing arguments or a missing key default to 0, the images page.
        int type = 0;
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE_ARG_KEY, 0);
        }

        // Only types 0 and 1 assign a delegate, and the init call below needs one to be set.
        if (type == 0) {
            this.presenter = new SavedImagesDelegate(this);
        } else if (type == 1) {
            this.presenter = new SavedVideosDelegate(this);
        }
        this.presenter.init();
    }

    @Override
    public void loadData() {
        presenter.loadItems();
    }

    @Override
    public View getRootView() {
        // The binding's content view is returned as the fragment's root.
        return ((ListPanelBinding) binding).content;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        // A page that goes out of sight leaves edit mode; being shown doesn't enter it.
        if (!isVisibleToUser) {
            presenter.setEditMode(false);
        }
    }

    @Override
    public void setEditMode(boolean editMode) {
        presenter.setEditMode(editMode);
    }

    /**
     * Returns true only when a delegate exists and its visible flag is set.
     */
    public boolean isSelectionMode() {
        SavedStatusDelegate presenter = this.presenter;
        return null != presenter && presenter.visible;
    }

    /**
     * Runs after a successful delete: it shows the empty view if no items remain, then clears
     * selection mode and redraws through the delegate.
     */
    public void resetSelectionAndRefresh() {
        if (adapter.getData().isEmpty()) {
            showEmptyView();
        }
        presenter.visible = false;
        presenter.refreshAdapter();
    }

    /**
     * Does anything only when the host is SavedStatusActivity. It reads the page currently shown
     * in the pager, which may not be this fragment.
     */
    public void updateToolbar() {
        boolean showBottomLayout;
        if (requireActivity() instanceof SavedStatusActivity) {
            SavedStatusActivity activity = (SavedStatusActivity) requireActivity();
            SavedStatusFragment currentFragment = (SavedStatusFragment) activity.pagerAdapter
                    .getFragment(((SavedStatusActivityBinding) activity.binding).viewPager.getCurrentItem());

            // The bottom actions are shown only while at least one item is selected
            if (currentFragment != null && currentFragment.isSelectionMode()) {
                BaseQuickAdapter adapter = currentFragment.adapter;
                if (adapter != null) {
                    // Stops at the first selected item. For example, items [unselected, selected]
                    // stop at the second one, and the bar is shown.
                    Iterator it = adapter.getData().iterator();
                    boolean allNotChecked = true;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (((StatusItem) it.next()).selected) {
                            allNotChecked = false;
                            break;
                        }
                    }
                    showBottomLayout = !allNotChecked;
                } else {
                    showBottomLayout = false;
                }
            } else {
                showBottomLayout = false;
            }

            ((SavedStatusActivityBinding) activity.binding).llBottom
                    .setVisibility(showBottomLayout ? View.VISIBLE : View.GONE);
            ((SavedStatusActivityBinding) activity.binding).flShadow
                    .setVisibility(showBottomLayout ? View.VISIBLE : View.GONE);

            // Selection mode comes from this fragment's delegate, while the icon, title and count
            // below use the current page's adapter.
            boolean selectionMode = presenter.visible;
            SavedStatusFragment currentFragment2 = (SavedStatusFragment) activity.pagerAdapter
                    .getFragment(((SavedStatusActivityBinding) activity.binding).viewPager.getCurrentItem());

            // If there is no current page, no adapter or an empty list, the action icon is hidden
            // and the default title is shown.
            if (currentFragment2 != null && currentFragment2.adapter != null && !currentFragment2.adapter.getData().isEmpty()) {
                ((SavedStatusActivityBinding) activity.binding).ivAction.setVisibility(View.VISIBLE);
                ((SavedStatusActivityBinding) activity.binding).ivAction.setImageResource(selectionMode
                    ? R.drawable.ic_toolbar_all_select
                    : R.drawable.ic_toolbar_edit);
                ((SavedStatusActivityBinding) activity.binding).ivHowTo.setVisibility(selectionMode
                    ? View.GONE
                    : View.VISIBLE);

                if (selectionMode) {
                    int selectedCount = currentFragment2.adapter.selectedItems.size();
                    String countText = String.valueOf(selectedCount);
                    // Zero selected shows a fixed string; otherwise the count fills a formatted
                    // string, e.g. 3 selected passes "3".
                    String titleText = selectedCount == 0
                        ? activity.getString(2131886536)
                        : activity.getString(2131886852, countText);
                    ((SavedStatusActivityBinding) activity.binding).tvTitle.setText(titleText);
                } else {
                    ((SavedStatusActivityBinding) activity.binding).tvTitle.setText(2131886850);
                }
            } else {
                ((SavedStatusActivityBinding) activity.binding).ivAction.setVisibility(View.GONE);
                ((SavedStatusActivityBinding) activity.binding).ivHowTo.setVisibility(View.VISIBLE);
                ((SavedStatusActivityBinding) activity.binding).tvTitle.setText(2131886850);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The size is recorded before edit mode is dropped, so onResume can detect items added or
        // removed while the page was paused.
        lastItemCount = adapter == null ? 0 : adapter.getData().size();
        presenter.setEditMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.refreshAdapter();
        }
        updateToolbar();
        // Example: 2 items at pause and 0 now differ, so the list is redrawn and the empty view is
        // shown; equal counts skip both steps.
        int currentCount = adapter == null ? 0 : adapter.getData().size();
        if (lastItemCount != currentCount && adapter != null) {
            adapter.notifyDataSetChanged();

            if (adapter.getData().isEmpty()) {
                showEmptyView();
            }
        }
    }
}
