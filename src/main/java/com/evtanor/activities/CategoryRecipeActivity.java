package com.evtanor.activities;

import android.support.v7.widget.SearchView;
import android.view.Menu;

import com.evtanor.R;
import com.evtanor.webapi.ApiClient;
import com.evtanor.webapi.ApiInterface;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * The recipes of one category (extras category_id and title) in the search screen's grid, with a
 * search field in the toolbar that filters them by title as the user types.
 */
public class CategoryRecipeActivity extends SearchAllRecipeActivity {

	public static final String CATEGORY_ID = "category_id";

	@Override
	protected Call<JsonObject> recipesCall(int language_selected) {
		int category_id = getIntent().getIntExtra(CATEGORY_ID, 0);
		return ApiClient.getClient().create(ApiInterface.class).getCategoryRecipes(language_selected, category_id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search_menu, menu);
		SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				recipeGridAdapter.filterData(query);
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				recipeGridAdapter.filterData(newText);
				return true;
			}
		});
		return true;
	}
}
