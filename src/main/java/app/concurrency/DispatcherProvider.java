package app.concurrency;

import java.util.concurrent.Executor;

import kotlinx.coroutines.b_2;

/**
 * Supplies the main-thread executor, a serial task executor and b_2.
 */
public interface DispatcherProvider {
    b_2 getScope();

    Executor getMainThreadExecutor();

    SerialExecutor getTaskExecutor();

    void executeOnTaskThread(Runnable runnable);
}
