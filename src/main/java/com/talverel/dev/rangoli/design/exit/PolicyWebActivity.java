/*
 * Shows a bundled policy page full screen in a WebView. onCreate configures the view and loads the
 * page through refreshWebView. Back navigation routes through BackScreen, which closes the screen
 * with a slide animation.
 */
package com.talverel.dev.rangoli.design.exit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talverel.dev.rangoli.design.R;

public class PolicyWebActivity extends Activity {

    protected WebView webView;
    private final static String POLICY_URL = "file:///android_asset/Policy/policy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.policy_exit_web_activity);

        webView = (WebView) findViewById(R.id.webView);
        // Setting a WebViewClient makes link taps load inside this WebView rather than opening
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Together with overview mode, this lays the page out at full width and then zooms out to
        // fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        refreshWebView(webView);

    }

    /**
     * Ignores its View argument, so every caller reloads the same page.
     */
    public void refreshWebView(View v) {
        webView.loadUrl(POLICY_URL);
    }

    @Override
    public void onBackPressed() {
        BackScreen();
    }

    public void BackScreen() {
        finish();
        // Runs after finish so that this slide pair replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
