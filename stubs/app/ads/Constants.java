/*
 * Stand-in for the library holder of the default placeholder value (not in this build), under
 * the name app.net.Placeholder reads: the empty placeholder.
 */
package app.ads;

import app.net.Placeholder;

public final class Constants {
    public static final Placeholder DEFAULT = new Placeholder() {
    };

    private Constants() {
    }
}
