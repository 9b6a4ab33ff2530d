/*
 * Checks ActivityLanguage, which offers Hindi and English radio buttons and stores the choice
 * through MyUtility before opening MainActivity. setUp stores nothing, so each test decides
 * whether a language is saved or marked as set.
 */
package com.evtanor;

import android.widget.RadioButton;

import com.evtanor.activities.ActivityLanguage;
import com.evtanor.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private MyUtility myUtility;

    @Before
    public void setUp() {
        AppRun.start();
        myUtility = new MyUtility(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nextStoresTheChosenLanguageAndOpensMain() {
        ActivityLanguage language = Robolectric.buildActivity(ActivityLanguage.class).setup().get();
        // With nothing stored, Hindi is checked first.
        assertTrue(((RadioButton) language.findViewById(R.id.hindiRadio)).isChecked());

        ((RadioButton) language.findViewById(R.id.engRadio)).setChecked(true);
        // Next stores English as 1, marks the language as set, starts MainActivity and finishes
        // this screen.
        language.findViewById(R.id.nextButton).performClick();

        assertEquals(1, myUtility.getKeyLanguage());
        assertTrue(myUtility.isKeySetLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void aSetLanguagePassesStraightOnToMain() {
        // With a language already set, the screen opens MainActivity and finishes during setup,
        // without waiting for Next.
        myUtility.putKeyLanguage(1);
        myUtility.setKeyIsSetLanguage(true);
        ActivityLanguage language = Robolectric.buildActivity(ActivityLanguage.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void storedEnglishIsCheckedWhenTheScreenOpens() {
        // A stored 1 alone, without the set flag, checks English on opening.
        myUtility.putKeyLanguage(1);
        ActivityLanguage language = Robolectric.buildActivity(ActivityLanguage.class).setup().get();
        assertTrue(((RadioButton) language.findViewById(R.id.engRadio)).isChecked());
    }
}
