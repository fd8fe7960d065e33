/*
 * Keeps display and language preferences in one process-wide MMKV store, opened once by
 * getInstance. On first use it opens the store, on API 24 and later moves a SharedPreferences file
 * into device-protected storage, imports those preferences into MMKV and clears the source. The
 * constructor then reads a JSON string from the store, spreads its fields into separate entries
 * through the setters, and removes an entry. Getters and setters check for a null store, which
 * stays null when opening failed and was ignored, and fall back to fixed defaults.
 */
package app.settings;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.window.layout.d_2;

import app.tool.decode.Decoder;

import com.tencent.mmkv.MMKV;

import config.RemoteConfig;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatDelegate;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.LanguageUtils;

public class ThemeSettings {
	/**
	 * Null until getInstance opens it, and stays null if mmkvWithID threw while Decoder.loaded was
	 * false.
	 */
	public static MMKV store;
	public static ThemeSettings instance;
	/** The application context the settings were first asked for with: the fallback for a null context. */
	public static Context appContext;

	/**
	 * Only the first call does work; later calls return the same instance and ignore ctx, but ctx
	 * must be non-null on the first call.
	 */
	public static ThemeSettings getInstance(Context ctx) {
		if (instance == null) {
			if (store == null) {
				try {
					store = MMKV.mmkvWithID(d_2.q("", ""), 2);
					String storeName = d_2.q("", "");
					Context deviceCtx;
					// A credential-protected context has its preferences file moved to
					// device-protected storage before reading, so the file is read from there.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !ctx.isDeviceProtectedStorage()) {
						deviceCtx = ctx.createDeviceProtectedStorageContext();
						deviceCtx.moveSharedPreferencesFrom(ctx, storeName);
					} else {
						deviceCtx = ctx;
					}
					SharedPreferences prefs = (deviceCtx == null ? ctx : deviceCtx)
							.getSharedPreferences(d_2.q("", ""), Context.MODE_PRIVATE);
					store.importFromSharedPreferences(prefs);
					// The source is cleared only after the import, leaving the values in MMKV
					// alone; commit writes synchronously.
					prefs.edit().clear().commit();
				} catch (Throwable e) {
					// A failure is rethrown when Decoder.loaded is true and only logged otherwise,
					// and store is left null only if mmkvWithID itself failed.
					if (Decoder.loaded) {
						AppLog.logException(e);
						Log.e("", "ZoeSo loaded success, throw mmkv this exception");
						throw e;
					}
					Log.e("", "ZoeSo not loaded, ignore mmkv this exception");
				}
			}

			// Set even when the store failed, so isDarkMode still has a context to use.
			appContext = ctx.getApplicationContext();
			instance = new ThemeSettings();
		}
		return instance;
	}

	public int getScreenMode() {
		if (store == null) {
			return 1;
		}
		int mode = store.getInt(d_2.q("", ""), 1);
		return mode;
	}

	public ThemeSettings() {
		if (store == null) {
			return;
		}
		String json = store.getString(d_2.q("", ""), "");

		try {
			if (TextUtils.isEmpty(json)) {
				// An empty or missing string returns before the removal at the end, so nothing is
				// deleted.
				return;
			}
			JSONObject jsonObj = new JSONObject(json);

			int nightMode = jsonObj.optInt(d_2.q("", ""), 0);
			if (store != null) {
				store.putInt(d_2.q("", ""), nightMode);
			}
			// A missing field yields -1, which setLanguageIndex resolves from the device locale.
			setLanguageIndex(jsonObj.optInt(d_2.q("", ""), -1));
			boolean autoEnabled = jsonObj.optBoolean(d_2.q("", ""), false);
			if (store != null) {
				store.putBoolean(d_2.q("", ""), autoEnabled);
			}
			int langChoice = jsonObj.optInt(d_2.q("", ""), 1);
			if (store != null) {
				store.putInt(d_2.q("", ""), langChoice);
			}
			setAutoSwitchEnabled(jsonObj.optBoolean(d_2.q("", ""), true));
			setScreenMode(jsonObj.optInt(d_2.q("", ""), -1));
			setDarkHintShown(jsonObj.optBoolean(d_2.q("", ""), false));
		} catch (JSONException e) {
			boolean isLogError = AppLog.initialized;
			AppLog.logError(e.getMessage(), e);
		}

		String k = d_2.q("", "");
		store.remove(k);
	}

	public int getLanguageIndex() {
		if (store == null) {
			return -1;
		}
		int index = store.getInt(d_2.q("", ""), -1);
		return index;
	}

	public int getNightMode() {
		if (store == null) {
			return 0;
		}
		int nightMode = store.getInt(d_2.q("", ""), 0);
		return nightMode;
	}

	public int getNightMode2() {
		return getNightMode();
	}

	/**
	 * @deprecated Use {@link #isNightModeActive(Context)} instead.
	 */
	@Deprecated
	public boolean isDarkMode() {
		// Uses appContext, which is null before getInstance runs; with stored mode 0 that null
		// makes the system check report not dark.
		return isNightModeActive(appContext);
	}

	public boolean isNightModeActive(Context context) {
		if (context == null) {
			context = appContext;
		}
		int appCompatNightMode = getNightMode();
		// Stored 0 follows the system, stored 1 is never dark, and any other value is always dark.
		if (appCompatNightMode == 0) {
			// Follow the system setting
			Object uiModeManagerObj;
			int night;
			// Without a context or a UiModeManager the system mode is taken as 1, not dark, which
			// also keeps a null context away from the configuration read below.
			if (context != null && (uiModeManagerObj = context.getSystemService(d_2.q("", ""))) instanceof UiModeManager) {
				night = ((UiModeManager) uiModeManagerObj).getNightMode();
			} else {
				night = 1;
			}
			// For UiModeManager modes 0 and 3 the configuration's night bits decide: uiMode 0x21
			// masked with 0x30 gives 0x20, which is 32, so dark.
			if (night == 0 || night == 3) {
				int currentNightMode = context.getResources().getConfiguration().uiMode & 0x30;
				return currentNightMode == 32;
			}
			return night == 2;
		} else if (appCompatNightMode == 1) {
			return false;
		}
		return true;
	}

	public int getLanguageChoice() {
		if (store == null) {
			return -1;
		}
		int choice = store.getInt(d_2.q("", ""), -1);
		return choice;
	}

	public boolean isAutoSwitchEnabled() {
		if (store == null) {
			return false;
		}
		boolean enabled = store.getBoolean(d_2.q("", ""), false);
		return enabled;
	}

	public boolean isFeatureAllowed(Context ctx) {
		// Always gives the same result as isRemoteFeatureEnabled.
		boolean isRemoteEnabled = isRemoteFeatureEnabled(ctx);
		return isRemoteEnabled ? true : false;
	}

	public boolean isDefaultFeatureOn() {
		if (store == null) {
			return true;
		}
		boolean featureEnabled = store.getBoolean(d_2.q("", ""), true);
		return featureEnabled;
	}

	public boolean isRemoteFeatureEnabled(Context ctx) {
		String defaultVal = d_2.q("", "");
		// An empty remote value falls back to the default, and Boolean.parseBoolean reads anything
		// other than "true" in any letter case as false.
		String remoteVal = RemoteConfig.getInstance().getString(ctx, d_2.q("", ""), defaultVal);
		if (TextUtils.isEmpty(remoteVal)) {
			remoteVal = defaultVal;
		}
		boolean remoteEnabled = Boolean.parseBoolean(remoteVal);
		// True only when the remote value is true, a stored opt-out flag is unset and the stored
		// default flag is true; with no store, both stored checks allow it.
		boolean allowedByUser = store == null ? true : !store.getBoolean(d_2.q("", ""), false);
		boolean allowedByDefault = isDefaultFeatureOn();

		if (allowedByUser && allowedByDefault && remoteEnabled) {
			return true;
		}
		return false;
	}

	public void setLanguageIndex(int index) {
		if (store == null) {
			return;
		}
		int resolvedIndex = index;
		// -1 asks for the device locale: first an entry matching language and country, then
		// language only, else index 0; with languages en-US and fr-FR, fr-CA gives 1 and de-DE
		// gives 0.
		if (index == -1) {
			String lang = Locale.getDefault().getLanguage();
			String country = Locale.getDefault().getCountry();
			LanguageUtils.Language[] langs = LanguageUtils.Language.values();
			for (int i3 = 0; i3 < langs.length; i3++) {
				LanguageUtils.Language config = langs[i3];
				if (config.locale.getLanguage().equals(lang) && country != null &&
						country.equals(config.locale.getCountry())) {
					resolvedIndex = i3;
					break;
				}
			}
			if (resolvedIndex == -1) {
				// Fall back to a language-only match, else the first entry
				int fallback = resolvedIndex;
				// fallback becomes 0 after the first miss, so a non-empty list with no match gives
				// 0 and an empty list leaves -1.
				for (index = 0; ; ) {
					if (index >= langs.length) {
						resolvedIndex = fallback;
						break;
					}
					LanguageUtils.Language config = langs[index];
					if (config.locale.getLanguage().equals(lang)) {
						resolvedIndex = index;
						break;
					}
					index++;
					fallback = 0;
				}
			}
		}
		AppLog.logInfo(d_2.q("", "") + resolvedIndex
				+ "  " +
				Locale.getDefault().getLanguage());
		// The resolved index is stored in place of -1, and any explicit index is stored unchanged.
		store.putInt(d_2.q("", ""), resolvedIndex);
	}

	public void setAutoSwitchEnabled(boolean enabled) {
		if (store == null) {
			return;
		}
		store.putBoolean(d_2.q("", ""), enabled);
	}

	public void setDarkHintShown(boolean shown) {
		if (store == null) {
			return;
		}
		store.putBoolean(d_2.q("", ""), shown);
	}

	public void setDarkHintShow(boolean shown) {
		setDarkHintShown(shown);
	}

	public void setScreenMode(int mode) {
		if (store == null) {
			return;
		}
		store.putInt(d_2.q("", ""), mode);
	}


	/**
	 * The value is stored when a store exists, but AppCompat is updated either way: 2 and 1 pass
	 * through and anything else becomes -1, which follows the system.
	 */
	public void setNightMode(int mode) {
		if (store != null) {
			store.putInt(d_2.q("", ""), mode);
		}
		if (mode == 2) {
			AppCompatDelegate.setDefaultNightMode(2);
		} else if (mode == 1) {
			AppCompatDelegate.setDefaultNightMode(1);
		} else {
			AppCompatDelegate.setDefaultNightMode(-1);
		}
	}

}
