package logtree;

import android.util.Log;

import logging.LogDispatcher;

/** The log tree planted at start: writes each message to the platform log. */
public class DefaultLogTree implements LogDispatcher.Tree {
    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? "App" : tag, message);
    }
}
