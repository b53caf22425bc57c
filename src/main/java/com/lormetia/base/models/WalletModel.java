/*
 * Gson fills this from the wallet reply. transactions holds one page of entries and the next
 * page's URL, and each entry carries its type, amount, direction and timestamp as strings.
 * Transactions and Data implement Serializable so that serializing the whole reply as a navigation
 * argument reaches every nested part.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the wallet transactions call. Travels whole as a navigation argument, so its parts are
 * Serializable too.
 */
public class WalletModel extends BaseModel {

    /**
     * Null when the reply has no transactions object.
     */
    private Transactions transactions;

    public Transactions getTransactions() {
        return transactions;
    }

    public static class Transactions implements Serializable {

        /**
         * Starts out empty, so an absent key gives an empty page rather than null.
         */
        private List<Data> data = new ArrayList<>();
        @SerializedName("next_page_url")
        private String nextPageUrl;

        public List<Data> getData() {
            return data;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }
    }

    /**
     * One transaction; the amount is display text and in_out is "in" for money received.
     */
    public static class Data implements Serializable {

        /**
         * All four fields stay as Strings exactly as received. Nothing here parses amounts or
         * dates, so formatting is left to the screens.
         */
        private String type;
        private String amount;
        @SerializedName("in_out")
        private String inOut;
        /**
         * This is the raw server timestamp, not yet converted to local time.
         */
        @SerializedName("created_at")
        private String createdAt;

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getInOut() {
            return inOut;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
