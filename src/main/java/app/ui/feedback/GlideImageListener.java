package app.ui.feedback;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding.GifItemHolder;

import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;

public class GlideImageListener implements RequestListener<Drawable> {
    public final GifItemHolder binding;

    public GlideImageListener(LorreTroMediaListAdapter lorreTroMediaListAdapter, GifItemHolder gifItemHolder) {
        this.binding = gifItemHolder;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // a GIF waits on its first frame until its play button is tapped (AnimatedDrawableClick)
        this.binding.rootView.post(() -> {
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
            }
        });
        return false;
    }
}
