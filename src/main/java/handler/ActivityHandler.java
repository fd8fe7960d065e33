package handler;

import android.app.Activity;

/** Something a screen hands itself to, e.g. when a dialog over it is dismissed. */
public interface ActivityHandler {
    void handle(Activity activity);
}
