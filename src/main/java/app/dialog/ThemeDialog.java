/*
 * A dialog offering light, dark and follow-default theme choices. It reads and writes the night
 * mode through ThemeSettings and shows a check on the row that matches the stored mode. When a tap
 * picks a different mode, it stores the mode and sets ActivityManager.needRecreate. Any tap on one
 * of the three rows refreshes the checks and dismisses the dialog, even when the mode did not
 * change.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;

import app.binding.ThemeBinding;
import app.settings.ThemeSettings;

import whatsapp.scan.whatscan.util.ActivityManager;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ThemeDialog extends BindingDialog<ThemeBinding> implements View.OnClickListener {

    public ThemeDialog(Context context) {
        super(context);
    }

    @Override
    public ThemeBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_theme, null, false);
        int id = R.id.ll_dark;
        // Each row and check icon is looked up in order. id names the one being sought, so the
        // exception below reports the first absent view.
        LinearLayout darkLayout = (LinearLayout) ij.r.d(view, R.id.ll_dark);
        if (darkLayout != null) {
            id = R.id.ll_default;
            LinearLayout defaultLayout = (LinearLayout) ij.r.d(view, R.id.ll_default);
            if (defaultLayout != null) {
                id = R.id.ll_light;
                LinearLayout lightLayout = (LinearLayout) ij.r.d(view, R.id.ll_light);
                if (lightLayout != null) {
                    id = R.id.rb_dark_theme;
                    ImageView darkRadio = (ImageView) ij.r.d(view, R.id.rb_dark_theme);
                    if (darkRadio != null) {
                        id = R.id.rb_light_theme;
                        ImageView lightRadio = (ImageView) ij.r.d(view, R.id.rb_light_theme);
                        if (lightRadio != null) {
                            id = R.id.rb_system_default_theme;
                            ImageView systemRadio = (ImageView) ij.r.d(view,
                                    R.id.rb_system_default_theme);
                            if (systemRadio != null) {
                                // The layout root must be a LinearLayout for this cast to succeed.
                                return new ThemeBinding((LinearLayout) view, darkLayout, defaultLayout, lightLayout,
                                        darkRadio, lightRadio, systemRadio);
                            }
                        }
                    }
                }
            }
        }
        // Report the first view the layout is missing
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("FGlCcx9uECA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "8wY1vwq3").concat(resourceName));
    }

    @Override
    public void setupContent() {
        binding.darkLayout.setOnClickListener(this);
        binding.lightLayout.setOnClickListener(this);
        binding.defaultLayout.setOnClickListener(this);
        // Runs at creation, so the checks reflect the stored mode before any tap.
        updateThemeChecks();
    }

    public final void updateThemeChecks() {
        // binding is null before onCreate, so an early call does nothing.
        if (binding == null) {
            return;
        }
        int selectedNightMode = ThemeSettings.getInstance(context).getNightMode();
        // One check is set for MODE_NIGHT_NO, MODE_NIGHT_YES or 0. Any other stored value leaves
        // all three unchecked.
        if (selectedNightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            binding.lightRadio.setImageResource(R.drawable.ic_checked);
        } else {
            binding.lightRadio.setImageResource(R.drawable.ic_uncheck);
        }
        if (selectedNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            binding.darkRadio.setImageResource(R.drawable.ic_checked);
        } else {
            binding.darkRadio.setImageResource(R.drawable.ic_uncheck);
        }
        if (selectedNightMode == 0) {
            binding.systemRadio.setImageResource(R.drawable.ic_checked);
        } else {
            binding.systemRadio.setImageResource(R.drawable.ic_uncheck);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.lightLayout) {
            // Writes and flags recreation only on an actual change, so reselecting the current
            // mode leaves needRecreate untouched.
            if (ThemeSettings.getInstance(context).getNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                ThemeSettings.getInstance(context).setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                ActivityManager.getInstance().needRecreate = true;
            }
        } else if (v == binding.darkLayout) {
            if (ThemeSettings.getInstance(context).getNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                ThemeSettings.getInstance(context).setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                ActivityManager.getInstance().needRecreate = true;
            }
        } else if (v == binding.defaultLayout) {
            if (ThemeSettings.getInstance(context).getNightMode() != 0) {
                ThemeSettings.getInstance(context).setNightMode(0);
                ActivityManager.getInstance().needRecreate = true;
            }
        }
        // Dialog.onCreate runs only once per instance, so this refresh keeps the checks current if
        // the same dialog is shown again.
        updateThemeChecks();
        dismiss();
    }
}
