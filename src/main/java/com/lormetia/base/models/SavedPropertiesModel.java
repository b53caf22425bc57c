/*
 * Gson fills this from the favourites reply. The favourites object holds one page: data is the
 * saved properties on that page, and nextPageUrl is the address of the page that follows it.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the favourites call: one page of saved properties.
 */
public class SavedPropertiesModel extends BaseModel {

    private Favourites favourites;

    public Favourites getFavourites() {
        return favourites;
    }

    public static class Favourites {

        /**
         * This list starts out empty. A reply that leaves out the data key therefore still gives a
         * list to iterate, rather than null.
         */
        private List<PropertyListItemModel> data = new ArrayList<>();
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
