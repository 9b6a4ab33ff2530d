/*
 * Checks RecipeDetailsActivity's three tabs, favourite toggle, screenshot sharing and read-aloud
 * for recipes served by the stub. details opens a recipe by id and waits for the pager's adapter
 * and the tab-1 view. tab finds a tab's fragment by its TAB_POS argument and returns its view, or
 * null while it has none. Native graphics mode lets the shared screenshot be drawn to real pixels.
 * The SpeakingTextToSpeech shadow lets a test choose what isSpeaking reports, so pausing can be
 * driven.
 */
package com.evtanor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evtanor.activities.RecipeDetailsActivity;
import com.evtanor.activities.ScreenshotUtils;
import com.evtanor.adapters.RecipeDetailTabAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecipeDetailsTest.SpeakingTextToSpeech.class)
public class RecipeDetailsTest {

    /** The speech engine's isSpeaking, which Robolectric leaves to a service that is not there. */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        /**
         * The flag is static and so survives between tests, which is why setUp resets it to false.
         */
        static boolean speaking;

        @Implementation
        protected boolean isSpeaking() {
            return speaking;
        }
    }

    @Before
    public void setUp() {
        AppRun.start();
        new MyUtility(RuntimeEnvironment.getApplication()).putKeyLanguage(1);
        SpeakingTextToSpeech.speaking = false;
    }

    private static RecipeDetailsActivity details(int recipeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailsActivity.class)
                .putExtra("recipe_id", recipeId).putExtra("title", "Recipe");
        RecipeDetailsActivity details = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup().get();
        ViewPager pager = details.findViewById(R.id.viewPagerDetail);
        // The tab next to the first page is built along with it. Tab 2 appears only after paging,
        // as the first test shows.
        assertTrue(AppRun.until(() -> pager.getAdapter() != null && tab(details, 1) != null));
        return details;
    }

    private static View tab(RecipeDetailsActivity details, int index) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            // A fragment counts only once it has a view, so a tab created but not yet drawn still
            // reads as absent.
            if (fragment.getArguments().getInt(RecipeDetailTabAdapter.TAB_POS) == index && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTheRecipeAsPlainTextWithItsViewsAndFavourite() {
        RecipeDetailsActivity details = details(101);
        assertEquals(3, ((ViewPager) details.findViewById(R.id.viewPagerDetail)).getAdapter().getCount());
        View about = tab(details, 0);
        assertEquals("Masala Omelette", text(about, R.id.recipeTitle));
        // The ingredients description must come out as plain text with no li tags left.
        assertTrue(text(about, R.id.recipeDesc).startsWith("A spicy omelette with onion, tomato and green chilli."));
        assertEquals("120 views", text(about, R.id.viewsRecipe));
        View ingredients = tab(details, 1);
        assertEquals("Ingredients: Masala Omelette", text(ingredients, R.id.recipeTitle));
        assertTrue(text(ingredients, R.id.recipeDesc).contains("3 eggs"));
        assertFalse(text(ingredients, R.id.recipeDesc).contains("<li>"));

        // favLayout is a TextView whose top drawable, index 1 of the relative array, is the heart.
        // Each click toggles the stored favourite.
        TextView favourite = about.findViewById(R.id.favLayout);
        favourite.performClick();
        assertEquals(1, new LocalDb(details).isFavouriteRecipe(101));
        assertEquals(R.drawable.ic_favorite_recipe_detail_color,
                shadowOf(favourite.getCompoundDrawablesRelative()[1]).getCreatedFromResId());
        favourite.performClick();
        assertEquals(0, new LocalDb(details).isFavouriteRecipe(101));

        ((ViewPager) details.findViewById(R.id.viewPagerDetail)).setCurrentItem(2);
        assertTrue(AppRun.until(() -> tab(details, 2) != null));
        assertEquals("Method: Masala Omelette", text(tab(details, 2), R.id.recipeTitle));
    }

    @Test
    public void noViewsHidesTheCount() {
        // Recipe 103 has no views, so its count is removed from the layout.
        assertEquals(View.GONE, tab(details(103), 0).findViewById(R.id.viewsRecipe).getVisibility());
    }

    @Test
    public void shareAsksForStorageThenSendsTheScreenshotWithText() {
        RecipeDetailsActivity details = details(101);
        tab(details, 0).findViewById(R.id.shareLayout).performClick();
        ShadowActivity shadow = shadowOf(details);
        // The share click first asks for both storage permissions. Robolectric records that
        // request as a started permission Intent, and nothing else starts before the answer.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertEquals(null, shadow.getNextStartedActivity());

        // The grant goes to the application and is then handed to the callback by hand, which
        // takes the screenshot and starts the share.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        details.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text starts with the title and a line break and ends with the app's store id. The
        // image travels through the app's provider authority, and the file written under the
        // screenshots directory must not be empty.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Masala Omelette\n"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.evtanor"));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evtanor.provider", stream.getAuthority());
        File screenshot = new File(ScreenshotUtils.getMainDirectoryName(details), "snaps_evtanor.jpeg");
        assertTrue(screenshot.length() > 0);
    }

    @Test
    public void readsTheTabSentenceBySentenceWithPauseRestartAndNewTab() {
        RecipeDetailsActivity details = details(101);
        // onInit is called directly with SUCCESS, which starts reading the About tab.
        details.onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Title and description are split at sentence ends into one utterance each, with the full
        // stops dropped. Two seconds of looper time let the first three go out, after which the
        // button reads Play again.
        List<String> sentences = Arrays.asList("Masala Omelette\nA spicy omelette with onion, tomato and green chilli",
                "It is ready in ten minutes", "Serve it hot with toast");
        assertEquals(sentences, tts.getSpokenTextList().subList(0, 3));
        TextView play = details.findViewById(R.id.playTv);
        assertEquals("Play", play.getText().toString());

        // Restart goes back to the first sentence. onDone from the utterance listener moves on to
        // the next one.
        details.findViewById(R.id.restartTv).performClick();
        assertEquals(sentences.get(0), tts.getLastSpokenText());
        assertEquals("Pause", play.getText().toString());
        tts.getUtteranceProgressListener().onDone("done");
        assertEquals(sentences.get(1), tts.getLastSpokenText());

        // While the engine reports speaking, Play stops it and shows the play icon. Once it is
        // quiet, Play resumes the interrupted sentence rather than the first.
        SpeakingTextToSpeech.speaking = true;
        play.performClick();
        assertTrue(tts.isStopped());
        assertEquals("Play", play.getText().toString());
        assertEquals(R.drawable.ic_play, shadowOf(play.getCompoundDrawablesRelative()[1]).getCreatedFromResId());
        SpeakingTextToSpeech.speaking = false;
        play.performClick();
        assertEquals(sentences.get(1), tts.getLastSpokenText());

        ((ViewPager) details.findViewById(R.id.viewPagerDetail)).setCurrentItem(1);
        assertTrue(tts.getLastSpokenText().startsWith("3 eggs\n1 onion"));
    }
}
