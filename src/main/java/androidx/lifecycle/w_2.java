/*
 * Runs one of seven deferred actions selected by the constructor's integer, casting the single
 * target in b to the type that case needs. The actions include lifecycle pause and stop dispatch,
 * beginning a deferred database transaction, and scheduling a tab configurator on an executor.
 * Others load content, request a layout pass or clear a web view cache.
 */
package androidx.lifecycle;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import kotlin.collections.EmptyList;

import common.AnalyticsHelper;
import content.ContentLoader;
import reporting.ErrorReporter;
import storage.DeferredTransaction;
import app.tasks.TabConfigurator;
import tasks.TaskScheduler;
import app.web.WebScreenView;

public final class w_2 implements Runnable {
    public final int a_5;
    public final Object b;

    public w_2(Object target, int kind) { this.a_5 = kind; this.b = target; }

    @Override
    public final void run() {
        switch (a_5) {
            // ON_PAUSE fires only when owner.b is zero. ON_STOP fires only when owner.a_5 is zero
            // and c is set, so a stop can follow the pause within one run but never comes before
            // it.
            case 0: { x_2 owner = (x_2) this.b; AnalyticsHelper.checkNotNullParameter(owner, "this$0"); if (owner.b == 0) { owner.c = true; owner.f.f(Lifecycle.Event.ON_PAUSE); } if (owner.a_5 == 0 && owner.c) { owner.f.f(Lifecycle.Event.ON_STOP); owner.d = true; } return; }
            case 1: { ErrorReporter.report(this.b); AnalyticsHelper.checkNotNullParameter(null, "this$0"); throw null; }
            case 2: { DeferredTransaction transaction = (DeferredTransaction) this.b; AnalyticsHelper.checkNotNullParameter(transaction, "this$0"); transaction.database.execute("BEGIN DEFERRED TRANSACTION", EmptyList.INSTANCE); return; }
            case 3: { TaskScheduler scheduler = (TaskScheduler) this.b; scheduler.executor.execute(new TabConfigurator(scheduler, 0)); return; }
            case 4: { ContentLoader loader = (ContentLoader) this.b; Map<String, String> headers = ContentLoader.headers; loader.load(); return; }
            case 5: ((TextInputLayout) this.b).d.requestLayout(); return;
            // Handles every kind other than 0 to 5.
            default: ((WebScreenView) this.b).clearCache(); return;
        }
    }
}
