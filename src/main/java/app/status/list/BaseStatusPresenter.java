/*
 * Base for presenters of a recent-status list fragment. Subclasses supply the adapter, setup and a
 * status type. reloadStatuses uses that type to pick a list from an activity-scoped view model,
 * fills the fragment's adapter, and shows either the list or an empty view. The view must be both
 * a BaseHolderFragment and a RecentStatusFragment, because the methods cast it to each.
 */
package app.status.list;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.d_2;

import app.binding.RecentStatusFragmentBinding;

import java.util.List;

import callback.MediaSelectionCallback;
import callback.RecentStatusListener;

import recentstatus.RecentStatusFragment;
import recentstatus.RecentStatusViewModel;

import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.ui.adapter.RecentStatusAdapter;
import whatsapp.scan.whatscan.util.AppLog;

public abstract class BaseStatusPresenter implements MediaSelectionCallback {

    public RecentStatusListener view;
    /**
     * Edit-mode flag. When true, updateView disables and stops pull-to-refresh and puts the
     * adapter into edit mode.
     */
    public boolean refreshing;

    public BaseStatusPresenter(RecentStatusListener view) {
        this.view = view;
    }

    public abstract RecentStatusAdapter createAdapter(RecyclerView recyclerView);

    public abstract void init();

    public abstract int getStatusType();

    @Override
    public void setEditMode(boolean b) {
        refreshing = b;
        updateView();
    }

    public void reloadStatuses() {
        List listToShow;
        // Scoping the view model to the activity gives every fragment of that activity the same
        // instance and the same lists.
        RecentStatusViewModel viewModel = new ViewModelProvider(((BaseHolderFragment) view).requireActivity()).get(RecentStatusViewModel.class);
        // Type 0 shows pendingItems; any other type shows selectedItems.
        if (getStatusType() == 0) {
            listToShow = viewModel.pendingItems;
        } else {
            listToShow = viewModel.selectedItems;
        }
        // Logs the status type, the view model's identity hash and the list size.
        AppLog.logInfo(d_2.q("", "") + getStatusType() + "   " + viewModel.hashCode() + "   " + listToShow.size());
        // The adapter is made once, on the first reload, through the fragment's actionMode object
        // and attached to the recycler view. Later reloads only replace its data.
        if (((RecentStatusFragment) view).adapter == null) {
            RecentStatusAdapter adapter = ((RecentStatusFragment) view).actionMode.createAdapter(((RecentStatusFragmentBinding) ((RecentStatusFragment) view).binding).recyclerView);
            ((RecentStatusFragment) view).adapter = adapter;
            ((RecentStatusFragmentBinding) ((RecentStatusFragment) view).binding).recyclerView.setAdapter(adapter);
        }
        ((RecentStatusFragment) view).adapter.setNewData(listToShow);

        if (listToShow.isEmpty()) {
            ((BaseHolderFragment) view).showEmptyView();
            //the refresh state is reset to false
            setEditMode(false);
        } else {
            ((BaseHolderFragment) view).onComplete();
            // A non-empty list keeps the current edit mode but reapplies it to the refresh
            // control, adapter and toolbar.
            updateView();
        }
    }

    public void updateView() {

        // pull-to-refresh is disabled while the edit mode is active
        boolean shouldShow = !refreshing;
        ((RecentStatusFragmentBinding) ((RecentStatusFragment) view).binding).swipeRefresh.setEnabled(shouldShow);
        if (refreshing && ((RecentStatusFragmentBinding) ((RecentStatusFragment) view).binding).swipeRefresh.isRefreshing()) {
            ((RecentStatusFragmentBinding) ((RecentStatusFragment) view).binding).swipeRefresh.setRefreshing(false);
        }
        // The adapter can still be null if setEditMode runs before the first reload.
        RecentStatusAdapter adapter = ((RecentStatusFragment) view).adapter;
        if (adapter != null) adapter.setEditMode(refreshing);
        ((RecentStatusFragment) view).updateToolbar();
    }
}
