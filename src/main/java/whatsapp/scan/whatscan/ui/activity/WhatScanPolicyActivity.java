/*
 * Sets a day or night theme before the parent builds the screen, then compares a 31-character
 * slice of the hex text from ResourceCheck.getSignatureHex with a fixed string, calling
 * ResourceCheck.fail and throwing on a mismatch or on any exception. After Guard.protect, if the
 * ad_consent_webview view sits inside a LinearLayout, it hides the action bar and puts a title bar
 * at the top whose text comes from an intent extra. It then tints the status bar to match the
 * theme, and allowOpenAd returns false for this screen.
 */
package whatsapp.scan.whatscan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.tool360.common.core.activity.PolicyActivity;

import app.device.StatusBarUtils;
import app.ui.support.ControlClickListener;
import app.binding.TitleBarBinding;
import interceptor.BackInterceptor;
import pf.Guard;
import tf.ResourceCheck;
import app.settings.ThemeSettings;

import java.nio.charset.Charset;
import java.util.Arrays;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WhatScanPolicyActivity extends PolicyActivity implements BackInterceptor {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      // setTheme has to run before super.onCreate so the views inflated there use it; if reading
      // the night-mode setting throws, the error is ignored and the manifest theme stays.
      boolean isDarkMode = ThemeSettings.getInstance(this).isNightModeActive(this);
      int theme = isDarkMode ? R.style.BaseDarkTheme : R.style.BaseLightTheme;
      setTheme(theme);
    } catch (Exception ex) {
    }
    super.onCreate(savedInstanceState);
    // Signing certificate check: a random-length prefix on even milliseconds, the full slice otherwise
    try {
      // 440 - 409 gives 31 characters, the same length as the expected string; a shorter hex text
      // throws here and the catch below calls fail.
      String signature = ResourceCheck.getSignatureHex(this).substring(409, 440);
      Charset charset = java.nio.charset.StandardCharsets.UTF_8;
      byte[] actual = signature.getBytes(charset);
      byte[] expected = "10b3009060355040613025553311330".getBytes(charset);
      if (System.currentTimeMillis() % 2 == 0L) {
        // On even milliseconds only a prefix is checked: indexes 0 through limit inclusive, so
        // limit 3 compares 4 bytes; the bound is 31 / 2 = 15, which keeps every index inside both
        // arrays.
        int limit = ResourceCheck.random.nextInt(0, actual.length / 2);
        int i = 0;
        int result;
        while (true) {
          if (i > limit) {
            result = 134217728;
            break;
          }
          if (actual[i] != expected[i]) {
            result = 16;
            break;
          }
          i++;
        }
        // 134217728 is 0x8000000, so the XOR is zero only when the loop passed limit without a
        // mismatch; the mismatch value 16 gives a nonzero XOR and fails.
        if ((result ^ 0x8000000) != 0) {
          ResourceCheck.fail();
          // throw null raises a NullPointerException inside the try, so the catch below prints it,
          // calls fail a second time and throws again out of onCreate.
          throw null;
        }
      } else if (!Arrays.equals(expected, actual)) {
        ResourceCheck.fail();
        throw null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      ResourceCheck.fail();
      throw null;
    }
    Guard.protect(this);

    TitleBarBinding titleBarBinding = TitleBarBinding.bind(getLayoutInflater().inflate(R.layout.common_title_bar, null, false));
    View view = findViewById(R.id.ad_consent_webview);
    // Without a LinearLayout parent the title bar is never attached and the action bar stays
    // visible.
    if (view != null && view.getParent() instanceof LinearLayout) {
      if (getSupportActionBar() != null) {
        getSupportActionBar().hide();
      }

      ((LinearLayout) view.getParent()).addView(titleBarBinding.root, 0);
      // INVISIBLE rather than GONE keeps the icon's space in the title bar.
      titleBarBinding.actionIcon.setVisibility(View.INVISIBLE);
      // A missing extra gives null, which the title shows as empty text.
      String title = getIntent().getStringExtra(androidx.window.layout.d_2.q("GmkHbGU=", "X3Ikvi0m"));
      titleBarBinding.title.setText(title);
      titleBarBinding.root.setBackgroundResource(R.color.common_background_color);
      titleBarBinding.backButton.setOnClickListener(new ControlClickListener(this, 3));
    }

    try {
      boolean isDarkMode = ThemeSettings.getInstance(this).isNightModeActive(this);
      // Black for night mode and white otherwise; as with the theme, a failure here is ignored.
      int color = androidx.core.content.ContextCompat.getColor(this, isDarkMode ? R.color.black : R.color.white);
      StatusBarUtils.setStatusBarColor(this, color, isDarkMode);
    } catch (Exception ex) {
    }
  }

  @Override
  public boolean allowOpenAd() {
    return false;
  }
}
