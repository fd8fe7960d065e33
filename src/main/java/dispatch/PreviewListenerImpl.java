package dispatch;

import whatsapp.scan.whatscan.ui.activity.audio.AudioPreviewActivity;

/** Kind 10: the audio preview's delete confirmation acts on its target screen. */
public final class PreviewListenerImpl implements AudioPreviewActivity.PreviewListener {
    public final Object target;
    public final int kind;

    public PreviewListenerImpl(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
