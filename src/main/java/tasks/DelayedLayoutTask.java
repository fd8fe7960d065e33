package tasks;

import app.binding.SubscribeBinding;

/**
 * Posted by the B-review paywall page once its pager is laid out (kind 5): after the page moved
 * the bottom bar into the scroll content, the root lays out again and the content scrolls back
 * to its top.
 */
public final class DelayedLayoutTask implements Runnable {
    public final Object target;
    public final Object context;
    public final int kind;

    public DelayedLayoutTask(Object target, Object context, int kind) {
        this.target = target;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        SubscribeBinding binding = (SubscribeBinding) target;
        binding.rootLayout.requestLayout();
        binding.scrollView.scrollTo(0, 0);
    }
}
