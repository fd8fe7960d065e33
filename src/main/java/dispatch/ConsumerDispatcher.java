package dispatch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.functions.Consumer;

/** Kind 13: when the status list fails to load, the pull-to-refresh spinner stops. */
public final class ConsumerDispatcher implements Consumer<Object> {
    public final SwipeRefreshLayout layout;
    public final int kind;

    public ConsumerDispatcher(SwipeRefreshLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
}
