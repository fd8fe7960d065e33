package functions;

import io.reactivex.functions.Function;

/** Mappers from a text to another type, for Rx map steps. */
public final class StringMappers {
    /** "true" (any case) gives true; anything else false. */
    public static final Function<String, Boolean> TO_BOOLEAN = Boolean::parseBoolean;

    private StringMappers() {
    }
}
