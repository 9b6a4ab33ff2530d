/*
 * Lists the recipes that match a search keyword in a two-column grid and opens
 * RecipeDetailsActivity for the one tapped. onCreate binds an empty list to the grid adapter and
 * calls fetchRecipes. fetchRecipes gets its request from recipesCall, which a subclass can
 * override while keeping the same loading, offline and error handling. A successful response
 * pushes the new list into the adapter.
 */
package com.evtanor.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evtanor.MyUtility;
import com.evtanor.NetworkConnection;
import com.evtanor.R;
import com.evtanor.adapters.CategoryRecipeGridAdapter;
import com.evtanor.databinding.ActivityCategoryRecipeBinding;
import com.evtanor.models.CategoryRecipeModel;
import com.evtanor.webapi.ApiClient;
import com.evtanor.webapi.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAllRecipeActivity extends AppCompatActivity implements CategoryRecipeGridAdapter.ItemClickListener {

	private ActivityCategoryRecipeBinding binding;
	CategoryRecipeGridAdapter recipeGridAdapter;
	List<CategoryRecipeModel.Recipes> recipesList;
	MyUtility myUtility;
	Context mContext = this;
	/**
	 * Set from the "keyword" extra each time recipesCall builds a request.
	 */
	String search_recipe;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myUtility = new MyUtility(SearchAllRecipeActivity.this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_category_recipe);
		setSupportActionBar(binding.appbarLayout.toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null && actionBar.isShowing()) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			setTitle(getIntent().getStringExtra("title"));
		}

		recipesList = new ArrayList<>();
		// This activity is the adapter's click listener, so taps arrive in onItemClick.
		recipeGridAdapter = new CategoryRecipeGridAdapter(getApplicationContext(), recipesList, this);
		binding.recyclerView.setAdapter(recipeGridAdapter);
		// Two columns per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
		binding.recyclerView.setLayoutManager(gridLayoutManager);


      // The progress bar and offline panel stay hidden until fetchRecipes runs and the first
      // result arrives.
      myUtility.showProgress(false, binding.activityProgress.progressBar);
      binding.offlineLayout.offlineDetail.setVisibility(View.GONE);
      binding.offlineLayout.tryAgainButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              fetchRecipes();
          }
      });
      fetchRecipes();
	}


	/**
	 * Runs from onCreate and from the Try Again button. It shows the progress bar, then hides it
	 * again in both callbacks.
	 */
	private void fetchRecipes() {
		try {
			myUtility.showProgress(true, binding.activityProgress.progressBar);
			int language_selected = myUtility.getKeyLanguage();
			Call<JsonObject> call = recipesCall(language_selected);

			myUtility.displayURL(call);
			call.enqueue(new Callback<JsonObject>() {
				@Override
				public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
					try {
						Log.e("message", response.raw().toString());
						//Check internet state and show offline button
						checkInternetConnectionMode();
						myUtility.showProgress(false, binding.activityProgress.progressBar);
						if (response.isSuccessful() && response.code() == 200) {
							Log.e("response", response.body().toString() + " ");
							CategoryRecipeModel details = new Gson().fromJson(response.body(), CategoryRecipeModel.class);
							if (details.getStatus()) {
								// An empty result only shows a toast, so the grid keeps whatever
								// it showed before.
								recipesList = new ArrayList<>(details.getData().getRecipes());

								if (recipesList.size() > 0) {
									// The adapter gets the new list before it is told to redraw.
									recipeGridAdapter.updateData(recipesList);
									recipeGridAdapter.notifyDataSetChanged();
								} else {
									Toast.makeText(SearchAllRecipeActivity.this, "Data are not available, try again", Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							Toast.makeText(SearchAllRecipeActivity.this, "Response Failed!, try again", Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
						// Failures while parsing, such as a null body, end here and give the same
						// toast as an unsuccessful response.
						Toast.makeText(SearchAllRecipeActivity.this, "Response Failed!, try again", Toast.LENGTH_LONG).show();
					}
				}

				@Override
				public void onFailure(Call<JsonObject> call, Throwable t) {
					// A network failure hides the progress bar, checks the connection, and shows
					// the error text in a toast.
					myUtility.showProgress(false, binding.activityProgress.progressBar);
					checkInternetConnectionMode();
					Log.e("FailureResponse", t.toString() + " ");
					Toast.makeText(SearchAllRecipeActivity.this, t.toString(), Toast.LENGTH_LONG).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The request for the grid's recipes; CategoryRecipeActivity asks for a category's instead.
	 */
	protected Call<JsonObject> recipesCall(int language_selected) {
		// Read again on every fetch; it is null if the extra is missing and is passed to the
		// request as it is.
		search_recipe = getIntent().getStringExtra("keyword");

		return ApiClient.getClient().create(ApiInterface.class).getSearchRecipes(language_selected, search_recipe);
	}

	/**
	 * Shows the offline panel and a snackbar when there is no connection, and hides the panel
	 * otherwise.
	 */
	private void checkInternetConnectionMode() {
		NetworkConnection connection = new NetworkConnection(mContext);
		if (connection.isConnected()) {
			binding.offlineLayout.offlineDetail.setVisibility(View.GONE);
		} else {
			showMessage(getString(R.string.offline_message1));
			binding.offlineLayout.offlineDetail.setVisibility(View.VISIBLE);
		}
	}
	public void showMessage(String message) {
		Snackbar snack = Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG);
		View view = snack.getView();
		view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_snackbar));
		snack.show();
	}

	@Override
	public void onItemClick(CategoryRecipeModel.Recipes details, int position) {
		// Passes the "title" and "recipe_id" extras that RecipeDetailsActivity reads; position is
		// not used.
		String title = details.getTitle();
		int recipe_id = details.getId();
		Intent intent_detail = new Intent(SearchAllRecipeActivity.this, RecipeDetailsActivity.class);
		intent_detail.putExtra("title", title);
		intent_detail.putExtra("recipe_id", recipe_id);
		startActivity(intent_detail);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation and the back key both just finish this screen.
		onBackPressed();
		return true;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

}
