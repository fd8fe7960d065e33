package whatsapp.scan.whatscan.base.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.window.layout.d_2;

import androidx.core.view.NestedScrollingChild;

/**
 * 状态布局帮助类
 */
public class StatusViewHelper {
    /**
     * These status codes are shared with the providers. LoadingStatusCommonView also handles 2,
     * which hides it, and 3.
     */
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_CONTENT_EMPTY = 4;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    public volatile static StatusViewHelper instance;
    /**
     * Must be set before createStatusHolder, because each holder copies it at creation.
     */
    public ViewProvider provider;

    public static StatusViewHelper getInstance() {
        if (instance == null) {
            synchronized (StatusViewHelper.class) {
                if (instance == null) {
                    instance = new StatusViewHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Places target inside a new FrameLayout that takes target's old place, and returns a holder
     * that draws status overlays over it.
     */
    public StatusHolder createStatusHolder(View target) {
        // A target that implements NestedScrollingChild, such as RecyclerView, is also wrapped in
        // a NestedScrollView. setFillViewport makes the frame fill that scroll view.
        boolean wrapInScrollView = target instanceof NestedScrollingChild;
        FrameLayout holderRoot = new FrameLayout(target.getContext());
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        ViewGroup replaceView = null;
        // The wrapper takes over the target's layout params so it fills the same slot. The target
        // is then stretched to MATCH_PARENT inside the frame.
        if (layoutParams != null) {
            if (wrapInScrollView) {
                NestedScrollView scrollview = new NestedScrollView(target.getContext());
                scrollview.setLayoutParams(layoutParams);
                scrollview.setFillViewport(true);
                scrollview.addView(holderRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                replaceView = scrollview;
            } else {
                holderRoot.setLayoutParams(layoutParams);
            }
        }
        ViewParent parent = target.getParent();
        if (parent != null) {
            ViewGroup group = (ViewGroup) parent;
            // The index is read before removal so the wrapper goes back into the exact same
            // position among its siblings.
            int index = group.indexOfChild(target);
            group.removeView(target);
            group.addView(!wrapInScrollView ? holderRoot : replaceView, index);
        }
        // This must follow removal from the old parent, since a view that already has a parent
        // cannot be added to another one.
        holderRoot.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The holder keeps its own copy of provider, so later changes to this helper's provider do
        // not reach existing holders; use setProvider instead.
        StatusHolder status = new StatusHolder(provider, target.getContext(), holderRoot);
        return status;
    }


    public interface ViewProvider {
        View getView(StatusHolder holder, View target, int status);
    }

    public static class StatusHolder {
        /**
         * Views are keyed by status code, so when a status comes back, the provider is offered the
         * view it built last time.
         */
        public SparseArray<View> viewCache = new SparseArray<>(4);

        public ViewProvider provider;
        public Context context;
        public ViewGroup container;
        /**
         * The overlay currently attached to container, or null before the first successful
         * showStatus.
         */
        public View currentView;
        /**
         * Starts at 0, which no named status uses, so the first call with any non-zero status goes
         * ahead.
         */
        public int status;
        /**
         * Background resource for LoadingStatusCommonView; 0 leaves it without a background.
         */
        public int backgroundRes;
        public String emptyText;
        public int imageColor;

        public StatusHolder(ViewProvider provider, Context context, ViewGroup container) {
            this.provider = provider;
            this.context = context;
            this.container = container;
        }

        public void setProvider(ViewProvider provider) {
            this.provider = provider;
        }

        public void showStatus(int status) {
            // Repeating the current status is ignored, except STATUS_CONTENT_EMPTY, which is
            // re-rendered so a new emptyText or imageColor takes effect.
            if (this.status == status && status != STATUS_CONTENT_EMPTY) {
                return;
            }
            if (provider == null) {
                d_2.q("KWwcYTVpGWdmQS9hI3QDckdpACAebyQgIXASYwZmL2UKLg==", "RwoFjHaJ");
            }
            if (context == null) {
                d_2.q("LW8ddDR4AyAhc2tuJmwKLg==", "R5Vy3KA9");
            }
            if (container == null) {
                d_2.q("OmgWIDxXBWE4cC5yc28AIAtvEmQZbjcgEnRRdAFzTHYHZQQgOHNXbj1sJy4=", "a0tl0z3x");
            }
            boolean canShow = provider != null
                    && context != null
                    && container != null;
            // A missing provider, context or container makes the call a no-op. status stays
            // unchanged, so a later call with the same status will try again.
            if (!canShow) {
                return;
            }
            this.status = status;
            View targetView = viewCache.get(status);
            if (targetView == null) {
                // With nothing cached for this status, the current overlay is offered for reuse.
                // For example, going from STATUS_CONTENT_EMPTY to 3 keeps the same
                // LoadingStatusCommonView and only calls setStatus on it again.
                targetView = currentView;
            }
            try {
                View view = provider.getView(this, targetView, status);
                // A null view leaves the old overlay in place, even though status has already been
                // updated.
                if (view == null) {
                    provider.getClass();
                    d_2.q("TWcudCVpKXdvcjN0PHI2c1FuRmxs", "nJcKsL7n");
                    return;
                }
                // A different view, or a detached one, replaces the old overlay. The same attached
                // view is brought to the front only if other children were added above it.
                if (view != currentView || container.indexOfChild(view) < 0) {
                    if (currentView != null) {
                        container.removeView(currentView);
                    }
                    // Maximum elevation keeps the overlay drawn above the target even when
                    // children have their own elevation.
                    view.setElevation(Float.MAX_VALUE);
                    container.addView(view);
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The params are read after addView, once the container has assigned them, so
                    // forcing MATCH_PARENT makes the overlay fill the whole frame.
                    if (layoutParams != null) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } else if (container.indexOfChild(view) != container.getChildCount() - 1) {
                    view.bringToFront();
                }
                currentView = view;
                // Each status caches the view shown for it, and two statuses can end up sharing
                // one reused view.
                viewCache.put(status, view);
            } catch (Exception ignored) {

            }
        }
    }
}
