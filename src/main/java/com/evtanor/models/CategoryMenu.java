/*
 * Gson model of the category menu answer: a status flag and a data block with the category tree,
 * where each category holds its child categories, plus the about, contact, support email, privacy
 * and terms texts. Gson fills the fields through their @SerializedName keys, and the getters
 * return the fields themselves as parsed.
 */
package com.evtanor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryMenu {

    /**
     * A missing key leaves the primitive default, false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Null when the answer has no data object.
     */
    @SerializedName("data")
    @Expose
    private Data data;


    public boolean getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }


    public static class Children {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("category_name")
        @Expose
        private String category_name;


        public int getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }

    /**
     * The drawer's own entries (Home, Share, …) are Categories too, with a name and no children.
     */
    public static class Categories {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("category_name")
        @Expose
        private String category_name;
        /**
         * A missing key keeps this empty list, because Gson builds the object through its
         * no-argument constructor; an explicit null in the JSON replaces it with null.
         */
        @SerializedName("children")
        @Expose
        private List<Children> children = new ArrayList<>();


        public int getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        /**
         * This is the only setter in these models, and it lets code rename an entry after parsing.
         */
        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<Children> getChildren() {
            return children;
        }
    }

    public static class Data {
        /**
         * Unlike children, this list has no default, so it is null when the key is absent.
         */
        @SerializedName("categories")
        @Expose
        private List<Categories> categories;
        @SerializedName("about_app")
        @Expose
        private String about_app;
        @SerializedName("contact_info")
        @Expose
        private String contact_info;
        @SerializedName("support_email")
        @Expose
        private String support_email;
        @SerializedName("privacy_policy")
        @Expose
        private String privacy_policy;
        @SerializedName("terms_and_condition")
        @Expose
        private String terms_and_condition;

        public List<Categories> getCategories() {
            return categories;
        }

        public String getAbout_app() {
            return about_app;
        }

        public String getContact_info() {
            return contact_info;
        }

        public String getSupport_email() {
            return support_email;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public String getTerms_and_condition() {
            return terms_and_condition;
        }
    }
}
