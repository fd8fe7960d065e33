/*
 * Assembles ordered lists of AdRequestConfig entries that a loader walks as a waterfall. Each
 * entry pairs an adapter class name with a unit id wrapped in an i_2, whose Bundle carries the
 * extra keys. The app-open and Flutter interstitial builders share buildFullScreen: first unit, up
 * to three mediated units, then a fallback entry holding the fallback network's app id, and last
 * the icon written into every entry. The card builder hands everything to AdUnits.buildRequests.
 * The string constants are the unit ids per region and per user kind.
 */
package adbuilder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import adicon.AdIcon;
import ads.AdHelper;
import adx.AdxAdUnit;
import kg.ui.resources.DimenValue;
import adunit.OpenAdUnit;
import adunits.AdUnits;
import ads2.AdsInitializer;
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
    /**
     * Same value as sharedOption below, both taken from AdUnits.FALLBACK_APP_ID.
     */
    public static final String fallbackSharedId = AdUnits.FALLBACK_APP_ID;

    /**
     * First-slot app-open ids by region; each Alt id is the same slot for the other user kind.
     */
    public static final String openIdRegionOne = "open_region_one";
    public static final String openIdRegionOneAlt = "open_region_one_alt";
    public static final String openIdRegionTwo = "open_region_two";
    public static final String openIdRegionTwoAlt = "open_region_two_alt";
    public static final String openIdDefault = "open_default";
    public static final String openIdDefaultAlt = "open_default_alt";

    /**
     * Mediated ids for the second to fourth steps; region two and default have three numbered ids
     * per kind, while region one has just one per kind.
     */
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

    /**
     * Last-step ids, one per region and kind, which buildFullScreen sends through the app-open
     * adapter.
     */
    public static final String fallbackIdRegionOne = "open_fallback_region_one";
    public static final String fallbackIdRegionOneAlt = "open_fallback_region_one_alt";
    public static final String fallbackIdRegionTwo = "open_fallback_region_two";
    public static final String fallbackIdRegionTwoAlt = "open_fallback_region_two_alt";
    public static final String fallbackIdDefault = "open_fallback_default";
    public static final String fallbackIdDefaultAlt = "open_fallback_default_alt";


    /** The Flutter pages' interstitial and language-card units (FlutterEncryptConfig). */
    public static final String sharedOption = AdUnits.FALLBACK_APP_ID;
    /**
     * Card ids for the language card; cardMid and cardTop have a Region B variant but no Region A
     * one.
     */
    public static final String cardBase = "flutter_card_base";
    public static final String cardBaseRegionA = "flutter_card_base_region_a";
    public static final String cardBaseRegionB = "flutter_card_base_region_b";
    public static final String cardMid = "flutter_card_mid";
    public static final String cardMidRegionB = "flutter_card_mid_region_b";
    public static final String cardOption = "flutter_card_option";
    public static final String cardOptionRegionA = "flutter_card_option_region_a";
    public static final String cardOptionRegionB = "flutter_card_option_region_b";
    public static final String cardTop = "flutter_card_top";
    public static final String cardTopRegionB = "flutter_card_top_region_b";
    public static final String cardUnit = "flutter_card_unit";
    public static final String cardUnitRegionA = "flutter_card_unit_region_a";
    public static final String cardUnitRegionB = "flutter_card_unit_region_b";
    /**
     * Interstitial ids: every slot has a Default twin, and mid and top again lack a Region A
     * variant.
     */
    public static final String interBase = "flutter_inter_base";
    public static final String interBaseDefault = "flutter_inter_base_default";
    public static final String interBaseRegionA = "flutter_inter_base_region_a";
    public static final String interBaseRegionADefault = "flutter_inter_base_region_a_default";
    public static final String interBaseRegionB = "flutter_inter_base_region_b";
    public static final String interBaseRegionBDefault = "flutter_inter_base_region_b_default";
    public static final String interMid = "flutter_inter_mid";
    public static final String interMidDefault = "flutter_inter_mid_default";
    public static final String interMidRegionB = "flutter_inter_mid_region_b";
    public static final String interMidRegionBDefault = "flutter_inter_mid_region_b_default";
    public static final String interOption = "flutter_inter_option";
    public static final String interOptionDefault = "flutter_inter_option_default";
    public static final String interOptionRegionA = "flutter_inter_option_region_a";
    public static final String interOptionRegionADefault = "flutter_inter_option_region_a_default";
    public static final String interOptionRegionB = "flutter_inter_option_region_b";
    public static final String interOptionRegionBDefault = "flutter_inter_option_region_b_default";
    public static final String interTop = "flutter_inter_top";
    public static final String interTopDefault = "flutter_inter_top_default";
    public static final String interTopRegionB = "flutter_inter_top_region_b";
    public static final String interTopRegionBDefault = "flutter_inter_top_region_b_default";
    public static final String interUnit = "flutter_inter_unit";
    public static final String interUnitDefault = "flutter_inter_unit_default";
    public static final String interUnitRegionA = "flutter_inter_unit_region_a";
    public static final String interUnitRegionADefault = "flutter_inter_unit_region_a_default";
    public static final String interUnitRegionB = "flutter_inter_unit_region_b";
    public static final String interUnitRegionBDefault = "flutter_inter_unit_region_b_default";

    private AdRequestBuilder() {
    }

    /**
     * The app-open waterfall: the open unit (or the debug custom id when one is set), the mediated
     * units in order (a null one is left out), then the fallback network.
     */
    public static ArrayList<AdRequestConfig> buildRequestList(Context context, String customAdId, OpenAdUnit open,
            AdIcon icon, ResourceBase first, ResourceBase second, ResourceBase third, FallbackAdUnit fallback) {
        // A non-empty customAdId takes the place of the open unit. With no custom id and a null
        // open, the first step is dropped by add. For example, customAdId "" and open.unitId
        // "open_default" give a first entry of "open_default".
        return buildFullScreen(AdManager.splashClassName,
                !TextUtils.isEmpty(customAdId) ? customAdId : (open != null ? open.unitId : null),
                icon, first, second, third, fallback);
    }

    /**
     * The Flutter pages' interstitial waterfall: exchange unit, units in order (null left out),
     * each through the AdMob interstitial adapter, then the option (fallback network).
     */
    public static ArrayList<AdRequestConfig> buildInterRequest(Context context, String placement, AdxAdUnit unit,
            AdIcon icon, ResourceBase top, ResourceBase mid, ResourceBase base, FallbackAdUnit option) {
        // Builds the same shape as the app-open list, but the unit steps use the interstitial
        // adapter. The fallback step still goes through the app-open adapter inside
        // buildFullScreen.
        return buildFullScreen(AdsInitializer.interstitialClassName, unit != null ? unit.unitId : null,
                icon, top, mid, base, option);
    }

    /**
     * A full-screen waterfall, each step an adapter its loader (InterstitialLoader) takes: the
     * first unit and the units in order through adapter, then the fallback through the app-open
     * adapter with the fallback network's app id.
     */
    private static ArrayList<AdRequestConfig> buildFullScreen(String adapter, String firstUnit,
            AdIcon icon, ResourceBase first, ResourceBase second, ResourceBase third, FallbackAdUnit fallback) {
        // A new list is built on each call.
        ArrayList<AdRequestConfig> list = new ArrayList<>();
        // add skips empty ids, so the list holds only the non-empty ids, in argument order.
        add(list, adapter, firstUnit);
        // A null slot or one with empty text leaves no gap. For example, first=null, second "m2",
        // third "m3" gives [firstUnit, m2, m3, fallback].
        for (ResourceBase unit : new ResourceBase[]{first, second, third}) {
            add(list, adapter, unit != null ? unit.text : null);
        }
        // The app id goes into the last element only when add really appended the fallback.
        // Without that short-circuit, an empty fallback text would put the app id into the last
        // mediated entry instead.
        if (fallback != null && add(list, AdManager.splashClassName, fallback.text)) {
            ((Bundle) list.get(list.size() - 1).config.b).putString(AdUnits.KEY_APP_ID, fallback.appId);
        }
        // The icon is written only after all entries exist, so every step, the fallback included,
        // carries the same KEY_ICON. A null icon leaves the key out of all entries.
        if (icon != null) {
            for (AdRequestConfig config : list) {
                ((Bundle) config.config.b).putInt(AdUnits.KEY_ICON, icon.resId);
            }
        }
        return list;
    }

    /** The language card's waterfall, in the card layout and at the given size. */
    public static ArrayList<AdRequestConfig> buildCardRequest(Context context, int layoutRes, String placement,
            AdxAdUnit unit, AdHelper helper, DimenValue size, AdIcon icon, ResourceBase top, ResourceBase mid,
            ResourceBase base, FallbackAdUnit option) {
        // Forwards every argument unchanged; AdUnits.buildRequests builds the card list with the
        // layout and size.
        return AdUnits.buildRequests(context, layoutRes, placement, unit, helper, size, icon, top, mid, base, option);
    }

    /**
     * Returns true only when an entry was appended, which is what lets buildFullScreen tag the
     * fallback entry safely.
     */
    private static boolean add(ArrayList<AdRequestConfig> list, String adapter, String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return false;
        }
        // The unit id is wrapped in a new i_2. Its Bundle (b) is where buildFullScreen later
        // writes the app id and the icon.
        return list.add(new AdRequestConfig(adapter, "", new i_2(unitId)));
    }
}
