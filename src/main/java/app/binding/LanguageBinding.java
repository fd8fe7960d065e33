package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import h2.a_2;

/** Binding of dialog_language: the full-screen root, the bottom container and the language list. */
public final class LanguageBinding implements a_2 {
    public final FrameLayout root;
    public final LinearLayout container;
    public final ListView listView;

    public LanguageBinding(FrameLayout root, LinearLayout container, ListView listView) {
        this.root = root;
        this.container = container;
        this.listView = listView;
    }

    @Override
    public View b() {
        return root;
    }
}
