/*
 * Gson model of a recipe detail answer: a status flag and a data block listing recipes, each with
 * an id, title, three HTML texts, thumbnail and view count. Every class in the tree is
 * Serializable, and the getters hand back the parsed fields unchanged.
 */
package com.evtanor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, since the recipes travel to the detail tabs in a Bundle.
 */
public class RecipeDetailModel implements Serializable {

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
     * description, requirement and process hold HTML.
     */
    public static class Recipes implements Serializable {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("requirement")
        @Expose
        private String requirement;
        @SerializedName("process")
        @Expose
        private String process;
        @SerializedName("thumb_image")
        @Expose
        private String thumb_image;
        /**
         * This is an int, so a missing key reads as 0.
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

        public String getDescription() {
            return description;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getProcess() {
            return process;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        public int getTotal_views() {
            return total_views;
        }
    }

    /**
     * This class is Serializable as well: writing the outer model also writes this Data and each
     * Recipes in its list, and any member that is not Serializable would make the write throw
     * NotSerializableException.
     */
    public static class Data implements Serializable {
        /**
         * Gson builds a List field as an ArrayList, which is Serializable, so the list itself does
         * not block serialization.
         */
        @SerializedName("recipes")
        @Expose
        private List<Recipes> recipes;

        public List<Recipes> getRecipes() {
            return recipes;
        }
    }
}
