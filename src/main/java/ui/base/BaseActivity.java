/*
 * Applies the stored language choice to the activity's resources, both when the base context is
 * attached and on every `getResources` call. It also exposes the activity as the host for fragment
 * management. If applying the language throws, the exception is logged and swallowed, so the
 * activity still attaches and returns its resources.
 */
package ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import app.settings.ThemeSettings;
import androidx.appcompat.app.AppCompatActivity;
import lifecycle2.FragmentManagerProvider;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.LanguageUtils;

public class BaseActivity extends AppCompatActivity implements FragmentManagerProvider {

    @Override
    public void attachBaseContext(Context newBase) {
        try {
            // Runs before `super.attachBaseContext`, so the incoming context's resources get the
            // language first. A failure is logged, and attachment still goes ahead.
            LanguageUtils.applyLanguage(newBase.getResources(), ThemeSettings.getInstance(this).getLanguageIndex());
        } catch (Exception e) {
            AppLog.logException(e);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            // Reapplied on every call rather than once, so each caller gets resources with the
            // current stored language index applied.
            LanguageUtils.applyLanguage(resources, ThemeSettings.getInstance(this).getLanguageIndex());
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return resources;
    }

    /**
     * Starts the given activity class with a bare intent: no extras and no flags.
     */
    public final void openActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return this;
    }
}
