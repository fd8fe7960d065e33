/*
 * Stand-in for the guide-overlay library com.binioter.guideview (not served): collects the target
 * view, dimming and components of a guide. Written from the app's callers.
 */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    /** Told when the guide shows (a) and when it goes away (onDismiss). */
    public interface b_2 {
        void a();

        void onDismiss();
    }

    View target;
    int alpha = 150;
    int padding;
    int shape;
    boolean outsideTouchable;
    b_2 listener;
    final List<com.binioter.guideview.b_2> components = new ArrayList<>();

    public GuideBuilder h(View target) {
        this.target = target;
        return this;
    }

    /** Dimming, 0-255. */
    public GuideBuilder c(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /** True lets touches outside the components pass to the page below. */
    public GuideBuilder d(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Shape of the highlight around the target (kept; the stand-in dims the whole screen). */
    public GuideBuilder e(int shape) {
        this.shape = shape;
        return this;
    }

    /** Padding around the target, in pixels. */
    public GuideBuilder f(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder g(b_2 listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder a(com.binioter.guideview.b_2 component) {
        components.add(component);
        return this;
    }

    public c_2 b() {
        return new c_2(this);
    }
}
