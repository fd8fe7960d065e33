/*
 * Abstracts where work runs, whether on the main thread, a serial background executor or a
 * coroutine dispatcher, so implementations can be swapped.
 */
package app.concurrency;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher getScope();

    Executor getMainThreadExecutor();

    SerialExecutor getTaskExecutor();

    void executeOnTaskThread(Runnable runnable);
}
