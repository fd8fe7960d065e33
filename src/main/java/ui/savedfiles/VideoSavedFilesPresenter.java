/*
 * Configures the saved-files screen for videos. It uses the same two-column spaced grid as the
 * image screen, with its own media-folder key and a video-specific empty-state image. The view is
 * cast to `BaseHolderFragment`, so the listener must be one.
 */
package ui.savedfiles;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.d_2;

import callback.SaveFilesListener;
import decoration.GridSpacingDecoration;
import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.ui.adapter.SaveFilesAdapter;
import whatsapp.scan.whatscan.ui.adapter.VideoSavedFileAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class VideoSavedFilesPresenter extends SavedFilesPresenter {

    public VideoSavedFilesPresenter(SaveFilesListener view) {
        super(view);
    }

    @Override
    public SaveFilesAdapter<?> createAdapter(RecyclerView recyclerView) {
        VideoSavedFileAdapter adapter = new VideoSavedFileAdapter(view);
        Activity context = ((BaseHolderFragment) view).requireActivity();
        // Two columns, matching the `spanCount` set on the spacing builder below.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        Resources resources = context.getResources();
        // Adds a new decoration on every call. It relies on the caller creating the adapter only
        // once per list, or the spacing would stack.
        GridSpacingDecoration.Builder builder = new GridSpacingDecoration.Builder(recyclerView);
        builder.spanCount = 2;
        // Each dimension is truncated to whole pixels by the int cast. For example, 13.5 px
        // becomes 13.
        builder.edgeSpacing = (int) resources.getDimension(R.dimen.cm_dp_18);
        builder.verticalSpacing = (int) resources.getDimension(R.dimen.cm_dp_13);
        builder.spacing = (int) resources.getDimension(R.dimen.cm_dp_12);
        recyclerView.addItemDecoration(builder.build());
        return adapter;
    }

    @Override
    public String getMediaFolder() {
        return d_2.q("GWlWZW8=", "nTCTsMOB");
    }

    @Override
    public void init() {
        // Records the empty-state text and video image for `showEmptyView`, which runs when no
        // files are found.
        String emptyText = ((BaseHolderFragment) view).requireActivity().getString(R.string.common_no_files);
        ((BaseHolderFragment) view).showEmptyState(emptyText, R.drawable.ic_video_saved_empty);
    }
}
