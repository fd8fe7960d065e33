/*
 * Defines what a saved-files presenter provides beyond the inherited media-selection callbacks:
 * preparing the empty state, and building a configured adapter for a given list.
 */
package ui.savedfiles;

import androidx.recyclerview.widget.RecyclerView;

import callback.MediaSelectionCallback;

import whatsapp.scan.whatscan.ui.adapter.SaveFilesAdapter;

public interface SavedFilesContract extends MediaSelectionCallback {
    void init();

    SaveFilesAdapter<?> createAdapter(RecyclerView recyclerView);
}
