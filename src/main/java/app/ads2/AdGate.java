/*
 * Decides whether an ad may be requested or shown, and hands the actual loading and display to
 * AdController. showAd preloads ads: it checks the global config switch, the remote flag and the
 * cached ad held by AdScheduler. It then picks one of six request-config sets from the detected
 * country code and a theme switch, and passes that set to AdController.load. showAdIfConsented
 * puts the RemoteFeatureFlags dialog in front of showAdWithCheck when that flag is active.
 * showAdWithCheck maps a placement key to its config switch, shows the ad if AdController is
 * ready, and otherwise runs the caller's onClose so the caller can carry on.
 */
package app.ads2;

import adconfig.AdConfigHolder;

import model.AdRequestConfig;

import adicon.AdIcon;

import adx.AdxAdUnit;

import adrequest.AdRequestBuilder;

import kg.ui.resources.IconResource;

import fallback.FallbackAdUnit;

import android.app.Activity;
import android.text.TextUtils;

import app.settings.ThemeSettings;
import app.util2.CommonUtils;

import callback.CloseCallback;


import flags.RemoteFeatureFlags;

import java.util.ArrayList;

import prefs.AppPreferences;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class AdGate {
	/**
	 * Placement keys, decoded once when the class loads. showAdWithCheck compares a caller's key
	 * against keyFirst, keySecond and keyThird with equals, and showAdDefault passes keyFourth.
	 */
	public static final String keyFirst = androidx.window.layout.d_2.q(
			"OlkjRQ5HO08KQQdfFVUqTDhEPFc-TB9BdF8jVTlDcVNT", "0pz40C81");

	public static final String keySecond = androidx.window.layout.d_2.q(
			"O1liRSlHdU8wQRpfElUhTBhFK0kbXx5IF1Q-XyVFQg==", "8UEKVmrQ");

	public static final String keyThird = androidx.window.layout.d_2.q(
			"OlkjRQ5HO08KQQdfAEgpVzhFK0kkXxJFClMXSRVEOE8gXyNBFkUoQQZEFE4WVzlVNEVS", "UGPgNP75");

	public static final String keyFourth = androidx.window.layout.d_2.q(
			"OlkjRQ5HO08KQQdfAEgpVzhDPE09T04=", "mNYD5SPj");


	/**
	 * Asks AdController whether it has an ad it can show for this activity; showAdWithCheck makes
	 * the same check before calling show.
	 */
	public static boolean canShow(Activity activity) {
		return AdController.getInstance().isReady(activity);
	}


	/**
	 * True as soon as AdController holds any ad object, without the activity-dependent readiness
	 * check that canShow performs.
	 */
	public static boolean isLoaded() {
		return AdController.getInstance().currentAd != null;
	}


	/**
	 * Despite its name this only requests ads. Three early returns, each logged, stop it: ads
	 * disabled in config, the remote flag active, or an unexpired cached ad. Otherwise it builds
	 * the config list and calls AdController.load with a null third argument.
	 */
	public static void showAd(Activity ctx) {
		if (!AdConfigHolder.getInstance().config.isAdEnabled(ctx)) {
			AppLog.logDirect(
					androidx.window.layout.d_2.q("PmxeYilsO2QbZSV0", "kly1HzbY"),
					androidx.window.layout.d_2.q("irmN5eeK34DJ5eqAsYXe5cKzmpfi7_WMqrjp5ceghL3S5Yu_k5GK", "WfxMNdMl"));
			return;
		}

		boolean remoteSwitch = RemoteFeatureFlags.isActive(ctx);
		if (remoteSwitch) {
			AppLog.logDirect(
					androidx.window.layout.d_2.q("KWwcYjBsNmQcZTh0", "tb0A5pOT"),
					androidx.window.layout.d_2.q("HHBeYQVoGebAobCc3ebbiK-A5O_zjKywyeXgiLW49eXloNq9vQ==", "s343xeQx"));
			return;
		}

		// A cached ad blocks a new request until it has expired; an expired one is released.
		boolean canRequest = true;
		// Example: an expiry of 1800 s gives 1,800,000 ms, so an ad loaded 2,000,000 ms ago is
		// cleared and the request goes ahead, while one loaded 1,000,000 ms ago blocks it. A
		// loadTime of 0 is never treated as expired, so such an ad keeps blocking.
		if (AdScheduler.getInstance().ad != null) {
			AdLoader scheduler = AdScheduler.getInstance();
			if (scheduler.loadTime != 0L
					&& System.currentTimeMillis() - scheduler.loadTime > AdConfigHolder.getInstance().config.getCacheExpireSeconds(ctx) * 1000L) {
				AdScheduler.getInstance().clear(ctx);
			} else {
				canRequest = false;
			}
		}
		if (!canRequest) {
			AppLog.logDirect(androidx.window.layout.d_2.q("KWwcYjBsNmQcZTh0", "SA2dI8F1"),
					androidx.window.layout.d_2.q("KXAjYRtoeuXFoL699OTgrZW5rOTxjauGwOXJoNC92-Tghg==", "QjZOhZqb"));
			return;
		}

		// The loader name passed to the builder stays empty unless the preferences mark it as set.
		String loaderName = "";
		if (AppPreferences.get(ctx).loaderNameSet) {
			loaderName = AppPreferences.get(ctx).loaderName;
		}

		boolean themeSwitch = ThemeSettings.getInstance(ctx).isDefaultFeatureOn();
		ArrayList<AdRequestConfig> c;
		String countryCode = CommonUtils.detectCountryCode(ctx);
		// region stays -1 for any code that matches neither of the two compared codes, and -1
		// selects the default id set below.
		int region = -1;
		if (countryCode.equals(androidx.window.layout.d_2.q("Jk4=", "ybKvCNDU"))) {
			region = 0;
		} else if (countryCode.equals(androidx.window.layout.d_2.q("O1M=", "f6py65dv"))) {
			region = 1;
		}
		// Every branch builds the same six-slot shape: a main AdxAdUnit, the launcher icon, three
		// IconResource ids and a FallbackAdUnit sharing UNIT_APP_ID. themeSwitch picks the FEATURE
		// variant of each id.
		if (region == 1) {
			if (themeSwitch) {
				c = AdRequestBuilder.build(ctx, loaderName,
						new AdxAdUnit(AdRequestBuilder.ALT_FEATURE_MAIN_ID),
						new AdIcon(R.mipmap.ic_launcher),
						new IconResource(ctx, AdRequestBuilder.ALT_FEATURE_FIRST_ID),
						new IconResource(ctx, AdRequestBuilder.ALT_FEATURE_SECOND_ID),
						new IconResource(ctx, AdRequestBuilder.ALT_FEATURE_THIRD_ID),
						new FallbackAdUnit(ctx, AdRequestBuilder.UNIT_APP_ID, AdRequestBuilder.ALT_FEATURE_UNIT_ID));
			} else {
				c = AdRequestBuilder.build(ctx, loaderName,
						new AdxAdUnit(AdRequestBuilder.ALT_MAIN_ID),
						new AdIcon(R.mipmap.ic_launcher),
						new IconResource(ctx, AdRequestBuilder.ALT_FIRST_ID),
						new IconResource(ctx, AdRequestBuilder.ALT_SECOND_ID),
						new IconResource(ctx, AdRequestBuilder.ALT_THIRD_ID),
						new FallbackAdUnit(ctx, AdRequestBuilder.UNIT_APP_ID, AdRequestBuilder.ALT_UNIT_ID));
			}
		} else if (region == 0) {
			// This region's sets supply null for the first and second icon slots and only fill the
			// third.
			if (themeSwitch) {
				c = AdRequestBuilder.build(ctx, loaderName,
						new AdxAdUnit(AdRequestBuilder.LITE_FEATURE_MAIN_ID),
						new AdIcon(R.mipmap.ic_launcher),
						null,
						null,
						new IconResource(ctx, AdRequestBuilder.LITE_FEATURE_THIRD_ID),
						new FallbackAdUnit(ctx, AdRequestBuilder.UNIT_APP_ID, AdRequestBuilder.LITE_FEATURE_UNIT_ID));
			} else {
				c = AdRequestBuilder.build(ctx, loaderName,
						new AdxAdUnit(AdRequestBuilder.LITE_MAIN_ID),
						new AdIcon(R.mipmap.ic_launcher),
						null,
						null,
						new IconResource(ctx, AdRequestBuilder.LITE_THIRD_ID),
						new FallbackAdUnit(ctx, AdRequestBuilder.UNIT_APP_ID, AdRequestBuilder.LITE_UNIT_ID));
			}
		} else {
			if (themeSwitch) {
				c = AdRequestBuilder.build(ctx, loaderName,
						new AdxAdUnit(AdRequestBuilder.DEFAULT_FEATURE_MAIN_ID),
						new AdIcon(R.mipmap.ic_launcher),
						new IconResource(ctx, AdRequestBuilder.DEFAULT_FEATURE_FIRST_ID),
						new IconResource(ctx, AdRequestBuilder.DEFAULT_FEATURE_SECOND_ID),
						new IconResource(ctx, AdRequestBuilder.DEFAULT_FEATURE_THIRD_ID),
						new FallbackAdUnit(ctx, AdRequestBuilder.UNIT_APP_ID, AdRequestBuilder.DEFAULT_FEATURE_UNIT_ID));
			} else {
				c = AdRequestBuilder.build(ctx, loaderName,
						new AdxAdUnit(AdRequestBuilder.DEFAULT_MAIN_ID),
						new AdIcon(R.mipmap.ic_launcher),
						new IconResource(ctx, AdRequestBuilder.DEFAULT_FIRST_ID),
						new IconResource(ctx, AdRequestBuilder.DEFAULT_SECOND_ID),
						new IconResource(ctx, AdRequestBuilder.DEFAULT_THIRD_ID),
						new FallbackAdUnit(ctx, AdRequestBuilder.UNIT_APP_ID, AdRequestBuilder.DEFAULT_UNIT_ID));
			}
		}

		ArrayList<AdRequestConfig> appIds = c;
		AdController.getInstance().load(ctx, appIds, null);
	}


	public static void showAdDefault(final Activity activity) {
		showAdIfConsented(activity, keyFourth, null);
	}


	public static void showAdIfConsented(final Activity activity, final String key,
	                                     final Runnable onClose) {
		boolean remoteSwitch = RemoteFeatureFlags.isActive(activity);
		if (remoteSwitch) {
			AppLog.logDirect(androidx.window.layout.d_2.q("KWwcYjBsNmQcZTh0", "bg7IEyPa"),
					androidx.window.layout.d_2.q("HHBeYQVoGebuibO56-X8iqi8_-TzmKyFvubOiIWAlw==", "rFhQ6xmI"));
			RemoteFeatureFlags.show(activity, new CloseCallback() {
				@Override
				public void onResult(boolean canceled) {
					if (!canceled) {
						showAdWithCheck(activity, key, onClose);
					}
				}

				@Override
				public void onClose() {
					if (onClose != null) {
						onClose.run();
					}
				}
			});
		} else {
			showAdWithCheck(activity, key, onClose);
		}
	}

	/**
	 * An empty or null key leaves showable true and skips every config check. For the three known
	 * keys showable stays false when ads are disabled overall; otherwise it takes that placement's
	 * switch. Any other non-empty key uses only the overall switch. Example: keySecond with ads
	 * enabled but the second placement off gives false, so onClose runs and nothing is shown.
	 */
	public static void showAdWithCheck(Activity activity, String key, final Runnable onClose) {
		boolean showable = true;
		if (!TextUtils.isEmpty(key)) {
			showable = false;
			if (key.equals(keyFirst)) {
				AdConfigHolder manager = AdConfigHolder.getInstance();
				if (manager.config.isAdEnabled(activity)) {
					showable = manager.config.isFirstPlacementEnabled(activity);
				}
			} else if (key.equals(keySecond)) {
				AdConfigHolder manager = AdConfigHolder.getInstance();
				if (manager.config.isAdEnabled(activity)) {
					showable = manager.config.isSecondPlacementEnabled(activity);
				}
			} else if (key.equals(keyThird)) {
				AdConfigHolder manager = AdConfigHolder.getInstance();
				if (manager.config.isAdEnabled(activity)) {
					showable = manager.config.isThirdPlacementEnabled(activity);
				}
			} else {
				showable = AdConfigHolder.getInstance().config.isAdEnabled(activity);
			}

			AppLog.logDirect(androidx.window.layout.d_2.q("KGxdYhdseGQmZSV0", "o8m1bgcG"),
					androidx.window.layout.d_2.q("nbHD59C6prH05ciLaT0g", "x6xVtA7F") + key
							+ androidx.window.layout.d_2.q("Q-afpJGxguXsi7CY--X9pqKP3OT0payx7Ofmujo=", "evDwyB2i")
							+ showable);
		}

		// onClose still runs when no ad may be shown, so callers waiting on it continue.
		if (!showable) {
			if (onClose != null) {
				onClose.run();
			}
			return;
		}

		if (AdController.getInstance().isReady(activity)) {
			// The caller's onClose is run both from onResult when not canceled and from onClose.
			// How many times it fires depends on which callbacks AdController invokes.
			AdController.getInstance().show(activity, new CloseCallback() {
				@Override
				public void onResult(boolean canceled) {
					if (!canceled && onClose != null) {
						onClose.run();
					}
				}
				@Override
				public void onClose() {
					if (onClose != null) {
						onClose.run();
					}
				}
			});
		} else {
			// When no ad is ready the attempt is only logged, and onClose runs so the caller
			// proceeds as if the ad had closed.
			AppLog.logDirect(androidx.window.layout.d_2.q("F2xZYilsNWQbZSV0", "LeP6HtQW"),
					androidx.window.layout.d_2.q("pbLP5dO_05HF5O6NrLHN59W6", "FqCnj67E"));
			if (onClose != null) {
				onClose.run();
			}
		}
	}
}
