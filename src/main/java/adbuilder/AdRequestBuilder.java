package adbuilder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import adicon.AdIcon;
import adunit.OpenAdUnit;
import adunits.AdUnits;
import adsource.AdSource;
import androidx.appcompat.widget.i_2;
import app.ads3.AdManager;
import fallback.FallbackAdUnit;
import kg.ui.resources.ResourceBase;
import model.AdRequestConfig;

/**
 * The app-open ad units per region and user kind, and their waterfall. The unit ids are
 * placeholders: the ad SDK stand-in fills none.
 */
public final class AdRequestBuilder {
    public static final String fallbackSharedId = AdUnits.FALLBACK_APP_ID;

    public static final String openIdRegionOne = "open_region_one";
    public static final String openIdRegionOneAlt = "open_region_one_alt";
    public static final String openIdRegionTwo = "open_region_two";
    public static final String openIdRegionTwoAlt = "open_region_two_alt";
    public static final String openIdDefault = "open_default";
    public static final String openIdDefaultAlt = "open_default_alt";

    public static final String mediationIdRegionOne = "open_mediation_region_one";
    public static final String mediationIdRegionOneAlt = "open_mediation_region_one_alt";
    public static final String mediationIdRegionTwo1 = "open_mediation_region_two_1";
    public static final String mediationIdRegionTwo2 = "open_mediation_region_two_2";
    public static final String mediationIdRegionTwo3 = "open_mediation_region_two_3";
    public static final String mediationIdRegionTwoAlt1 = "open_mediation_region_two_alt_1";
    public static final String mediationIdRegionTwoAlt2 = "open_mediation_region_two_alt_2";
    public static final String mediationIdRegionTwoAlt3 = "open_mediation_region_two_alt_3";
    public static final String mediationIdDefault1 = "open_mediation_default_1";
    public static final String mediationIdDefault2 = "open_mediation_default_2";
    public static final String mediationIdDefault3 = "open_mediation_default_3";
    public static final String mediationIdDefaultAlt1 = "open_mediation_default_alt_1";
    public static final String mediationIdDefaultAlt2 = "open_mediation_default_alt_2";
    public static final String mediationIdDefaultAlt3 = "open_mediation_default_alt_3";

    public static final String fallbackIdRegionOne = "open_fallback_region_one";
    public static final String fallbackIdRegionOneAlt = "open_fallback_region_one_alt";
    public static final String fallbackIdRegionTwo = "open_fallback_region_two";
    public static final String fallbackIdRegionTwoAlt = "open_fallback_region_two_alt";
    public static final String fallbackIdDefault = "open_fallback_default";
    public static final String fallbackIdDefaultAlt = "open_fallback_default_alt";

    private AdRequestBuilder() {
    }

    /**
     * The app-open waterfall: the open unit (or the debug custom id when one is set), the mediated
     * units in order (a null one is left out), then the fallback network.
     */
    public static ArrayList<AdRequestConfig> buildRequestList(Context context, String customAdId, OpenAdUnit open,
            AdIcon icon, ResourceBase first, ResourceBase second, ResourceBase third, FallbackAdUnit fallback) {
        ArrayList<AdRequestConfig> list = new ArrayList<>();
        add(list, AdManager.splashClassName, !TextUtils.isEmpty(customAdId) ? customAdId : (open != null ? open.unitId : null));
        for (ResourceBase unit : new ResourceBase[]{first, second, third}) {
            add(list, AdManager.splashClassName, unit != null ? unit.text : null);
        }
        if (fallback != null && add(list, AdSource.BACKUP, fallback.text)) {
            ((Bundle) list.get(list.size() - 1).config.b).putString(AdUnits.KEY_APP_ID, fallback.appId);
        }
        if (icon != null) {
            for (AdRequestConfig config : list) {
                ((Bundle) config.config.b).putInt(AdUnits.KEY_ICON, icon.resId);
            }
        }
        return list;
    }

    private static boolean add(ArrayList<AdRequestConfig> list, String adapter, String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return false;
        }
        return list.add(new AdRequestConfig(adapter, "", new i_2(unitId)));
    }
}
