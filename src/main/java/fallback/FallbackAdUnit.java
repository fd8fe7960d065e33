package fallback;

import android.content.Context;

import kg.ui.resources.ResourceItem;

/** The last step of a waterfall: a unit of the backup network, with that network's app id. */
public class FallbackAdUnit extends ResourceItem {
    public final String appId;

    public FallbackAdUnit(Context context, String appId, String unitId) {
        super(context, unitId);
        this.appId = appId;
    }
}
