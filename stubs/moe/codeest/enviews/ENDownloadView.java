/*
 * Stand-in for the enviews library's download view (moe.codeest:enviews, not served): a plain
 * view with the state the app's end listener sets; a(view) redraws it.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.view.View;

public class ENDownloadView extends View {
    public int a_5;

    public ENDownloadView(Context context) {
        super(context);
    }

    public static void a(ENDownloadView view) {
        view.invalidate();
    }
}
