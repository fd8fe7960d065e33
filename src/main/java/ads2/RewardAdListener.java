package ads2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.callbacks.LoadCallback;
import io.reactivex.functions.Consumer;

/**
 * A screen's load delivered its result (RxSchedulers, on next): the refresh spinner stops and the
 * screen leaves its loading state.
 */
public class RewardAdListener implements Consumer<Object> {
    public final Object target;
    public final Object argument;

    public RewardAdListener(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object value) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) target;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ((LoadCallback) argument).onComplete();
    }
}
