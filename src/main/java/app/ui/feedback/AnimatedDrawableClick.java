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
        Drawable drawable = this.binding.ivImg.getDrawable();
        if (drawable instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            ((com.bumptech.glide.load.resource.gif.GifDrawable) drawable).start();
        }
    }
}
