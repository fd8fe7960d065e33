package app.ids;

/**
 * The unit id of an "m-" entry of an ad-config list. No id table ships with the app, so an entry
 * names its unit directly: the id is given back trimmed ("" for none, which skips the entry).
 */
public final class IdResolver {
    private IdResolver() {
    }

    public static String resolve(String id) {
        return id == null ? "" : id.trim();
    }
}
