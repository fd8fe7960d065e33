package whatsapp.scan.whatscan.ui.activity.audio;

import androidx.lifecycle.c_2;
import androidx.lifecycle.n_2;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.util.AudioPlayer;

/**
 * Keeps the fragment and item so the listener added in a can be removed in d.
 */
class AudioPreviewFragment$3 implements c_2 {
    public final AudioPreviewFragment this$0;
    public final LorreTroMediaBean val$item;

    public AudioPreviewFragment$3(final AudioPreviewFragment this$0, final LorreTroMediaBean val$item) {
        this.this$0 = this$0;
        this.val$item = val$item;
    }

    @Override
    public void a(final n_2 owner) {
        // The listener is keyed by the item's file path.
        AudioPlayer.getInstance().addListener(this.val$item.filePath, this.this$0.playbackListener);
    }

    @Override
    public void d(final n_2 owner) {
        // Must use the same path and listener as in a, or the registration stays in place.
        AudioPlayer.getInstance().removeListener(this.val$item.filePath, this.this$0.playbackListener);
    }

    @Override
    public void b(final n_2 owner) {
    }

    @Override
    public void e(final n_2 owner) {
    }

    @Override
    public void f(final n_2 owner) {
    }

    @Override
    public void g(final n_2 owner) {
    }
}
