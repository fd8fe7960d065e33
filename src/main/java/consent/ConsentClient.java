package consent;

import android.content.Context;

/** Answers whether the user's consent lets the app request ads. */
public interface ConsentClient {
    boolean isAllowed(Context context);
}
