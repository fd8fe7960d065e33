/*
 * Stand-in for the guide-overlay library com.binioter.guideview (not served): the dimmed layer that
 * holds the guide's components. Written from the app's callers.
 */
package com.binioter.guideview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MaskView extends FrameLayout {

    /** Layout parameters of a component: a anchor side, b alignment, c/d x and y offsets. */
    public static class a_2 extends FrameLayout.LayoutParams {
        public int a = 4;
        public int b = 16;
        public int c;
        public int d;

        public a_2(int width, int height) {
            super(width, height);
        }
    }

    public MaskView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
