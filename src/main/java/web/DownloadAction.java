package web;

import android.content.Context;

/** Opens a finished download from the screen that asked for it (androidx.lifecycle.d_2). */
public class DownloadAction {
    public final Context host;

    public DownloadAction(Context host) {
        this.host = host;
    }
}
