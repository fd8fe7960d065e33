package app.measure;

/** Receives the tallest height once every measured group has been laid out. */
public interface HeightCallback {
    void onMaxHeight(int height);
}
