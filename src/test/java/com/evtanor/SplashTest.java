/*
 * Checks where SplashActivity sends the user after its version check: on to ActivityLanguage when
 * offline, when the check fails and when no update is offered, and to an "Update Available!"
 * dialog when the server's version is higher. Tests change the server's answer for the next
 * activity through AppRun.serveData, given a change to the data's JSON, or through the
 * RecipeServer.DATA_SETTING property. tearDown clears that property, because RecipeServer reads it
 * again on every request and a leftover value would change the answers of later tests.
 */
package com.evtanor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.evtanor.activities.ActivityLanguage;
import com.evtanor.activities.SplashActivity;
import com.evtanor.stub.RecipeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        AppRun.start();
    }

    @After
    public void tearDown() {
        System.clearProperty(RecipeServer.DATA_SETTING);
    }

    @Test
    public void offlineLauncherFillsLogoAndOpensLanguage() {
        AppRun.network(false);
        // Starts from the launcher intent, as a phone would, rather than building SplashActivity
        // directly, so the manifest's launcher entry is used too.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evtanor");
        SplashActivity splash = AppRun.launch(launcher);

        Intent next = AppRun.nextStarted(splash);

        assertEquals(ActivityLanguage.class.getName(), next.getComponent().getClassName());
        // Waits 500 ms more before reading the logo; 10000 is the top of a Drawable's level range
        // (0 to 10000), so the logo is expected to be fully filled by then.
        long later = System.currentTimeMillis() + 500;
        AppRun.until(() -> System.currentTimeMillis() > later);
        assertEquals(10000, ((ImageView) splash.findViewById(R.id.appLogo)).getDrawable().getLevel());
    }

    @Test
    public void serverVersionTwoGoesOnToLanguage() {
        // Uses the default data with no change, and the app must go straight on to
        // ActivityLanguage.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ActivityLanguage.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void failedVersionCheckStillGoesOnToLanguage() {
        // The variable's name says this request goes unanswered: when the file can't be opened,
        // RecipeServer.handle throws before it sends any response.
        System.setProperty(RecipeServer.DATA_SETTING, "stubs/server/missing.json");
        SplashActivity unanswered = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ActivityLanguage.class.getName(), AppRun.nextStarted(unanswered).getComponent().getClassName());

        // Without "configuration", RecipeServer.answer returns null for that path, so it replies
        // 404 with status false; the app shows the toast and still goes on.
        AppRun.serveData(data -> data.remove("configuration"));
        SplashActivity notFound = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ActivityLanguage.class.getName(), AppRun.nextStarted(notFound).getComponent().getClassName());
        assertEquals("Response Failed!, try again", ShadowToast.getTextOfLatestToast());

        // A version code that isn't a number must not stop the app either.
        SplashActivity badCode = splashWithServerVersion("two", 0);
        assertEquals(ActivityLanguage.class.getName(), AppRun.nextStarted(badCode).getComponent().getClassName());
    }

    @Test
    public void higherVersionOffersUpdateWithCancelUnlessMajor() {
        // With is_major 0 the negative button stays visible, and pressing it lets the app go on as
        // if no update had been offered.
        SplashActivity splash = splashWithServerVersion("3", 0);
        AlertDialog dialog = updateDialog();
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(ActivityLanguage.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());

        splash = splashWithServerVersion("2.5", 1);
        dialog = updateDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = AppRun.nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.evtanor", store.getDataString());
    }

    /**
     * Both values are written as they are into the configuration object, so a string code such as
     * "two" reaches the app unchanged. The activity is built only after the change, so its first
     * request sees it.
     */
    private SplashActivity splashWithServerVersion(String versionCode, int isMajor) {
        AppRun.serveData(data -> {
            data.getAsJsonObject("configuration").addProperty("android_app_version_code", versionCode);
            data.getAsJsonObject("configuration").addProperty("android_app_is_major", isMajor);
        });
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static AlertDialog updateDialog() {
        Dialog[] dialog = new Dialog[1];
        // The one-element array lets the lambda keep the dialog it found, since a lambda may only
        // capture effectively final locals. The wait ends once the latest dialog exists and is
        // showing.
        AppRun.until(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing());
        // Checking the title text keeps some other dialog from passing as the update dialog.
        assertNotNull(AppRun.findText(dialog[0].getWindow().getDecorView(), "Update Available!"));
        return (AlertDialog) dialog[0];
    }
}
