/*
 * One page of the saved-files screen, whose int argument picks an image, video or document
 * presenter to load files into the adapter. Edit mode is the presenter's selectable flag. Changing
 * it refreshes the list, and both pausing and a finished deletion turn it off. updateToolbar reads
 * the fragment on the pager's current page to set the bottom actions, the action icon and the
 * title. A registered event code reloads the files.
 */
package app.savedfiles;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.d_2;

import app.binding.ActivitySavedFilesBinding;
import app.binding.RecyclerPanelBinding;
import callback.MediaSelectionCallback;
import callback.SaveFilesListener;
import ui.base.BaseHolderFragment;
import ui.savedfiles.DocumentSavedFilesPresenter;
import ui.savedfiles.ImageSavedFilesPresenter;
import ui.savedfiles.SavedFilesContract;
import ui.savedfiles.SavedFilesPresenter;
import ui.savedfiles.VideoSavedFilesPresenter;
import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.base.event.EventListener;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.savedfiles.SavedFilesActivity;
import whatsapp.scan.whatscan.ui.adapter.SaveFilesAdapter;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SavedFilesFragment extends BaseHolderFragment<RecyclerPanelBinding> implements SaveFilesListener, MediaSelectionCallback, EventListener {

    /**
     * DeleteResultObserver edits its data list directly, and its selectedItems set drives the
     * count in the title.
     */
    public SaveFilesAdapter<?> adapter;

    /**
     * Every method below casts this to SavedFilesPresenter, so any presenter stored here must be
     * of that type.
     */
    public SavedFilesContract presenter;
    /**
     * Key of the mode argument: 0 builds the image presenter, 1 the video one, and 2 the document
     * one.
     */
    public static final String MODE_KEY = d_2.q("", "");

    @Override
    public RecyclerPanelBinding createBinding(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container.
        View view = inflater.inflate(R.layout.fragment_saved_files, null, false);
        int missingId = R.id.cl_root;
        // The binding is built only when both views are found, and missingId tracks which lookup
        // failed. For example, if cl_root is found but recycler_view is not, the exception names
        // recycler_view.
        ConstraintLayout rootLayout = (ConstraintLayout) ij.r.d(view, R.id.cl_root);
        if (rootLayout != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ij.r.d(view, R.id.recycler_view);
            if (recyclerView != null) {
                return new RecyclerPanelBinding((FrameLayout) view, rootLayout, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(d_2.q("",
                "").concat(resourceName));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews(Bundle b) {
        // Without arguments the page falls back to mode 0, the image presenter.
        int mode = 0;
        if (getArguments() == null) {
            mode = 0;
        }
        else {
            mode = getArguments().getInt(MODE_KEY, 0);
        }
        if(mode==0) {
            this.presenter = new ImageSavedFilesPresenter(this);
        } else if(mode==1) {
            this.presenter = new VideoSavedFilesPresenter(this);
        } else if(mode==2) {
            this.presenter = new DocumentSavedFilesPresenter(this);
        }
        this.presenter.init();
        // Events for this fragment arrive in onEvent2.
        Event.getInstance().registerForFragment(this, this, d_2.q("", ""));
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        ((SavedFilesPresenter)this.presenter).selectable = isEditMode;
        ((SavedFilesPresenter)this.presenter).refresh();
    }
    public boolean isEditMode(){
        return presenter!=null&&((SavedFilesPresenter)presenter).selectable;
    }
    /**
     * Runs after a successful delete and always leaves edit mode, whether or not files remain.
     */
    public void exitEditModeIfEmpty() {
        if(adapter.getData().isEmpty()){
            showEmptyView();
        }
        ((SavedFilesPresenter)this.presenter).selectable = false;
        ((SavedFilesPresenter)this.presenter).refresh();
    }
    public void updateToolbar(){
        if(getActivity() instanceof SavedFilesActivity){
            SavedFilesActivity activity = (SavedFilesActivity) getActivity();
            // This may be a different instance from this one, because the toolbar belongs to the
            // activity and follows the visible page.
            SavedFilesFragment fragment = (SavedFilesFragment) activity.pagerAdapter.getFragment(((ActivitySavedFilesBinding)activity.binding).viewPager.getCurrentItem());
            // the selection actions only show while at least one file of the current page is selected
            boolean toolbarVisible = fragment!=null&&fragment.isEditMode()&&fragment.adapter!=null&&!fragment.adapter.getData().stream().allMatch(file -> !((DownloadFileEntity) file).isSelect);
            ((ActivitySavedFilesBinding)activity.binding).llBottom.setVisibility(toolbarVisible?View.VISIBLE:View.GONE);
            ((ActivitySavedFilesBinding)activity.binding).flShadow.setVisibility(toolbarVisible?View.VISIBLE:View.GONE);
            // Edit mode is read from this fragment's presenter, while the item checks use the
            // current page's fragment.
            boolean selectable = ((SavedFilesPresenter) presenter).selectable;
            fragment = (SavedFilesFragment) activity.pagerAdapter.getFragment(((ActivitySavedFilesBinding) activity.binding).viewPager.getCurrentItem());
            // The edit or select-all icon only appears when the current page has files; an empty
            // page hides it and shows the plain media title.
            if (fragment != null && fragment.adapter != null && !fragment.adapter.getData().isEmpty()) {
                AppLog.logInfo(d_2.q("", "") + fragment.adapter.getData().size());
                ((ActivitySavedFilesBinding) activity.binding).commonTitle.actionIcon.setVisibility(View.VISIBLE);
                ((ActivitySavedFilesBinding) activity.binding).commonTitle.actionIcon.setImageResource(selectable ? R.drawable.ic_toolbar_all_select : R.drawable.ic_toolbar_edit);
                if (selectable) {
                    // For example, 3 selected items pass the string "3" to
                    // label_countitems_selected, while 0 shows label_select_items instead.
                    int selectedItemsSize = fragment.adapter.selectedItems.size();
                    String size = "" + selectedItemsSize;
                    String title = selectedItemsSize == 0 ? activity.getString(R.string.label_select_items) : activity.getString(R.string.label_countitems_selected, size);
                    ((ActivitySavedFilesBinding) activity.binding).commonTitle.title.setText(title);
                } else {
                    ((ActivitySavedFilesBinding) activity.binding).commonTitle.title.setText(R.string.label_media);
                }
            } else {
                ((ActivitySavedFilesBinding) activity.binding).commonTitle.actionIcon.setVisibility(View.GONE);
                ((ActivitySavedFilesBinding) activity.binding).commonTitle.title.setText(R.string.label_media);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.logInfo(d_2.q("", "") + this.presenter.getClass().getName());
        // Leaving the page drops edit mode, so a resumed page starts out of selection.
        setEditMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is still null before initViews has run. The list is refreshed and the toolbar
        // updated first, and only then are the files reloaded.
        if (presenter != null) {
            ((SavedFilesPresenter) presenter).refresh();
        }
        updateToolbar();
        if (presenter != null) {
            ((SavedFilesPresenter) presenter).loadFiles();
        }
    }

    @Override
    public View getRootView() {
        // This is the content view of the binding made in createBinding.
        return binding.content;
    }

    @Override
    public void onEvent2(String code, Intent intent) {
        // Only this one code triggers a reload; any other code is ignored.
        if(d_2.q("", "").equals(code)){
            ((SavedFilesPresenter)presenter).loadFiles();
        }
    }

}
