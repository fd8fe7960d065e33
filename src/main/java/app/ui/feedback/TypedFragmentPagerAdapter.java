package app.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.window.layout.d_2;

import java.util.List;

import imagepreview.ImagePreviewFragment;
import videopreview.VideoPreviewFragment;
import videopreview.VideoSource;

public class TypedFragmentPagerAdapter extends FragmentPagerAdapterBase {
    public final int pageType;

    public TypedFragmentPagerAdapter(FragmentActivity activity, List<VideoSource> list, int pageType) {
        super(activity, list);
        this.pageType = pageType;
    }

    @Override // app.ui.feedback.FragmentPagerAdapterBase
    public Fragment createFragment(Object item, int position) {
        switch (this.pageType) {
            case 0:
                VideoSource videoSource = (VideoSource) item;
                int defaultIndex = ImagePreviewFragment.DEFAULT_INDEX;
                Bundle bundle = new Bundle();
                bundle.putParcelable(d_2.q("", ""), videoSource);
                ImagePreviewFragment mediaPreviewFragment = new ImagePreviewFragment();
                mediaPreviewFragment.setArguments(bundle);
                return mediaPreviewFragment;
            default:
                VideoSource videoSource2 = (VideoSource) item;
                int startIndex = VideoPreviewFragment.START_INDEX;
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable(d_2.q("", ""), videoSource2);
                bundle2.putInt(d_2.q("", ""), position);
                VideoPreviewFragment videoPreviewFragment = new VideoPreviewFragment();
                videoPreviewFragment.setArguments(bundle2);
                return videoPreviewFragment;
        }
    }
}
