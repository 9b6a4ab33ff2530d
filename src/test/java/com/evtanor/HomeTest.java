/*
 * Checks the home feed in MainActivity's recyclerView: five sections laid out by
 * HomeFragmentAdapter view type, their cards and links, the favourite hearts backed by LocalDb,
 * and the offline path through the home cache. The tall h2000dp qualifier lets all five sections
 * exist as children at once. openHome relies on that when it waits for exactly five children.
 * setUp stores language 1 and opens the LocalDb that the tests use to seed and check favourites
 * and the cached home answer.
 */
package com.evtanor;

import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.activities.MainActivity;
import com.evtanor.activities.RecipeDetailsActivity;
import com.evtanor.activities.SearchAllRecipeActivity;
import com.evtanor.adapters.HomeAdsScrollingAdapter;
import com.evtanor.adapters.HomeFragmentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTest {
    private LocalDb localDb;

    @Before
    public void setUp() {
        AppRun.start();
        new MyUtility(RuntimeEnvironment.getApplication()).putKeyLanguage(1);
        localDb = new LocalDb(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds MainActivity and passes it back through the one-element array, since the method
     * already returns the section list. It fails unless all five sections are laid out.
     */
    private RecyclerView openHome(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView sections = main[0].findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> sections.getChildCount() == 5));
        return sections;
    }

    @Test
    public void homeLaysOutEachSectionByItsLayoutTypeAndOpensRecipes() {
        MainActivity[] main = new MainActivity[1];
        RecyclerView sections = openHome(main);
        // Expected type per position: slider, two horizontal scrollers, a full-width card, then a
        // half-width grid.
        int[] types = {HomeFragmentAdapter.SLIDER, HomeFragmentAdapter.SCROLLING, HomeFragmentAdapter.SCROLLING,
                HomeFragmentAdapter.FULL_WIDTH, HomeFragmentAdapter.HALF_WIDTH};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], sections.getAdapter().getItemViewType(i));
        }

        ViewPager slider = sections.getChildAt(0).findViewById(R.id.viewPager);
        assertEquals(4, slider.getAdapter().getCount());
        assertEquals(4, ((TabLayout) sections.getChildAt(0).findViewById(R.id.tab_layout)).getTabCount());
        // Five seconds of main-looper time must advance the slider by exactly one page, wrapping
        // after the fourth, so page 3 goes to 0.
        int page = slider.getCurrentItem();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppRun.until(() -> slider.getCurrentItem() != page);
        assertEquals((page + 1) % 4, slider.getCurrentItem());
        // After the sections are rebound the slider must settle on page 1 and keep advancing.
        // Roughly six seconds later it is on page 2, one step further.
        sections.getAdapter().notifyDataSetChanged();
        assertTrue(AppRun.until(() -> slider.getCurrentItem() == 1));
        long period = System.currentTimeMillis() + 6000;
        AppRun.until(() -> System.currentTimeMillis() > period);
        assertEquals(2, slider.getCurrentItem());

        RecyclerView popular = sections.getChildAt(1).findViewById(R.id.recyclerHorizontal);
        assertEquals("Masala Omelette", ((TextView) popular.getChildAt(0).findViewById(R.id.nameText)).getText().toString());
        // The second scrolling section shows ads through HomeAdsScrollingAdapter instead of recipe
        // cards.
        assertTrue(((RecyclerView) sections.getChildAt(2).findViewById(R.id.recyclerHorizontal)).getAdapter() instanceof HomeAdsScrollingAdapter);
        assertEquals("Paneer Butter Masala", ((TextView) sections.getChildAt(3).findViewById(R.id.recipeTitle)).getText().toString());
        RecyclerView grid = sections.getChildAt(4).findViewById(R.id.recyclerGrid);
        // The half-width section is a two-column grid.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Sweet Rice Kheer", ((TextView) grid.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());

        // View all on the popular section opens SearchAllRecipeActivity with the keyword a and the
        // section title.
        sections.getChildAt(1).findViewById(R.id.viewAllTv).performClick();
        Intent viewAll = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(SearchAllRecipeActivity.class.getName(), viewAll.getComponent().getClassName());
        assertEquals("a", viewAll.getStringExtra("keyword"));
        assertEquals("Popular Recipes", viewAll.getStringExtra("title"));

        popular.getChildAt(0).performClick();
        Intent details = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(RecipeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(101, details.getIntExtra("recipe_id", 0));
    }

    @Test
    public void heartsOnHomeCardsToggleTheStoredFavourite() {
        // Recipe 107 starts as a favourite, so the full-width card opens with the coloured heart.
        // One click deletes it from LocalDb and shows the white heart.
        localDb.insertFavouriteRecipe(107, "[]");
        MainActivity[] main = new MainActivity[1];
        RecyclerView sections = openHome(main);
        ImageView fullWidthHeart = sections.getChildAt(3).findViewById(R.id.favImage);
        assertEquals(R.drawable.ic_favorite_color_home, shadowOf(fullWidthHeart.getDrawable()).getCreatedFromResId());

        fullWidthHeart.performClick();
        assertEquals(0, localDb.isFavouriteRecipe(107));
        assertEquals(R.drawable.ic_favorite_white_home, shadowOf(fullWidthHeart.getDrawable()).getCreatedFromResId());

        // The first popular card is recipe 101 and the first grid card is 105. A click on their
        // heart adds the favourite, and a second click removes it.
        View card = ((RecyclerView) sections.getChildAt(1).findViewById(R.id.recyclerHorizontal)).getChildAt(0);
        card.findViewById(R.id.favImage).performClick();
        assertEquals(1, localDb.isFavouriteRecipe(101));
        assertEquals(R.drawable.ic_favorite_color_home,
                shadowOf(((ImageView) card.findViewById(R.id.favImage)).getDrawable()).getCreatedFromResId());

        View gridCard = ((RecyclerView) sections.getChildAt(4).findViewById(R.id.recyclerGrid)).getChildAt(0);
        gridCard.findViewById(R.id.favImage).performClick();
        assertEquals(1, localDb.isFavouriteRecipe(105));
        gridCard.findViewById(R.id.favImage).performClick();
        assertEquals(0, localDb.isFavouriteRecipe(105));
    }

    @Test
    public void offlineHomeShowsTheCachedAnswerOrTheSecondOfflineMessage() {
        // With no network and nothing cached, offline_message2 is shown and no section is laid
        // out.
        AppRun.network(false);
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        String noCache = empty.getString(R.string.offline_message2);
        assertTrue(AppRun.until(() -> AppRun.findText(empty.getWindow().getDecorView(), noCache) != null));
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recyclerView)).getChildCount());

        AppRun.network(true);
        // Two online loads leave a single cached row, so each load replaces the home cache rather
        // than adding to it.
        openHome(new MainActivity[1]);
        openHome(new MainActivity[1]);
        Cursor cache = localDb.getHomeData();
        assertEquals(1, cache.getCount());
        cache.close();

        // Offline again, the sections are rebuilt from that cached answer, starting with the
        // slider titled Today's Specials.
        AppRun.network(false);
        MainActivity[] offline = new MainActivity[1];
        RecyclerView sections = openHome(offline);
        assertEquals("Today's Specials", ((TextView) sections.getChildAt(0).findViewById(R.id.titleTv)).getText().toString());
    }
}
