package com.evtanor;

import android.content.Intent;
import android.widget.ImageView;

import com.evtanor.activities.ActivityLanguage;
import com.evtanor.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void offlineLauncherFillsLogoAndOpensLanguage() {
        AppRun.start();
        AppRun.offline();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evtanor");
        SplashActivity splash = AppRun.launch(launcher);

        Intent next = AppRun.nextStarted(splash);

        assertEquals(ActivityLanguage.class.getName(), next.getComponent().getClassName());
        assertEquals(10000, ((ImageView) splash.findViewById(R.id.appLogo)).getDrawable().getLevel());
    }
}
