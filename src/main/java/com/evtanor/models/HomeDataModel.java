/*
 * Gson model of the home feed: a status flag and a data block with a list of sections. Each
 * section holds its title, search term, view and layout types and a list of recipe items. Gson
 * fills the fields by their @SerializedName keys, and the getters return them unchanged.
 */
package com.evtanor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataModel {

    /**
     * A missing key leaves false.
     */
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
     * One recipe tile in a section: its id, title, thumbnail and view count.
     */
    public static class Items {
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
         * This is an int, so a missing key reads as 0 views.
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

    /**
     * One home section. layout_type picks the section layout, view_type ("recipe" or "ads") how
     * its items are shown.
     */
    public static class Data_items {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("search_term")
        @Expose
        private String search_term;
        @SerializedName("view_type")
        @Expose
        private String view_type;
        @SerializedName("layout_type")
        @Expose
        private String layout_type;
        /**
         * Null when a section has no items key; an empty array gives an empty list.
         */
        @SerializedName("items")
        @Expose
        private List<Items> items;


        public String getTitle() {
            return title;
        }

        public String getSearch_term() {
            return search_term;
        }

        public String getView_type() {
            return view_type;
        }

        public String getLayout_type() {
            return layout_type;
        }

        public List<Items> getItems() {
            return items;
        }
    }

    public static class Data {
        /**
         * Null when absent, like every list in this model, since none of them has a default.
         */
        @SerializedName("data_items")
        @Expose
        private List<Data_items> data_items;

        public List<Data_items> getData_items() {
            return data_items;
        }
    }
}
