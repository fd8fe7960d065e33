/*
 * Stand-in for the guide-overlay library com.binioter.guideview (not served): the shown guide, a
 * dimmed layer over the activity with each component placed beside the target view; a tap on the
 * layer dismisses it. Written from the app's callers.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 {
    final GuideBuilder builder;
    MaskView mask;
    /** True while the guide is on screen (read by the app before its dismiss callback). */
    public boolean g;

    c_2(GuideBuilder builder) {
        this.builder = builder;
    }

    /** Shows the guide over the activity's content. */
    public void d(Activity activity) {
        if (g) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        mask.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        mask.setClickable(!builder.outsideTouchable);
        mask.setOnClickListener(v -> a());
        int[] target = new int[2];
        int width = 0;
        int height = 0;
        if (builder.target != null) {
            builder.target.getLocationInWindow(target);
            width = builder.target.getWidth();
            height = builder.target.getHeight();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (b_2 component : builder.components) {
            View view = component.c(inflater);
            MaskView.a_2 params = view.getLayoutParams() instanceof MaskView.a_2
                    ? (MaskView.a_2) view.getLayoutParams()
                    : new MaskView.a_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            int x = target[0];
            int y = target[1];
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            switch (component.a()) {
                case 1: x -= w; break;
                case 2: y -= h + builder.padding; break;
                case 3: x += width; break;
                case 5: break;
                default: y += height + builder.padding; break;
            }
            if (component.a() == 2 || component.a() == 4) {
                if (component.b() == 48) {
                    x = target[0] + width - w;
                } else if (component.b() != 32) {
                    x = target[0] + (width - w) / 2;
                }
            }
            params.leftMargin = Math.max(0, x + component.d());
            params.topMargin = Math.max(0, y + component.e());
            mask.addView(view, params);
        }
        decor.addView(mask);
        g = true;
        if (builder.listener != null) {
            builder.listener.a();
        }
    }

    /** Dismisses the guide. */
    public void a() {
        if (mask != null && mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
        g = false;
    }

    /** True while shown. */
    public boolean b() {
        return g;
    }
}
