/*
 * Declares Retrofit GET endpoints whose paths are relative to the client's base URL. Each method
 * returns an unexecuted Call<JsonObject>, which the caller runs with execute or enqueue and then
 * reads as raw JSON. Most endpoints put a language id into the path.
 */
package com.evtanor.webapi;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiInterface {

    @GET("home/{language_id}")
    Call<JsonObject> getHomeData(@Path(value = "language_id", encoded = true) int lang_id);

    @GET("category/{language_id}")
    Call<JsonObject> getAllCategory(@Path(value = "language_id", encoded = true) int lang_id);


    /**
     * Because encoded is true, Retrofit inserts the search text without percent-encoding it, so
     * the caller must encode spaces or slashes first.
     */
    @GET("recipe/{language_id}/search/{search_recipe}")
    Call<JsonObject> getSearchRecipes(@Path(value = "language_id", encoded = true) int lang_id, @Path(value = "search_recipe", encoded = true) String search_rcp);


    @GET("recipe/{language_id}/category/{cat_id}")
    Call<JsonObject> getCategoryRecipes(@Path(value = "language_id", encoded = true) int lang_id, @Path(value = "cat_id", encoded = true) int category_id);


    @GET("recipe/{language_id}/detail/{recipe_id}")
    Call<JsonObject> getRecipeDetail(@Path(value = "language_id", encoded = true) int lang_id, @Path(value = "recipe_id", encoded = true) int recipe_id);

    /**
     * This is the only endpoint with no language id in its path.
     */
    @GET("configuration")
    Call<JsonObject> checkUpdateVersion();

}
