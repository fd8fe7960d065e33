package appbase;

import android.app.Application;

/** The application base that MyApp extends. */
public class BaseApplication extends Application {
    /** The running application, once it is created. */
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
