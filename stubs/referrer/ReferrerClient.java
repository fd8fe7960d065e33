/*
 * Stand-in for the Play Install Referrer client (not served): no referrer service runs here, so a
 * connection answers "service unavailable" and no referrer is known.
 */
package referrer;

import android.content.Context;

public class ReferrerClient {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;

    public interface StateListener {
        void onSetupFinished(int responseCode);

        void onServiceDisconnected();
    }

    public ReferrerClient(Context context) {
    }

    public void connect(StateListener listener) {
        listener.onSetupFinished(SERVICE_UNAVAILABLE);
    }

    public String getInstallReferrer() {
        return null;
    }

    public void endConnection() {
    }
}
