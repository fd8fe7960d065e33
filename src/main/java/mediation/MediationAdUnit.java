package mediation;

import android.content.Context;

import kg.ui.resources.ResourceItem;

/** A mediated unit of the app-open waterfall. */
public class MediationAdUnit extends ResourceItem {
    public MediationAdUnit(Context context, String unitId) {
        super(context, unitId);
    }
}
