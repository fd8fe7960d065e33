package adrequest;

import android.content.Context;
import android.view.View;

import com.google.ads.ADRequestList;

import java.util.ArrayList;

import adicon.AdIcon;
import ads.AdHelper;
import adunits.AdUnits;
import adx.AdxAdUnit;
import fallback.FallbackAdUnit;
import kg.ui.resources.DimenValue;
import kg.ui.resources.IconResource;
import listeners.BannerListener;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;
import whatsapp.scan.whatscan.util.AppLog;

/**
 * The home screen's exit-dialog native ad units (per region and user kind) and banner units, and
 * their waterfalls. The unit ids are placeholders: the ad SDK stand-in fills none.
 */
public final class AdRequestBuilder {
    public static final String PARTNER_APP_ID = AdUnits.FALLBACK_APP_ID;

    public static final String EXIT_NATIVE_DEFAULT = "exit_native_default";
    public static final String EXIT_NATIVE_DEFAULT_ALT = "exit_native_default_alt";
    public static final String EXIT_NATIVE_REGION_FIRST = "exit_native_region_first";
    public static final String EXIT_NATIVE_REGION_FIRST_ALT = "exit_native_region_first_alt";
    public static final String EXIT_NATIVE_REGION_SECOND = "exit_native_region_second";
    public static final String EXIT_NATIVE_REGION_SECOND_ALT = "exit_native_region_second_alt";

    public static final String EXIT_UNIT_DEFAULT_HIGH = "exit_unit_default_high";
    public static final String EXIT_UNIT_DEFAULT_MID = "exit_unit_default_mid";
    public static final String EXIT_UNIT_DEFAULT_LOW = "exit_unit_default_low";
    public static final String EXIT_UNIT_DEFAULT_ALT_HIGH = "exit_unit_default_alt_high";
    public static final String EXIT_UNIT_DEFAULT_ALT_MID = "exit_unit_default_alt_mid";
    public static final String EXIT_UNIT_DEFAULT_ALT_LOW = "exit_unit_default_alt_low";
    public static final String EXIT_UNIT_REGION_FIRST_LOW = "exit_unit_region_first_low";
    public static final String EXIT_UNIT_REGION_FIRST_ALT_LOW = "exit_unit_region_first_alt_low";
    public static final String EXIT_UNIT_REGION_SECOND_HIGH = "exit_unit_region_second_high";
    public static final String EXIT_UNIT_REGION_SECOND_MID = "exit_unit_region_second_mid";
    public static final String EXIT_UNIT_REGION_SECOND_LOW = "exit_unit_region_second_low";
    public static final String EXIT_UNIT_REGION_SECOND_ALT_HIGH = "exit_unit_region_second_alt_high";
    public static final String EXIT_UNIT_REGION_SECOND_ALT_MID = "exit_unit_region_second_alt_mid";
    public static final String EXIT_UNIT_REGION_SECOND_ALT_LOW = "exit_unit_region_second_alt_low";

    public static final String PARTNER_EXIT_DEFAULT = "partner_exit_default";
    public static final String PARTNER_EXIT_DEFAULT_ALT = "partner_exit_default_alt";
    public static final String PARTNER_EXIT_REGION_FIRST = "partner_exit_region_first";
    public static final String PARTNER_EXIT_REGION_FIRST_ALT = "partner_exit_region_first_alt";
    public static final String PARTNER_EXIT_REGION_SECOND = "partner_exit_region_second";
    public static final String PARTNER_EXIT_REGION_SECOND_ALT = "partner_exit_region_second_alt";

    public static final String REWARDED_UNIT = "rewarded_unit";
    public static final String REWARDED_UNIT_ALT = "rewarded_unit_alt";

    public static final String BANNER_UNIT = "banner_unit";
    public static final String BANNER_UNIT_ALT = "banner_unit_alt";

