/*
 * Loads the HTML from the intent into a web view with JavaScript on and watches each navigation. A
 * URL with the redirect scheme ends the screen with the acsResult query value, and every other URL
 * is left to the web view. Both shouldOverrideUrlLoading overloads lead to handleUrl, so the newer
 * and older platform callbacks behave the same.
 */
package com.lormetia.escan.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lormetia.escan.R;

/**
 * Shows the card issuer's 3-D Secure page. The page ends by redirecting to
 * gatewaysdk://3dsecure?acsResult={json}; that JSON goes back to the caller as the ACS result.
 * Leaving any other way (back) cancels.
 */
public class GatewayThreeDSecureActivity extends AppCompatActivity {

    public static final String EXTRA_HTML = "com.mastercard.gateway.android.HTML";
    public static final String EXTRA_TITLE = "com.mastercard.gateway.android.TITLE";
    public static final String EXTRA_ACS_RESULT = "com.mastercard.gateway.android.ACS_RESULT";

    /**
     * Compared ignoring case, since URI schemes are case-insensitive.
     */
    private static final String REDIRECT_SCHEME = "gatewaysdk";
    private static final String ACS_RESULT_PARAM = "acsResult";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_three_d_secure);

        // The app theme has no action bar, so the title is shown above the page.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Without a title extra the activity keeps its default title, which is then shown in
        // txt_title.
        if (title != null) {
            setTitle(title);
        }
        TextView txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(getTitle());

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl());
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(Uri.parse(url));
            }
        });
        // A null base URL loads the HTML as data; only navigations after this load reach
        // shouldOverrideUrlLoading, not the load itself.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra(EXTRA_HTML), "text/html", "utf-8", null);
    }

    /**
     * Finishes with the ACS result when the page redirects to the gatewaysdk scheme; any other URL
     * loads in the web view as usual.
     */
    private boolean handleUrl(Uri uri) {
        if (REDIRECT_SCHEME.equalsIgnoreCase(uri.getScheme())) {
            Intent result = new Intent();
            // If the redirect has no acsResult parameter, getQueryParameter returns null and the
            // extra is null.
            result.putExtra(EXTRA_ACS_RESULT, uri.getQueryParameter(ACS_RESULT_PARAM));
            setResult(RESULT_OK, result);
            finish();
            // Returning true stops the web view from trying to load the custom scheme itself.
            return true;
        }
        return false;
    }
}
