package appbase;

import android.app.Application;

/** The application base that MyApp extends. */
public class BaseApplication extends Application {
}
