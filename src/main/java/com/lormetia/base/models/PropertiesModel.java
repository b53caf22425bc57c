/*
 * Maps the properties key to ItemModel, whose data key becomes the properties list, so the reply's
 * names differ from the Java names on both levels.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the property search: one page of properties with its paging data.
 */
public class PropertiesModel extends BaseModel {

    @SerializedName("properties")
    private ItemModel itemModel;

    public ItemModel getItemModel() {
        return itemModel;
    }

    public static class ItemModel {

        @SerializedName("data")
        private List<PropertyListItemModel> properties = new ArrayList<>();
        /**
         * total, currentPage and lastPage are ints and read 0 when absent, so a reply without
         * paging data looks like page 0 of 0.
         */
        private int total;
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("last_page")
        private int lastPage;
        /**
         * Null when the key is missing or sent as null.
         */
        @SerializedName("next_page_url")
        private String nextPageUrl;

        public List<PropertyListItemModel> getProperties() {
            return properties;
        }

        public int getTotal() {
            return total;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }
    }
}
