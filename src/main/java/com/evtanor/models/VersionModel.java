/*
 * Gson maps a JSON response onto these classes: a boolean status at the top level, plus a data
 * object whose configurations array becomes a list of Configurations entries. Gson matches each
 * field to the JSON key in its @SerializedName annotation, not to the Java field name. @Expose
 * only has an effect when Gson is built to exclude fields that lack it.
 */
package com.evtanor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionModel {

    /**
     * This is a primitive boolean, so if the JSON has no status key Gson leaves it false.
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

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Holds one element of the configurations array. The version code is a String here, so a
     * caller must parse it before comparing it as a number.
     */
    public static class Configurations {
        /**
         * This is an int flag, not a boolean, and it stays 0 when the key is missing.
         */
        @SerializedName("android_app_is_major")
        @Expose
        private int android_app_is_major;
        @SerializedName("android_app_version_code")
        @Expose
        private String android_app_version_code;
        @SerializedName("android_app_version_name")
        @Expose
        private String android_app_version_name;
        @SerializedName("contact_email")
        @Expose
        private String contact_email;
        @SerializedName("website_title")
        @Expose
        private String website_title;


        public String getWebsite_title() {
            return website_title;
        }

        public void setWebsite_title(String website_title) {
            this.website_title = website_title;
        }

        public String getContact_email() {
            return contact_email;
        }

        public void setContact_email(String contact_email) {
            this.contact_email = contact_email;
        }

        public int getAndroid_app_is_major() {
            return android_app_is_major;
        }

        public void setAndroid_app_is_major(int android_app_is_major) {
            this.android_app_is_major = android_app_is_major;
        }

        public String getAndroid_app_version_name() {
            return android_app_version_name;
        }

        public void setAndroid_app_version_name(String android_app_version_name) {
            this.android_app_version_name = android_app_version_name;
        }

        public String getAndroid_app_version_code() {
            return android_app_version_code;
        }

        public void setAndroid_app_version_code(String android_app_version_code) {
            this.android_app_version_code = android_app_version_code;
        }


    }

    /**
     * Wraps the configurations array. The list is null when the key is absent and empty when the
     * array is [].
     */
    public static class Data {
        @SerializedName("configurations")
        @Expose
        private List<Configurations> configurations;

        public List<Configurations> getConfigurations() {
            return configurations;
        }

        public void setConfigurations(List<Configurations> configurations) {
            this.configurations = configurations;
        }
    }
}
