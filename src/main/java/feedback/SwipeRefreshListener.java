package feedback;

import android.view.View;

import app.binding.SearchListBinding;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.adapter.FeedBackImgAdapter;

/**
 * Told by the feedback image list whether it holds images: with none, the camera button shows;
 * with some, the list's own "add" tile takes its place.
 */
public final class SwipeRefreshListener implements FeedBackImgAdapter.OnImageCountChangeListener {
    public final FeedBackActivity activity;

    public SwipeRefreshListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    public void setEmptyState(boolean empty) {
        SearchListBinding binding = (SearchListBinding) activity.binding;
        if (binding != null) {
            binding.icon.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
