package com.evtanor.webapi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The recipe server's base URL is the setting
 * "recipe.server.url", which points at the recipe server on this machine unless it is given.
 */
public class ApiClient {
    public static final String BASE_URL_SETTING = "recipe.server.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8089/";

    private static Retrofit retrofit = null;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
