/*
 * Gives each activity the app's light or dark theme and status bar when it is created. On every
 * resume it first shows any ad that was asked for earlier, and then applies a theme change queued
 * for the account tied to that activity. The ad requests live in static fields of AdManager.
 * Queued theme changes are booleans in the MMKV store, keyed by account name.
 */
package app.activitycallbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.window.layout.d_2;

import app.account.AccountUtil;
import app.ads4.AdManager;
import androidx.core.content.ContextCompat;
import app.device.StatusBarUtils;
import app.settings.ThemeSettings;
import ui.base.BaseMvpActivity;
import whatsapp.scan.whatscan.ads.openads.OpenAdRouter;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class AppActivityCallbacks implements Application.ActivityLifecycleCallbacks{
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		if(activity instanceof BaseMvpActivity) {
			// 2 forces the light theme, 1 the dark theme, -1 leaves the status bar as it is
			int themeResId = ((BaseMvpActivity) activity).getThemeResId();
			// This is only the default; the activity's own theme id can override it below.
			boolean isNightMode = ThemeSettings.getInstance(activity).isNightModeActive(activity);
			if (themeResId==2) {
				isNightMode = false;
			}else if(themeResId==1){
				isNightMode = true;
			}
			if(themeResId!=-1) {
				// A dark theme gives a black bar and a light theme a white one, and the mode is
				// passed along as well.
				StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, isNightMode ? R.color.black : R.color.white), isNightMode);
			}
			if(isNightMode){
				// setTheme only affects views inflated after it, so the activity has to inflate
				// its layout after this callback runs.
				activity.setTheme(R.style.BaseDarkTheme);
			} else {
				activity.setTheme(R.style.BaseLightTheme);
			}
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		// Deferred requests are only served on activities that OpenAdRouter reports as excluded,
		// and only while adStatus is 1.
		if(OpenAdRouter.isExcludedActivity(activity) && AdManager.isAdReady()) {
			if(AdManager.pendingShowA > 0) {
				// Each counter is reset before showAd is called, so every deferred request is
				// served at most once even if showAd returns early.
				AdManager.pendingShowA = 0;
				AppLog.logDirect(AdManager.logTag, d_2.q("", ""));
				AdManager.showAd(activity, d_2.q("", ""));
			}
			if(AdManager.pendingShowB > 0) {
				AdManager.pendingShowB = 0;
				AppLog.logDirect(AdManager.logTag, d_2.q("", ""));
				AdManager.showAd(activity, d_2.q("", ""));
			}
		}

		// Activities that map to no account fall back to USER_1, so the key below always ends in
		// an account name.
		WhatsAccount.UserAccount account = AccountUtil.INSTANCE.accountFromClassName(activity.getClass().getName());
		if(account==null) {
			account = WhatsAccount.UserAccount.USER_1;
		}
		String storeId = MmkvStore.mmapId;
		MmkvStore store = MmkvStore.Holder.INSTANCE;
		// a pending theme change for this account is applied once and then cleared
		if(store.getBoolean2(d_2.q("", "")+account.name(), false)) {
			AppLog.logInfo(d_2.q("", ""));
			int nightMode = ThemeSettings.getInstance(activity).getNightMode2();
			ThemeSettings.getInstance(activity).setNightMode(nightMode);
			store.putBoolean2(d_2.q("", "")+account.name(), false);
			// The flag is already cleared before this, so the resume after recreating does not
			// trigger another recreate; onActivityCreated then applies the new night mode.
			activity.recreate();
		}

	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}


}
