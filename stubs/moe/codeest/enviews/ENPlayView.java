/*
 * Stand-in for the enviews library's play/pause view (moe.codeest:enviews, not served): a plain
 * view whose k is the animation's progress, as the app's update listener sets it.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.view.View;

public class ENPlayView extends View {
    public float k;

    public ENPlayView(Context context) {
        super(context);
    }
}
