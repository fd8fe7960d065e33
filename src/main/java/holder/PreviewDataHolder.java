package holder;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import videopreview.VideoSource;

/**
 * Hands a media list from the screen that opens a preview to the preview screen (image, video or
 * audio), which takes it and clears it. previewList and mediaList are the same holder under the
 * two names its callers use.
 */
public final class PreviewDataHolder {
    public static final MutableLiveData<List<VideoSource>> previewList = new MutableLiveData<>();
    public static final MutableLiveData<List<VideoSource>> mediaList = previewList;

    private PreviewDataHolder() {
    }
}
