package ads2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.status.callbacks.LoadCallback;
import io.reactivex.functions.Consumer;

/**
 * Start of a screen's load (RxSchedulers, on subscribe): the screen shows its loading state,
 * unless the user is pulling to refresh, which shows its own spinner.
 */
public class DeletedMediaCollector implements Consumer<Object> {
    public final Object target;
    public final Object argument;

    public DeletedMediaCollector(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object subscription) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) target;
        if (refreshLayout == null || !refreshLayout.isRefreshing()) {
            ((LoadCallback) argument).showLoading();
        }
    }
}
