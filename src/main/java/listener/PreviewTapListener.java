package listener;

/**
 * Told when the picture of a preview page is tapped; the preview screen shows or hides its
 * controls.
 */
public interface PreviewTapListener {
    void onPreviewTap();
}
