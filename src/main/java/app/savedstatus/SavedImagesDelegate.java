/*
 * Image variant of the saved-status delegate. It lays the list out as a two-column grid with fixed
 * spacing and shows an empty view with the saved-images drawable. It reports type 0, which makes
 * loadItems use viewModel.secondMatches. host must be a BaseHolderFragment, or each cast here
 * fails.
 */
package app.savedstatus;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptySavedStatusBinding;
import decoration.GridSpacingDecoration;

import callback.SavedStatusListener;

import whatsapp.scan.whatscan.base.holder.BaseStatusProvider;
import whatsapp.scan.whatscan.ui.adapter.SavedStatusAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import ui.base.BaseHolderFragment;

public class SavedImagesDelegate extends SavedStatusDelegate {
    public SavedImagesDelegate(SavedStatusListener host) {
        super(host);
    }

    @Override
    public SavedStatusAdapter createAdapter(RecyclerView recyclerView) {
        SavedStatusAdapter adapter = new SavedStatusAdapter(host);
        Activity activity = ((BaseHolderFragment) host).requireActivity();
        // The grid column count and the decoration's spanCount below must stay equal, or the
        // spacing is computed for the wrong number of columns.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        Resources res = activity.getResources();
        GridSpacingDecoration.Builder builder = new GridSpacingDecoration.Builder(recyclerView);
        builder.spanCount = 2;
        builder.edgeSpacing = (int) res.getDimension(R.dimen.cm_dp_18);
        builder.verticalSpacing = (int) res.getDimension(R.dimen.cm_dp_13);
        builder.spacing = (int) res.getDimension(R.dimen.cm_dp_12);
        // Each call adds another decoration. loadItems calls createAdapter only while the fragment
        // has no adapter yet.
        recyclerView.addItemDecoration(builder.build());
        return adapter;
    }

    @Override
    public void init() {
        ((BaseHolderFragment) host).holder.setProvider(new BaseStatusProvider() {
            @Override
            public View getEmptyView() {
                // A new view is inflated on every call rather than reused.
                EmptySavedStatusBinding binding = EmptySavedStatusBinding.inflate(((BaseHolderFragment) host).requireActivity().getLayoutInflater());
                binding.ivImg.setImageResource(R.drawable.ic_img_saved_empty);
                binding.tvContent.setText(2131886196);
                return binding.getRoot();
            }
        });
    }

    @Override
    public int getType() {
        // Tells loadItems to use secondMatches.
        return 0;
    }
}
