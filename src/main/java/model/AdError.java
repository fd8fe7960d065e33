package model;

/**
 * Why an ad step or a whole waterfall failed.
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
