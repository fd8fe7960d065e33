package adsize;

import kg.ui.resources.DimenValue;

/** Size hints of a native request: width in pixels (0 = none) and a scale (none when null). */
public class AdDimensions {
    public final int width;
    public final DimenValue scale;

    public AdDimensions(int width, DimenValue scale) {
        this.width = width;
        this.scale = scale;
    }
}
