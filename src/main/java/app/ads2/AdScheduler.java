/*
 * A lazily created singleton loader that the ad gate reads for its cached ad and load time. It
 * decides whether enough time has passed since the last stored show time, and broadcasts an event
 * after an impression when AdManager reports an ad ready.
 */
package app.ads2;

import android.content.Context;

import app.ads4.AdManager;

import adconfig.AdConfigHolder;

import prefs.AppPreferences;

import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.util.AppLog;

public class AdScheduler extends TimedAdLoader {
	public static AdScheduler instance;

	public static synchronized AdScheduler getInstance() {
		if (instance == null) {
			instance = new AdScheduler();
		}
		return instance;
	}

	@Override
	public String getTag() {
		return androidx.window.layout.d_2.q("HHBeYQVo", "AsRUyrgG");
	}

	/**
	 * Subtracts the stored lastShowTime from the current millisecond clock and compares the
	 * difference directly with the interval, so the interval acts as milliseconds here. Example:
	 * with an interval of 60000, an ad last shown 45000 ms ago gives false. A lastShowTime of 0
	 * gives true.
	 */
	@Override
	public boolean shouldShowAd(Context context) {
		int interval = AdConfigHolder.getInstance().config.getInterstitialInterval(context);
		long periodTimestamp = AppPreferences.get(context).lastShowTime;
		long current = System.currentTimeMillis();
		AppLog.logDebug(androidx.window.layout.d_2.q("Am8SZBd1G2wJZGtzO28RIBRwEmMVVDltAjo=", "gj324aqt") + interval
				+ androidx.window.layout.d_2.q("fA==", "PRZeHD53") + (current - periodTimestamp) + "   " + getTag());
		return (current - periodTimestamp) > interval;
	}

	/**
	 * The broadcast is sent only when AdManager.isAdReady is true; otherwise nothing happens.
	 */
	@Override
	public void trackImpression(Context activity) {
		if (AdManager.isAdReady()) {
			Event.getInstance().sendBroadcast(activity,
					androidx.window.layout.d_2.q("KlZ3TiJfdk4tUwZMFVMlXwZELEMDSQpLMkZ_Uj5UFVA9T3FFJVM=", "imYom6mJ"));
		}
	}
}
