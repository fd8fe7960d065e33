/*
 * Names the native cards' ad units and the request extras, and builds a card's waterfall.
 * buildRequests lets AdHelper append the steps in a fixed order into one untyped list. It then
 * walks that list and writes the card's extras into each step's option Bundle before handing back
 * a typed list. isZeroUser is a separate check, read from PolicyNavigator through MyApp.instance.
 */
package adunits;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import adicon.AdIcon;
import ads.AdHelper;
import adsize.AdDimensions;
import adx.AdxAdUnit;
import fallback.FallbackAdUnit;
import kg.ui.resources.DimenValue;
import kg.ui.resources.ResourceBase;
import model.AdRequestConfig;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.scan.whatscan.MyApp;

/**
 * The ad units of the native cards (home screen card, how-to card) per region and user kind, and
 * the builder of their waterfalls. The unit ids are placeholders: the ad SDK stand-in fills none.
 */
public final class AdUnits {
    public static final String FALLBACK_APP_ID = "fallback_app";

    /**
     * The how-to card's keys, one per waterfall step in the order buildRequests takes them:
     * exchange, native high, medium and default, then fallback.
     */
    public static final String HOW_TO_ADX = "how_to_adx";
    public static final String HOW_TO_NATIVE_HIGH = "how_to_native_high";
    public static final String HOW_TO_NATIVE_MEDIUM = "how_to_native_medium";
    public static final String HOW_TO_NATIVE_DEFAULT = "how_to_native_default";
    public static final String HOW_TO_FALLBACK = "how_to_fallback";

    public static final String MAIN_ADX = "main_adx";
    public static final String MAIN_NATIVE_HIGH = "main_native_high";
    public static final String MAIN_NATIVE_MEDIUM = "main_native_medium";
    public static final String MAIN_NATIVE_DEFAULT = "main_native_default";
    public static final String MAIN_FALLBACK = "main_fallback";
    public static final String MAIN_ADX_ALT = "main_adx_alt";
    public static final String MAIN_NATIVE_HIGH_ALT = "main_native_high_alt";
    public static final String MAIN_NATIVE_MEDIUM_ALT = "main_native_medium_alt";
    public static final String MAIN_NATIVE_DEFAULT_ALT = "main_native_default_alt";
    public static final String MAIN_FALLBACK_ALT = "main_fallback_alt";

    /**
     * The primary region's set has a single native step where the other sets have three.
     */
    public static final String PRIMARY_REGION_ADX = "primary_region_adx";
    public static final String PRIMARY_REGION_NATIVE = "primary_region_native";
    public static final String PRIMARY_REGION_FALLBACK = "primary_region_fallback";
    public static final String PRIMARY_REGION_ADX_ALT = "primary_region_adx_alt";
    public static final String PRIMARY_REGION_NATIVE_ALT = "primary_region_native_alt";
    public static final String PRIMARY_REGION_FALLBACK_ALT = "primary_region_fallback_alt";

    public static final String SECONDARY_REGION_ADX = "secondary_region_adx";
    public static final String SECONDARY_REGION_NATIVE_HIGH = "secondary_region_native_high";
    public static final String SECONDARY_REGION_NATIVE_MEDIUM = "secondary_region_native_medium";
    public static final String SECONDARY_REGION_NATIVE_DEFAULT = "secondary_region_native_default";
    public static final String SECONDARY_REGION_FALLBACK = "secondary_region_fallback";
    public static final String SECONDARY_REGION_ADX_ALT = "secondary_region_adx_alt";
    public static final String SECONDARY_REGION_NATIVE_HIGH_ALT = "secondary_region_native_high_alt";
    public static final String SECONDARY_REGION_NATIVE_MEDIUM_ALT = "secondary_region_native_medium_alt";
    public static final String SECONDARY_REGION_NATIVE_DEFAULT_ALT = "secondary_region_native_default_alt";
    public static final String SECONDARY_REGION_FALLBACK_ALT = "secondary_region_fallback_alt";

    /** Request extras: the card layout to inflate, the placement, and the fallback network's app id. */
    public static final String KEY_LAYOUT = "layout_res";
    public static final String KEY_PLACEMENT = "placement";
    /**
     * Added only when buildRequests gets a non-null icon, just as KEY_APP_ID is added only on
     * fallback-adapter steps.
     */
    public static final String KEY_ICON = "default_icon";
    public static final String KEY_APP_ID = "app_id";

    private AdUnits() {
    }

    /**
     * One native-card waterfall: the ad-exchange unit first, then the native units from high to
     * default (a null one is left out), then the fallback network. Every step carries the card
     * layout, the placement and the default icon.
     */
    public static ArrayList<AdRequestConfig> buildRequests(Context context, int layoutRes, String placement,
            AdxAdUnit adx, AdHelper helper, DimenValue ratio, AdIcon icon, ResourceBase high,
            ResourceBase medium, ResourceBase low, FallbackAdUnit fallback) {
        ArrayList<Object> list = new ArrayList<>();
        // A width of 0 means no width hint, so only the ratio is passed, and it may be null; every
        // step shares this one size object.
        AdDimensions size = new AdDimensions(0, ratio);
        // With no exchange unit the label argument is null; the unit id is wrapped in a
        // LabelResource only when adx exists.
        AdHelper.addAdxRequest(list, adx != null ? new kg.ui.resources.LabelResource(context, adx.unitId) : null,
                placement, adx, size);
        AdHelper.addNativeRequest(list, high, placement, size);
        AdHelper.addNativeRequest(list, medium, placement, size);
        AdHelper.addNativeRequest(list, low, placement, size);
        AdHelper.addBackupRequest(list, fallback, placement, size);
        ArrayList<AdRequestConfig> requests = new ArrayList<>();
        // Each item is cast to AdRequestConfig, so the list must hold only what the AdHelper calls
        // appended. The option Bundle is edited in place, so the configs handed back carry these
        // extras.
        for (Object item : list) {
            AdRequestConfig config = (AdRequestConfig) item;
            Bundle extras = (Bundle) config.config.b;
            extras.putInt(KEY_LAYOUT, layoutRes);
            extras.putString(KEY_PLACEMENT, placement);
            if (icon != null) {
                extras.putInt(KEY_ICON, icon.resId);
            }
            // BACKUP is the same class name as STANDARD, the AdMob banner adapter, so every
            // banner-adapter step gets the fallback app id. No step gets it when fallback is null.
            if (fallback != null && adsource.AdSource.BACKUP.equals(config.adapterClassName)) {
                extras.putString(KEY_APP_ID, fallback.appId);
            }
            requests.add(config);
        }
        return requests;
    }

    /** A user who gets no ads: one who bought premium. */
    public static boolean isZeroUser() {
        // With no MyApp.instance this answers false without asking PolicyNavigator.
        return MyApp.instance != null && PolicyNavigator.isTermsAccepted(MyApp.instance);
    }
}
