/*
 * Records WebView tracing while the lifecycle owner is started, on API 28 and above only. onStart
 * builds a config with tracing mode 0 and all categories, stores it in TracingConfigHolder and
 * starts the global TracingController. onStop stops tracing and hands the trace to an output
 * stream for a file in the app's external documents directory. The other callbacks do nothing.
 */
package whatsapp.scan.whatscan.util;

import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.webkit.TracingConfig;
import android.webkit.TracingController;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.window.layout.d_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.concurrent.Executors;

import whatsapp.scan.whatscan.MyApp;

class WebDebugUtils$1 implements DefaultLifecycleObserver {
    public WebDebugUtils$1() {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (Build.VERSION.SDK_INT >= 28) {
            // The config is kept in TracingConfigHolder so code elsewhere can read it.
            TracingConfigHolder.config = new TracingConfig.Builder().setTracingMode(0).addCategories(TracingConfig.CATEGORIES_ALL).build();
            TracingController.getInstance().start(TracingConfigHolder.config);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (Build.VERSION.SDK_INT >= 28) {
            Application application = MyApp.instance;
            OutputStream outputStream = null;
            File sdCardFile = new File(MyApp.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsoluteFile(), d_2.q("A29VLgJ4dA==", "IQYBwWCt"));

            try {
                // The file is opened through a content URI from FileUtils.getSharedUri. If opening
                // fails, the stack trace is printed and outputStream stays null.
                outputStream = application.getContentResolver().openOutputStream(FileUtils.getSharedUri(application, sdCardFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // A null stream makes the controller discard the trace. Writing runs on a new
            // single-thread executor, so onStop does not wait for it.
            TracingController.getInstance().stop(outputStream, Executors.newSingleThreadExecutor());
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }
}
