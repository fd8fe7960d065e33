/*
 * Configures the saved-files screen for documents. It uses a single-column linear list, its own
 * media-folder key for the database lookup, and a document-specific empty-state image. The view is
 * cast to `BaseHolderFragment`, so the listener passed in must be one.
 */
package ui.savedfiles;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.d_2;

import callback.SaveFilesListener;
import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;
import whatsapp.scan.whatscan.ui.adapter.SaveFilesAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class DocumentSavedFilesPresenter extends SavedFilesPresenter {

    public DocumentSavedFilesPresenter(SaveFilesListener view) {
        super(view);
    }

    @Override
    public SaveFilesAdapter<?> createAdapter(RecyclerView recyclerView) {
        DocumentSavedFileAdapter adapter = new DocumentSavedFileAdapter(view);
        // Unlike the image and video presenters, no spacing decoration is added, so items sit
        // flush.
        LinearLayoutManager manager = new LinearLayoutManager(((BaseHolderFragment) view).requireActivity());
        recyclerView.setLayoutManager(manager);
        return adapter;
    }

    @Override
    public String getMediaFolder() {
        return d_2.q("Cm8QdTxlGXQ=", "dXng0Qol");
    }

    @Override
    public void init() {
        // Only prepares the empty-state text and image. They appear later, when `loadFiles`
        // returns an empty list.
        String emptyText = ((BaseHolderFragment) view).requireActivity().getString(R.string.common_no_files);
        ((BaseHolderFragment) view).showEmptyState(emptyText, R.drawable.ic_document_saved_empty);
    }
}
