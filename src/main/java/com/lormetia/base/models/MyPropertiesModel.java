/*
 * Wraps one page of the user's properties in an inner object that holds the items and the address
 * of the next page.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the my-properties call: one page of the user's own properties.
 */
public class MyPropertiesModel extends BaseModel {

    private Properties properties;

    public Properties getProperties() {
        return properties;
    }

    public static class Properties {

        private List<PropertyListItemModel> data = new ArrayList<>();
        /**
         * Stays null when the key is missing or sent as null.
         */
        @SerializedName("next_page_url")
        private String nextPageUrl;

        public List<PropertyListItemModel> getData() {
            return data;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }
    }
}
