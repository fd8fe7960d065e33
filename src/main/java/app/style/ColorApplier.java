package app.style;

/** Colours a binding for the dark or the light theme. */
public interface ColorApplier<T> {
    void applyDark(T binding);

    void applyLight(T binding);
}