    /** The feature-gate waterfalls (AdGate): one set of units per region and theme switch. */
    public static final String UNIT_APP_ID = AdUnits.FALLBACK_APP_ID;
    public static final String ALT_FEATURE_MAIN_ID = "gate_alt_feature_main";
    public static final String ALT_FEATURE_FIRST_ID = "gate_alt_feature_first";
    public static final String ALT_FEATURE_SECOND_ID = "gate_alt_feature_second";
    public static final String ALT_FEATURE_THIRD_ID = "gate_alt_feature_third";
    public static final String ALT_FEATURE_UNIT_ID = "gate_alt_feature_unit";
    public static final String ALT_MAIN_ID = "gate_alt_main";
    public static final String ALT_FIRST_ID = "gate_alt_first";
    public static final String ALT_SECOND_ID = "gate_alt_second";
    public static final String ALT_THIRD_ID = "gate_alt_third";
    public static final String ALT_UNIT_ID = "gate_alt_unit";
    public static final String LITE_FEATURE_MAIN_ID = "gate_lite_feature_main";
    public static final String LITE_FEATURE_THIRD_ID = "gate_lite_feature_third";
    public static final String LITE_FEATURE_UNIT_ID = "gate_lite_feature_unit";
    public static final String LITE_MAIN_ID = "gate_lite_main";
    public static final String LITE_THIRD_ID = "gate_lite_third";
    public static final String LITE_UNIT_ID = "gate_lite_unit";
    public static final String DEFAULT_FEATURE_MAIN_ID = "gate_default_feature_main";
    public static final String DEFAULT_FEATURE_FIRST_ID = "gate_default_feature_first";
    public static final String DEFAULT_FEATURE_SECOND_ID = "gate_default_feature_second";
    public static final String DEFAULT_FEATURE_THIRD_ID = "gate_default_feature_third";
    public static final String DEFAULT_FEATURE_UNIT_ID = "gate_default_feature_unit";
    public static final String DEFAULT_MAIN_ID = "gate_default_main";
    public static final String DEFAULT_FIRST_ID = "gate_default_first";
    public static final String DEFAULT_SECOND_ID = "gate_default_second";
    public static final String DEFAULT_THIRD_ID = "gate_default_third";
    public static final String DEFAULT_UNIT_ID = "gate_default_unit";

    private AdRequestBuilder() {
    }

    /** Called once by the splash before the ad SDK's debug setup: the unit tables here are constants. */
    public static void prepare() {
    }

    /** Whether the splash leaves the ads out: for a user who gets none (premium). */
    public static boolean shouldFilterAds() {
        return AdUnits.isZeroUser();
    }

    /** Whether the language page leaves its ad (and ad loading view) out: for a premium user. */
    public static boolean isDefaultEnabled() {
        return AdUnits.isZeroUser();
    }

    /** Whether the exit dialog leaves its ad out: for a premium user. */
    public static boolean isBlocked() {
        return AdUnits.isZeroUser();
    }

    /** The rewarded ad's waterfall (be-spied-on unlock): one rewarded unit of the user kind. */
    public static ArrayList<AdRequestConfig> build(Context context, String placement, int iconRes, boolean featureOn) {
        androidx.appcompat.widget.i_2 unit = new androidx.appcompat.widget.i_2(featureOn ? REWARDED_UNIT_ALT : REWARDED_UNIT);
        ((android.os.Bundle) unit.b).putInt(AdUnits.KEY_ICON, iconRes);
        ArrayList<AdRequestConfig> list = new ArrayList<>();
        list.add(new AdRequestConfig(app.ads3.AdManager.rewardedClassName, placement, unit));
        return list;
    }

    /**
     * A gate's interstitial waterfall: exchange unit, units first to third (null left out), fallback,
     * as the Flutter pages' interstitial (full-screen steps, the type InterstitialLoader takes).
     */
    public static ArrayList<AdRequestConfig> build(Context context, String placement, AdxAdUnit adx, AdIcon icon,
            IconResource first, IconResource second, IconResource third, FallbackAdUnit fallback) {
        return adbuilder.AdRequestBuilder.buildInterRequest(context, placement, adx, icon, first, second, third, fallback);
    }

    /** A user who gets no ads (premium). */
    public static boolean isAdsDisabled() {
        return AdUnits.isZeroUser();
    }

    /** The exit card's waterfall: exchange unit, native units high to low (null left out), partner. */
    public static ArrayList<AdRequestConfig> buildExitRequests(Context context, int layoutRes, String placement,
            AdxAdUnit adx, AdHelper helper, DimenValue ratio, AdIcon icon, IconResource high,
            IconResource medium, IconResource low, FallbackAdUnit partner) {
        return AdUnits.buildRequests(context, layoutRes, placement, adx, helper, ratio, icon, high, medium, low, partner);
    }

    /**
     * The home banner's waterfall: the mapped unit when one is given, else the banner unit of the
     * user kind. The loaded banner is only logged: the home screen shows its native card instead.
     */
    public static ADRequestList buildBannerRequests(Context context, int layoutRes, String mappedId, float ratio,
            int iconRes, boolean featureOn) {
        String unit = mappedId != null && !mappedId.isEmpty() ? mappedId : featureOn ? BANNER_UNIT_ALT : BANNER_UNIT;
        ADRequestList list = new ADRequestList(new BannerListener() {
            @Override
            public void onAdLoaded(Context ctx, View view, AdInfo info) {
                AppLog.logInfo("home banner loaded");
            }

            @Override
            public void onAdClicked(Context ctx, AdInfo info) {
            }

            @Override
            public void onAdFailed(AdError error) {
                AppLog.logInfo("home banner failed");
            }
        });
        list.addAll(AdUnits.buildRequests(context, layoutRes, "", null, new AdHelper(ratio), new DimenValue(ratio),
                new AdIcon(iconRes), new IconResource(context, unit), null, null, null));
        return list;
    }
}
