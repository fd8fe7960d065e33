package adapters;

import android.app.Activity;

/** Base of the adapters that load a rewarded ad, shown later. */
public abstract class BaseRewardedLoader extends AdController {

    public abstract boolean isLoaded();

    public abstract boolean show(Activity activity);
}
