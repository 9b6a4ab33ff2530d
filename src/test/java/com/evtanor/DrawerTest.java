/*
 * Drives MainActivity's navigation drawer and CategoryRecipeActivity under Robolectric against the
 * stubbed recipe server. Each test stores language 1, which LanguageTest shows is the English
 * choice. tearDown clears the RecipeServer.DATA_SETTING system property so that changes made
 * through it do not reach the next test. Drawer groups load after setup, so groups is polled
 * through AppRun.until. Clicks are checked through the Intents that the activity's shadow records
 * as started.
 */
package com.evtanor;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.activities.AboutActivity;
import com.evtanor.activities.CategoryRecipeActivity;
import com.evtanor.activities.MainActivity;
import com.evtanor.activities.PrivacyActivity;
import com.evtanor.models.CategoryMenu;
import com.evtanor.stub.RecipeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private MyUtility myUtility;

    @Before
    public void setUp() {
        AppRun.start();
        myUtility = new MyUtility(RuntimeEnvironment.getApplication());
        myUtility.putKeyLanguage(1);
    }

    @After
    public void tearDown() {
        System.clearProperty(RecipeServer.DATA_SETTING);
    }

    /**
     * Returns the category_name of each group in adapter order. The adapter check sits in the loop
     * condition, so the result is an empty list rather than an exception while the drawer has no
     * adapter yet.
     */
    private static List<String> groups(ExpandableListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getExpandableListAdapter() != null && i < list.getExpandableListAdapter().getGroupCount(); i++) {
            names.add(((CategoryMenu.Categories) list.getExpandableListAdapter().getGroup(i)).getCategory_name());
        }
        return names;
    }

    @Test
    public void drawerListsServerCategoriesAndOpensTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView list = main.findViewById(R.id.expandableListView);
        // The result of until is asserted, so the test fails if the nine groups never appear.
        assertTrue(AppRun.until(() -> groups(list).size() == 9));
        assertEquals("[Home, Breakfast, Desserts, Curries, Share, Rate App, About App, Privacy Policy, Terms & Conditions]",
                groups(list).toString());
        assertEquals("support@recipes.example", myUtility.getSupportEmail());
        assertTrue(myUtility.getPrivacyPolicy().contains("Privacy Policy"));

        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        ShadowActivity shadow = shadowOf(main);
        // performItemClick takes a flat position and an id. Position 1 is Breakfast, which has
        // children, so the click expands it and starts nothing.
        list.performItemClick(null, 1, 1);
        assertTrue(list.isGroupExpanded(1));
        assertEquals(null, shadow.getNextStartedActivity());
        // Pending main-looper work runs first, so the Desserts header's missing image is checked
        // only after any loading has had its turn.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ((ImageView) ((View) AppRun.findText(list, "Desserts").getParent()).findViewById(R.id.lblListHeaderImage)).getDrawable());
        // With Breakfast expanded, its two children sit at flat positions 2 and 3. The click on 3
        // opens the child Continental with category id 12 and its title as extras.
        assertTrue(list.performItemClick(null, 3, 0));
        Intent child = shadow.getNextStartedActivity();
        assertEquals(CategoryRecipeActivity.class.getName(), child.getComponent().getClassName());
        assertEquals(12, child.getIntExtra(CategoryRecipeActivity.CATEGORY_ID, 0));
        assertEquals("Continental", child.getStringExtra("title"));

        // The expansion shifts each later group by two: Desserts 4 (category id 2), Share 6, Rate
        // App 7, About App 8, Privacy Policy 9, Terms 10. The nine groups and two children fill
        // positions 0 to 10.
        list.performItemClick(null, 4, 4);
        assertEquals(2, shadow.getNextStartedActivity().getIntExtra(CategoryRecipeActivity.CATEGORY_ID, 0));
        list.performItemClick(null, 6, 6);
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.evtanor", share.getStringExtra(Intent.EXTRA_TEXT));
        list.performItemClick(null, 7, 7);
        assertEquals("market://details?id=com.evtanor", shadow.getNextStartedActivity().getDataString());
        list.performItemClick(null, 8, 8);
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 9, 9);
        // Privacy Policy sends PRIVACY true and Terms sends false. Each default is the opposite
        // value, so a missing extra fails.
        assertTrue(shadow.getNextStartedActivity().getBooleanExtra(PrivacyActivity.PRIVACY, false));
        list.performItemClick(null, 10, 10);
        assertFalse(shadow.getNextStartedActivity().getBooleanExtra(PrivacyActivity.PRIVACY, true));

        // Back with the drawer open must not finish the activity; with the drawer closed it does.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineDrawerReadsTheCachedCategories() {
        // The online activity fills the category cache. The offline one must show all nine groups
        // right after setup with no polling, so the cached read happens during setup.
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.until(() -> groups(online.findViewById(R.id.expandableListView)).size() == 9));

        AppRun.network(false);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(9, groups(offline.findViewById(R.id.expandableListView)).size());
    }

    @Test
    public void categoryScreenShowsItsAndItsChildrensRecipesFilteredBySearch() {
        // The second served recipe loses its title, so the grid and the search filter must cope
        // with it. Category 1 still shows three recipes, its own and its children's.
        AppRun.serveData(data -> data.getAsJsonArray("recipes").get(1).getAsJsonObject().remove("title"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryRecipeActivity.class)
                .putExtra(CategoryRecipeActivity.CATEGORY_ID, 1).putExtra("title", "Breakfast");
        CategoryRecipeActivity category = Robolectric.buildActivity(CategoryRecipeActivity.class, intent).setup().get();
        RecyclerView grid = category.findViewById(R.id.recyclerView);
        assertTrue(AppRun.until(() -> grid.getAdapter().getItemCount() == 3));

        Menu menu = ((Toolbar) category.findViewById(R.id.toolbar)).getMenu();
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("TOAST", false);
        assertEquals(1, grid.getAdapter().getItemCount());
        AppRun.until(() -> grid.getChildCount() == 1);
        assertEquals("French Toast", ((TextView) grid.getChildAt(0).findViewById(R.id.nameText)).getText().toString());
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery("", false);
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
