/*
 * Pager adapter that builds one AudioPreviewFragment per VideoSource and passes the source as a
 * parcelable argument; item ids, caching and removal come from FragmentPagerAdapterBase.
 */
package app.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import videopreview.VideoSource;

import whatsapp.scan.whatscan.ui.activity.audio.AudioPreviewFragment;

public class AudioPagerAdapter extends FragmentPagerAdapterBase<VideoSource, AudioPreviewFragment> {

    public AudioPagerAdapter(FragmentActivity activity, List<VideoSource> items) {
        super(activity, items);
    }

    @Override
    public AudioPreviewFragment createFragment(VideoSource videoSource, int position) {
        // Called by the base createFragment(int), which caches the returned fragment under the
        // item's hash-code id.
        Bundle bundle = new Bundle();
        bundle.putParcelable(androidx.window.layout.d_2.q("DnJVXxRlWG4=", "CgmmKmmB"), videoSource);
        AudioPreviewFragment fragment = new AudioPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
