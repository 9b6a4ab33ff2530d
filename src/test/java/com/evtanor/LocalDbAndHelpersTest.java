/*
 * Exercises LocalDb's favourite, home and category tables, MyUtility's static date helpers, null
 * cleaning and request-body reading, and NetworkConnection, all on the Robolectric application.
 * Each LocalDb test opens its own instance. Each reads the returned Cursors without moving them,
 * which the asserts show come back already on their first row.
 */
package com.evtanor;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalDbAndHelpersTest {

    @Test
    public void favouritesCountPerRecipeNewestFirstAndDeleteEveryRow() {
        LocalDb localDb = new LocalDb(RuntimeEnvironment.getApplication());
        localDb.insertFavouriteRecipe(5, "first");
        localDb.insertFavouriteRecipe(6, "second");
        localDb.insertFavouriteRecipe(5, "third");
        // isFavouriteRecipe counts rows rather than answering yes or no. Recipe 5 was inserted
        // twice, so it gives 2.
        assertEquals(2, localDb.isFavouriteRecipe(5));

        // All three rows come back newest first, so the first row holds third.
        Cursor all = localDb.getAllFavouriteRecipes();
        assertEquals(3, all.getCount());
        assertEquals("third", all.getString(all.getColumnIndex(LocalDb.RECIPE_DATA)));
        all.close();

        // Deleting by the id as a string removes every row for recipe 5 and leaves recipe 6.
        localDb.deleteFavouriteRecipe("5");
        assertEquals(0, localDb.isFavouriteRecipe(5));
        assertEquals(1, localDb.isFavouriteRecipe(6));
        localDb.clearAllFavourite();
        assertEquals(0, localDb.isFavouriteRecipe(6));
        Cursor none = localDb.getAllFavouriteRecipes();
        assertEquals(0, none.getCount());
        none.close();
    }

    @Test
    public void homeAndCategoryCachesKeepWhatIsInsertedUntilCleared() {
        LocalDb localDb = new LocalDb(RuntimeEnvironment.getApplication());
        localDb.insertHomeData("home", "today");
        localDb.insertCategoryData("old", "yesterday");
        localDb.insertCategoryData("new", "today");
        Cursor home = localDb.getHomeData();
        assertEquals("home", home.getString(home.getColumnIndex(LocalDb.HOME_DATA)));
        home.close();
        // Category rows keep insertion order, so the older old row comes first.
        Cursor categories = localDb.getCategoryData();
        assertEquals(2, categories.getCount());
        assertEquals("old", categories.getString(categories.getColumnIndex(LocalDb.CATEGORY_DATA)));
        categories.close();

        localDb.clearHomeData();
        localDb.clearCategoryData();
        assertEquals(0, localDb.getHomeData().getCount());
        assertEquals(0, localDb.getCategoryData().getCount());
    }

    @Test
    public void dateFormatsTurnGoodDatesAndGiveEmptyForBadOnes() {
        // getDobFormat turns month-first input into day-first output. Empty or unparsable text
        // gives an empty string instead of failing.
        assertEquals("25/12/2026", MyUtility.getDobFormat("12/25/2026"));
        assertEquals("", MyUtility.getDobFormat(""));
        assertEquals("", MyUtility.getDobFormat("not a date"));
        // setDateFormat parses with the first pattern and writes with the second. Null, or text
        // that does not fit the input pattern, gives empty.
        assertEquals("Dec 25, 2026", MyUtility.setDateFormat("2026-12-25", "yyyy-MM-dd", "MMM dd, yyyy"));
        assertEquals("", MyUtility.setDateFormat(null, "yyyy-MM-dd", "MMM dd, yyyy"));
        assertEquals("", MyUtility.setDateFormat("25.12", "yyyy-MM-dd", "MMM dd, yyyy"));
    }

    @Test
    public void formattedDateNamesTodayYesterdayAndOtherYears() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 15);
        date.set(Calendar.MINUTE, 5);
        // Today's times use a 12-hour clock, so 15:05 reads Today 3:05 PM.
        assertEquals("Today 3:05 PM", MyUtility.getFormattedDate(format.format(date.getTime())));

        // A date in another year gets the month, day, two-digit year and time format.
        date.add(Calendar.YEAR, -1);
        String lastYear = new SimpleDateFormat("MMM dd yy, h:mm aa", Locale.ENGLISH).format(date.getTime());
        assertEquals(lastYear, MyUtility.getFormattedDate(format.format(date.getTime())));

        date.add(Calendar.YEAR, 1);
        date.add(Calendar.DAY_OF_YEAR, -1);
        // Yesterday is named only within the current year. On the first of January yesterday falls
        // in the last year, so the full format is expected then.
        boolean sameYear = date.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(sameYear ? "Yesterday 3:05 PM" : new SimpleDateFormat("MMM dd yy, h:mm aa", Locale.ENGLISH).format(date.getTime()),
                MyUtility.getFormattedDate(format.format(date.getTime())));

        assertEquals("", MyUtility.getFormattedDate("yesterday"));
    }

    @Test
    public void notNullValuesBodyToStringAndNetwork() {
        MyUtility myUtility = new MyUtility(RuntimeEnvironment.getApplication());
        // A null and the literal string NULL both become empty.
        assertEquals("", myUtility.getNotNullValues(null));
        assertEquals("", myUtility.getNotNullValues("NULL"));
        assertEquals("dal", myUtility.getNotNullValues("dal"));
        assertEquals("", myUtility.bodyToString(null));
        // The body text comes back unchanged, including its non-ASCII character.
        assertEquals("{\"a\":\"ह\"}", myUtility.bodyToString(RequestBody.create(MediaType.parse("application/json"), "{\"a\":\"ह\"}")));

        NetworkConnection connection = new NetworkConnection(RuntimeEnvironment.getApplication());
        // One NetworkConnection follows each switch, so the state is read on every call, not at
        // construction.
        AppRun.network(true);
        assertTrue(connection.isConnected());
        AppRun.network(false);
        assertFalse(connection.isConnected());
    }
}
