/*
 * Presenter for the video list. It uses the same grid and empty-state setup as the photo
 * presenter, but with RecentStatusVideoAdapter and a video empty image. It reports type 1, which
 * makes reloadStatuses show selectedItems.
 */
package app.status.list;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.d_2;

import app.binding.EmptyRecentStatusBinding;

import decoration.GridSpacingDecoration;

import callback.RecentStatusListener;

import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.base.holder.BaseStatusProvider;
import whatsapp.scan.whatscan.ui.adapter.RecentStatusAdapter;
import whatsapp.scan.whatscan.ui.adapter.RecentStatusVideoAdapter;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class VideoStatusPresenter extends BaseStatusPresenter {
    public VideoStatusPresenter(RecentStatusListener view) {
        super(view);
    }

    @Override
    public RecentStatusAdapter createAdapter(RecyclerView recyclerView) {
        // Declared as the base adapter type so the fragment and base presenter treat video and
        // photo lists alike; the video subclass is created here.
        RecentStatusAdapter adapter = new RecentStatusVideoAdapter(view);
        Activity context = ((BaseHolderFragment) view).requireActivity();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        Resources resources = context.getResources();
        GridSpacingDecoration.Builder builder = new GridSpacingDecoration.Builder(recyclerView);
        // Two spans, matching the GridLayoutManager above, so the decoration computes column gaps
        // for the same layout.
        builder.spanCount = 2;
        // Dimension values come back as density-scaled pixel floats and are truncated to ints.
        builder.edgeSpacing = (int) resources.getDimension(R.dimen.cm_dp_18);
        builder.verticalSpacing = (int) resources.getDimension(R.dimen.cm_dp_13);
        builder.spacing = (int) resources.getDimension(R.dimen.cm_dp_12);
        // Adds another decoration each time this method runs on the same RecyclerView.
        recyclerView.addItemDecoration(builder.build());
        return adapter;
    }

    /**
     * Hooks an empty-state provider into the fragment's holder. getEmptyView builds a fresh
     * binding every time it is asked.
     */
    @Override
    public void init() {
        ((BaseHolderFragment) view).holder.setProvider(new BaseStatusProvider() {

            @Override
            public View getEmptyView() {
                final Activity context = ((BaseHolderFragment) view).requireActivity();
                final EmptyRecentStatusBinding binding = EmptyRecentStatusBinding.inflate(((BaseHolderFragment) view).requireActivity().getLayoutInflater());
                // A debounced click launches an app via AppUtils.launchApp and records an
                // analytics event.
                binding.flBtn.setOnClickListener(new DebouncedClickListener2() {
                    @Override
                    public void onDebouncedClick(View v) {
                        AppUtils.launchApp(((BaseHolderFragment) view).requireActivity(), d_2.q("", ""));
                        AnalyticsUtils.logEvent(((BaseHolderFragment) view).requireActivity(), d_2.q("", ""), d_2.q("", ""));
                    }
                });
                binding.ivImg.setImageResource(R.drawable.ic_video_saved_empty);
                binding.tvContent.setText(2131886196);
                // The second string resource is substituted into the format string of the first.
                binding.tvOpen.setText(context.getString(2131886480, context.getString(2131886747)));
                // Right-to-left layouts get RTL text direction; all others get LTR.
                binding.tvOpen.setTextDirection(AppUtils.isRtlLayout(context) ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
                return binding.rootView;
            }
        });
    }

    /**
     * Any type other than 0 picks selectedItems in reloadStatuses; this presenter returns 1.
     */
    @Override
    public int getStatusType() {
        return 1;
    }
}
