/*
 * Configures the saved-files screen for images as a two-column grid with spacing decoration, its
 * own media-folder key and an image-specific empty-state picture. It casts the view to
 * `BaseHolderFragment`, so the listener must be one.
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

import whatsapp.scan.whatscan.ui.adapter.ImageSavedFileAdapter;
import whatsapp.scan.whatscan.ui.adapter.SaveFilesAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ImageSavedFilesPresenter extends SavedFilesPresenter {

    public ImageSavedFilesPresenter(SaveFilesListener view) {
        super(view);
    }

    @Override
    public SaveFilesAdapter<?> createAdapter(RecyclerView recyclerView) {
        ImageSavedFileAdapter adapter = new ImageSavedFileAdapter(view);
        Activity context = ((BaseHolderFragment) view).requireActivity();
        // The grid has two columns, and the builder's `spanCount` below must match or the spacing
        // is computed for the wrong column count.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        Resources resources = context.getResources();
        // Each call adds another decoration, so the spacing would stack if the adapter were
        // created twice. `SavedFilesPresenter.loadFiles` calls this only while the fragment's
        // adapter is null.
        GridSpacingDecoration.Builder builder = new GridSpacingDecoration.Builder(recyclerView);
        builder.spanCount = 2;
        // `getDimension` returns float pixels, and the cast truncates them. For example, 18.75 px
        // becomes 18.
        builder.edgeSpacing = (int) resources.getDimension(R.dimen.cm_dp_18);
        builder.verticalSpacing = (int) resources.getDimension(R.dimen.cm_dp_13);
        builder.spacing = (int) resources.getDimension(R.dimen.cm_dp_12);
        recyclerView.addItemDecoration(builder.build());
        return adapter;
    }

    @Override
    public String getMediaFolder() {
        return d_2.q("B21n", "YWTsm7U5");
    }

    @Override
    public void init() {
        // Only stores the empty-state message and image. `loadFiles` shows them when no files come
        // back.
        String emptyText = ((BaseHolderFragment) view).requireActivity().getString(R.string.common_no_files);
        ((BaseHolderFragment) view).showEmptyState(emptyText, R.drawable.ic_img_saved_empty);
    }
}
