package whatsapp.scan.whatscan.ui.activity.audio;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.util.AudioPlayer;

/**
 * Keeps the fragment and item so the listener added in onResume can be removed in onPause.
 */
class AudioPreviewFragment$3 implements DefaultLifecycleObserver {
    public final AudioPreviewFragment this$0;
    public final LorreTroMediaBean val$item;

    public AudioPreviewFragment$3(final AudioPreviewFragment this$0, final LorreTroMediaBean val$item) {
        this.this$0 = this$0;
        this.val$item = val$item;
    }

    @Override
    public void onResume(final LifecycleOwner owner) {
        // The listener is keyed by the item's file path.
        AudioPlayer.getInstance().addListener(this.val$item.filePath, this.this$0.playbackListener);
    }

    @Override
    public void onPause(final LifecycleOwner owner) {
        // Must use the same path and listener as in onResume, or the registration stays in place.
        AudioPlayer.getInstance().removeListener(this.val$item.filePath, this.this$0.playbackListener);
    }
}
