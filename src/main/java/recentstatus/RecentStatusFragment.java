/*
 * Backs one tab of the recent-status pager. The mode argument picks a video or photo presenter,
 * which loads and reloads the list. The fragment owns the adapter and rebuilds the host activity's
 * toolbar from the adapter's selection. Edit mode lives in the presenter's refreshing flag.
 * loadData and setEditMode dereference the presenter, so initViews must have run first.
 */
package recentstatus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.RecentStatusBinding;
import app.binding.RecentStatusFragmentBinding;
import app.counter.StatusItem;
import app.status.list.BaseStatusPresenter;
import app.status.list.PhotoStatusPresenter;
import app.status.list.VideoStatusPresenter;

import callback.MediaSelectionCallback;
import callback.RecentStatusListener;

import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;
import whatsapp.scan.whatscan.ui.adapter.RecentStatusAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * One pager page of recent statuses: pictures (mode 0) or videos (mode 1). The page shows the
 * activity view model's split; pulling down reloads the folder through the activity.
 */
public class RecentStatusFragment extends BaseHolderFragment implements RecentStatusListener, MediaSelectionCallback {
    public static final String KEY_MODE = "mode";
    public BaseStatusPresenter actionMode;
    public RecentStatusAdapter adapter;

    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        return RecentStatusFragmentBinding.inflate(inflater);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Missing arguments or a missing key fall back to mode 0. Any value other than 1 gives the
        // photo presenter, so mode 2 shows pictures.
        int mode = 0;
        if (getArguments() != null) {
            mode = getArguments().getInt(KEY_MODE, 0);
        }
        actionMode = mode == 1 ? new VideoStatusPresenter(this) : new PhotoStatusPresenter(this);
        actionMode.init();
        RecentStatusFragmentBinding pageBinding = (RecentStatusFragmentBinding) binding;
        // Reloading goes through the hosting activity, which receives the swipe layout. Under any
        // other host, a pull triggers no reload.
        pageBinding.swipeRefresh.setOnRefreshListener(() -> {
            if (requireActivity() instanceof RecentStatusActivity) {
                ((RecentStatusActivity) requireActivity()).loadStatuses(pageBinding.swipeRefresh);
            }
        });
    }

    @Override
    public void loadData() {
        actionMode.reloadStatuses();
    }

    @Override
    public View getRootView() {
        return ((RecentStatusFragmentBinding) binding).recyclerView;
    }

    public boolean isEditMode() {
        // Null-safe, so it returns false before initViews has built the presenter.
        return actionMode != null && actionMode.refreshing;
    }

    @Override
    public void setEditMode(boolean editMode) {
        actionMode.setEditMode(editMode);
    }

    /**
     * Shows the bulk save/share bar while something is selected, the select-all or edit icon, and
     * the selection count as the title. Does nothing outside RecentStatusActivity.
     */
    public void updateToolbar() {
        if (!(requireActivity() instanceof RecentStatusActivity)) {
            return;
        }
        RecentStatusActivity activity = (RecentStatusActivity) requireActivity();
        RecentStatusBinding bar = (RecentStatusBinding) activity.binding;
        boolean editMode = isEditMode();
        // Counts selected rows by scanning the whole adapter list. With no adapter yet, the count
        // stays 0.
        int selected = 0;
        if (adapter != null) {
            for (StatusItem item : adapter.getData()) {
                if (item.selected) {
                    selected++;
                }
            }
        }
        // The bottom bar and its shadow show only in edit mode with at least one row picked. Edit
        // mode with 0 selected hides them.
        int bottom = editMode && selected > 0 ? View.VISIBLE : View.GONE;
        bar.llBottom.setVisibility(bottom);
        bar.flShadow.setVisibility(bottom);
        boolean hasItems = adapter != null && !adapter.getData().isEmpty();
        bar.ivAction.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        bar.ivAction.setImageResource(editMode ? R.drawable.ic_toolbar_all_select : R.drawable.ic_toolbar_edit);
        bar.ivWhatsapp.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // In edit mode with items, 0 selected gives a plain string and any other count a formatted
        // one; 3 selected passes "3". Otherwise the fixed title is shown.
        if (editMode && hasItems) {
            bar.tvTitle.setText(selected == 0
                    ? activity.getString(2131886536)
                    : activity.getString(2131886852, String.valueOf(selected)));
        } else {
            bar.tvTitle.setText(R.string.recent_status_title);
        }
    }
}
