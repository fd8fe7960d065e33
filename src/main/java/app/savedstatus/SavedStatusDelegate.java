/*
 * Shared logic for the saved-status delegates. It keeps the host and an edit-mode flag. loadItems
 * picks a list from the activity-scoped StatusListViewModel by getType. If the fragment has no
 * adapter yet, loadItems creates one through the fragment's presenter. It then hands the list to
 * the adapter and shows either the empty view or the loaded state. refreshAdapter pushes the
 * edit-mode flag to the adapter and updates the toolbar. host is cast both to BaseHolderFragment
 * and to SavedStatusFragment, so it must be both.
 */
package app.savedstatus;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.d_2;

import app.statussaver.SavedStatusFragment;
import app.statussaver.StatusListViewModel;

import app.binding.ListPanelBinding;

import java.util.List;

import callback.MediaSelectionCallback;
import callback.SavedStatusListener;

import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.ui.adapter.SavedStatusAdapter;
import whatsapp.scan.whatscan.util.AppLog;

public abstract class SavedStatusDelegate implements MediaSelectionCallback {
    public SavedStatusListener host;

    public SavedStatusDelegate(SavedStatusListener host) {
        this.host = host;
    }

    /**
     * Edit-mode flag. Only refreshAdapter passes it on to the adapter.
     */
    public boolean visible;

    @Override
    public void setEditMode(boolean visible) {
        this.visible = visible;
        refreshAdapter();
    }

    public abstract int getType();

    public abstract void init();

    public void loadItems() {
        // Scoping to the activity returns the same StatusListViewModel to every fragment in that
        // activity.
        StatusListViewModel viewModel = new ViewModelProvider(((BaseHolderFragment) host).requireActivity()).get(StatusListViewModel.class);
        List matches;
        // Type 0 reads secondMatches. Any other type, including 1, reads firstMatches.
        if (getType() == 0) {
            matches = viewModel.secondMatches;
        } else {
            matches = viewModel.firstMatches;
        }

        AppLog.logInfo(d_2.q("", "") + getType() + "   " + viewModel.hashCode() + "   " + matches.size());
        SavedStatusFragment statusFragment = (SavedStatusFragment) host;
        if (statusFragment.adapter == null) {
            // The adapter comes from the fragment's presenter, not necessarily from this delegate.
            statusFragment.adapter = statusFragment.presenter.createAdapter(((ListPanelBinding) statusFragment.binding).recyclerView);
            ((ListPanelBinding) statusFragment.binding).recyclerView.setAdapter(statusFragment.adapter);
        }
        statusFragment.adapter.setNewData(matches);
        if (matches.isEmpty()) {
            ((BaseHolderFragment) host).showEmptyView();
            // An empty list forces edit mode off before the adapter and toolbar are refreshed.
            visible = false;
            refreshAdapter();
        } else {
            ((BaseHolderFragment) host).onComplete();
            refreshAdapter();
        }
    }

    public void refreshAdapter() {
        SavedStatusFragment statusFragment = (SavedStatusFragment) host;
        SavedStatusAdapter adapter = statusFragment.adapter;
        // Without an adapter, only the toolbar is updated.
        if (adapter != null) {
            adapter.setEditMode(visible);
        }
        statusFragment.updateToolbar();
    }

    public abstract SavedStatusAdapter createAdapter(RecyclerView recyclerView);
}
