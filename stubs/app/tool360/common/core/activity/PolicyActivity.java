package app.tool360.common.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Stand-in for the policy/consent SDK's page (not served): a vertical LinearLayout holding one
 * WebView (id ad_consent_webview) that loads the first http(s) address found among the intent's
 * string extras. WhatScanPolicyActivity adds its title bar above the WebView.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        WebView webView = new WebView(this);
        webView.setId(R.id.ad_consent_webview);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && ((String) value).matches("(?i)^https?://.*")) {
                    webView.loadUrl((String) value);
                    break;
                }
            }
        }
    }
}
