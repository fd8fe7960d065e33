package app.theme;

/** A how-to page that can show its guide group (the fling is ignored while it shows). */
public interface ColorTarget {
    void showGuideGroup();
}
