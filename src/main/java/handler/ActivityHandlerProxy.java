package handler;

import android.app.Activity;
import android.content.Context;

/**
 * The one ActivityHandler of the app; it hands on to its delegate when one is set (none is set
 * in the first commit, so a handled screen is left as it is).
 */
public class ActivityHandlerProxy implements ActivityHandler {
    public static final Companion Companion = new Companion();
    private static ActivityHandlerProxy instance;

    public ActivityHandler delegate;

    public static final class Companion {
        public ActivityHandler getInstance(Context context) {
            synchronized (ActivityHandlerProxy.class) {
                if (instance == null) {
                    instance = new ActivityHandlerProxy();
                }
                return instance;
            }
        }
    }

    @Override
    public void handle(Activity activity) {
        if (delegate != null) {
            delegate.handle(activity);
        }
    }
}
