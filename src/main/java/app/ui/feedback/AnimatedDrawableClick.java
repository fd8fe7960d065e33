package app.ui.feedback;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.GifItemHolder;

import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;

public class AnimatedDrawableClick extends DebouncedClickListener2 {
    public final GifItemHolder binding;

    public AnimatedDrawableClick(LorreTroMediaListAdapter lorreTroMediaListAdapter, GifItemHolder gifItemHolder) {
        this.binding = gifItemHolder;
    }

    @Override // whatsapp.scan.whatscan.util.DebouncedClickListener2
    public void onDebouncedClick(View view) {
        Drawable drawable = this.binding.imageView.getDrawable();
        if (drawable instanceof h4.c_2) {
            ((h4.c_2) drawable).start();
        }
    }
}
