/*
 * Drives SearchAllRecipeActivity under Robolectric with a keyword and a title in its intent, then
 * checks the result grid, the details intent a tapped card starts, the favourite heart, the toast
 * for no results and the offline layout. Each test waits through AppRun.until for what it expects,
 * rather than asserting right after setup, and asserts the result of that wait. setUp runs before
 * every test, so each one starts from AppRun.start with language 1 stored.
 */
package com.evtanor;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evtanor.activities.RecipeDetailsActivity;
import com.evtanor.activities.SearchAllRecipeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        AppRun.start();
        // Stores language 1 before each test, so every activity built below starts with the same
        // stored language.
        new MyUtility(RuntimeEnvironment.getApplication()).putKeyLanguage(1);
    }

    /**
     * Runs the activity through setup() (create, start, resume) with the keyword to search for and
     * the title the first test reads back from getTitle().
     */
    private static SearchAllRecipeActivity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAllRecipeActivity.class)
                .putExtra("keyword", keyword).putExtra("title", "Search");
        return Robolectric.buildActivity(SearchAllRecipeActivity.class, intent).setup().get();
    }

    @Test
    public void searchShowsMatchingRecipesInTwoColumnsAndOpensDetails() {
        // The keyword is upper case on purpose: RecipeServer.recipes lowercases both the title and
        // the search text, so case makes no difference to the match.
        SearchAllRecipeActivity search = search("MASALA");
        RecyclerView grid = search.findViewById(R.id.recyclerView);
        // The wait's result is asserted, so the test stops here if the grid never reaches four
        // rows.
        assertTrue(AppRun.until(() -> grid.getChildCount() == 4));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Search", search.getTitle().toString());

        // The third card (index 2) must be recipe 107, so the asserts below also pin the order in
        // which the results are shown.
        grid.getChildAt(2).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(RecipeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(107, details.getIntExtra("recipe_id", 0));
        assertEquals("Paneer Butter Masala", details.getStringExtra("title"));
    }

    @Test
    public void gridHeartTogglesTheStoredFavourite() {
        SearchAllRecipeActivity search = search("toast");
        RecyclerView grid = search.findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> grid.getChildCount() == 1));
        ImageView heart = grid.getChildAt(0).findViewById(R.id.favImage);
        LocalDb localDb = new LocalDb(search);

        // Each click flips both the stored favourite of recipe 103 and the heart icon; the second
        // click brings both back, so no favourite is left stored.
        heart.performClick();
        assertEquals(1, localDb.isFavouriteRecipe(103));
        assertEquals(R.drawable.ic_favorite_color_home, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.viewsText).getVisibility());
        heart.performClick();
        assertEquals(0, localDb.isFavouriteRecipe(103));
        assertEquals(R.drawable.ic_favorite_white_home, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noMatchShowsTheToast() {
        search("no such dish");
        assertTrue(AppRun.until(() -> "Data are not available, try again".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void offlineShowsOfflineLayoutWhoseTryAgainAsksAgain() {
        // The network is switched off before the activity is built, so the activity starts without
        // a connection.
        AppRun.network(false);
        SearchAllRecipeActivity search = search("kheer");
        View offline = search.findViewById(R.id.offlineLayout);
        assertTrue(AppRun.until(() -> offline.getVisibility() == View.VISIBLE));

        // The network comes back before the click, so the repeated search can succeed; the wait
        // then needs both the offline layout gone and one result.
        AppRun.network(true);
        RecyclerView grid = search.findViewById(R.id.recyclerView);
        search.findViewById(R.id.tryAgainButton).performClick();
        assertTrue(AppRun.until(() -> offline.getVisibility() == View.GONE && grid.getChildCount() == 1));
    }
}
