/*
 * Supplies three places to run work: an executor that posts to the main Looper, a SerialExecutor
 * wrapping the executor given to the constructor, and a coroutine dispatcher built on that same
 * SerialExecutor. Because executeOnTaskThread and the dispatcher share one SerialExecutor, their
 * tasks run one at a time in submission order.
 */
package app.concurrency;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;
import app.util2.CommonUtils;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public class DefaultDispatcherProvider implements DispatcherProvider {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };
    public final SerialExecutor serialExecutor;
    public final CoroutineDispatcher scope;

    public DefaultDispatcherProvider(Executor taskExecutor) {
        this.serialExecutor = new SerialExecutor(taskExecutor);
        // Built on serialExecutor rather than on taskExecutor directly, so coroutine work is
        // serialised with executeOnTaskThread work.
        this.scope = CommonUtils.toCoroutineDispatcher(this.serialExecutor);
    }

    @Override
    public CoroutineDispatcher getScope() {
        return scope;
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public SerialExecutor getTaskExecutor() {
        return serialExecutor;
    }


    @Override
    public void executeOnTaskThread(Runnable runnable) {
        serialExecutor.execute(runnable);
    }
}
