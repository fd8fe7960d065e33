package imagepreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.binding.PhotoPageBinding;
import listener.PreviewTapListener;
import ui.base.BaseMvpFragment;
import videopreview.VideoSource;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * One page of the image preview pager: shows its item's picture through Glide. A tap on the
 * picture tells the host activity (PreviewTapListener), which shows or hides its controls. The
 * item comes in the arguments under TypedFragmentPagerAdapter's key; mediaItem stays null without
 * it, and the page stays empty.
 */
public class ImagePreviewFragment extends BaseMvpFragment<PhotoPageBinding> {
    public static final int DEFAULT_INDEX = 0;
    public VideoSource mediaItem;

    @Override
    public PhotoPageBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_image_preview, null, false);
        PhotoView photoView = (PhotoView) ij.r.d(view, R.id.photo_view);
        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.photo_view)));
        }
        return new PhotoPageBinding((FrameLayout) view, photoView);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mediaItem = args.getParcelable(androidx.window.layout.d_2.q("", ""));
        }
        binding.photoView.setOnClickListener(v -> {
            if (getActivity() instanceof PreviewTapListener) {
                ((PreviewTapListener) getActivity()).onPreviewTap();
            }
        });
        if (mediaItem != null) {
            Glide.with(this).load(mediaItem.getFileUriPath(requireContext())).into(binding.photoView);
        }
    }

    @Override
    public void loadData() {
    }
}
