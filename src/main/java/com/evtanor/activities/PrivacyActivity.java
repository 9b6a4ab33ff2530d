/*
 * Displays one of two HTML texts stored through MyUtility, chosen by a boolean extra, in a WebView
 * under a toolbar. The extra chooses both the title and the text. A WebViewClient ties the
 * progress bar to page loading.
 */
package com.evtanor.activities;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtanor.MyUtility;
import com.evtanor.R;
import com.evtanor.databinding.ActivityPrivacyBinding;

/**
 * Shows the stored privacy policy, or the terms and conditions when the "privacy" extra is false,
 * as HTML in a WebView.
 */
public class PrivacyActivity extends AppCompatActivity {

    public static final String PRIVACY = "privacy";

    private ActivityPrivacyBinding binding;
    MyUtility myUtility;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myUtility = new MyUtility(PrivacyActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
        // Defaults to true, so an intent without the extra shows the privacy policy.
        boolean privacy = getIntent().getBooleanExtra(PRIVACY, true);
        setSupportActionBar(binding.appbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && actionBar.isShowing()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title is set only when the toolbar became a visible action bar.
            setTitle(getString(privacy ? R.string.privacy_policy : R.string.terms_and_conditions));
        }

        // The progress bar shows from the start of the page until it has loaded.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.webProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.webProgress.setVisibility(View.GONE);
            }
        });
        // The stored texts come from MainActivity's last category answer.
        String text = privacy ? myUtility.getPrivacyPolicy() : myUtility.getTermsAndCondition();
        // The HTML is passed as data with a null base URL and a null history URL, so no page
        // address is fetched.
        binding.webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}
