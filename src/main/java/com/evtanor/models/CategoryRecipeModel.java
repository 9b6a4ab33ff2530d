/*
 * Gson model of a category's recipe list: a status flag and a data block whose recipes each carry
 * an id, title, thumbnail and view count.
 */
package com.evtanor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryRecipeModel {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private Data data;


    public boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }


    /**
     * It has the same fields and keys as HomeDataModel.Items but is a separate type, so the two
     * are not interchangeable.
     */
    public static class Recipes {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("thumb_image")
        @Expose
        private String thumb_image;
        /**
         * This is an int, so a missing key gives 0.
         */
        @SerializedName("total_views")
        @Expose
        private int total_views;


        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        public int getTotal_views() {
            return total_views;
        }
    }

    public static class Data {
        /**
         * Null when the key is absent, so callers need a null check before iterating.
         */
        @SerializedName("recipes")
        @Expose
        private List<Recipes> recipes;

        public List<Recipes> getRecipes() {
            return recipes;
        }
    }
}
