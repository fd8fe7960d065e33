package player;

/** A session whose key is handed to a callback once it is known (androidx.lifecycle.d_2 kind 2). */
public class Session {
    private final Object key;

    public Session(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }

    public interface Callback {
        void onResult(Object key);
    }
}
