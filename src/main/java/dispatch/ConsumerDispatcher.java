package dispatch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.functions.Consumer;

/** Kinds 12 and 13: when the status list has loaded (12) or failed (13), the pull-to-refresh spinner stops. */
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
