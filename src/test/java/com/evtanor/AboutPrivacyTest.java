/*
 * Robolectric tests of the about and privacy screens. Before each test the about texts are stored
 * through MyUtility; the tests then build the activities and check what they show. They cover the
 * mail intent from the support link, and the WebView content, title and progress for both the
 * privacy case and the terms case.
 */
package com.evtanor;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evtanor.activities.AboutActivity;
import com.evtanor.activities.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutPrivacyTest {

    @Before
    public void setUp() {
        // This runs before each test, so both activities read these values when they are created;
        // the argument order is about text, contact text, support email, privacy HTML, terms HTML.
        new MyUtility(RuntimeEnvironment.getApplication()).putAboutAppInfo("About the app", "Call us",
                "help@recipes.example", "<p>Privacy text</p>", "<p>Terms text</p>");
    }

    @Test
    public void aboutShowsVersionTextsAndMailsSupport() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Version 1.1", ((TextView) about.findViewById(R.id.versionTv)).getText().toString());
        assertEquals("About the app", ((TextView) about.findViewById(R.id.about_desc_text)).getText().toString());
        assertEquals("Call us", ((TextView) about.findViewById(R.id.contact_desc_text)).getText().toString());

        about.findViewById(R.id.emailLink).performClick();
        // The started activity carries the mail intent in EXTRA_INTENT, so the click must start a
        // chooser wrapping it; the assertions check that inner intent.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@recipes.example", mail.getDataString());
    }

    @Test
    public void privacyOrTermsLoadInTheWebViewWithProgressUntilLoaded() {
        // true checks the privacy page and false the terms page, each with a freshly built
        // activity.
        for (boolean privacy : new boolean[]{true, false}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                    .putExtra(PrivacyActivity.PRIVACY, privacy);
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            WebView webView = activity.findViewById(R.id.webView);
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
            assertEquals(privacy ? "<p>Privacy text</p>" : "<p>Terms text</p>", loaded.data);
            assertEquals(privacy ? "Privacy Policy" : "Terms & Conditions", activity.getTitle().toString());

            View progress = activity.findViewById(R.id.webProgress);
            // Calls the activity's WebViewClient directly, since Robolectric loads no page; the
            // URL passed is arbitrary.
            shadowOf(webView).getWebViewClient().onPageStarted(webView, "about:blank", null);
            assertEquals(View.VISIBLE, progress.getVisibility());
            shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
            assertEquals(View.GONE, progress.getVisibility());
        }
    }
}
