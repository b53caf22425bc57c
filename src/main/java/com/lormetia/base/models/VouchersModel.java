/*
 * Gson fills this from the my-vouchers reply. vouchers holds one page: the list under the JSON key
 * data, the next page's URL, and the current page number, which together drive paging. The element
 * type MyVoucher comes from elsewhere.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the my-vouchers call: one page of claimed vouchers.
 */
public class VouchersModel extends BaseModel {

    private Vouchers vouchers;

    public Vouchers getVouchers() {
        return vouchers;
    }

    public static class Vouchers {

        /**
         * The JSON key "data" is renamed to myVoucherData. Renaming the field does not change the
         * key the server sends.
         */
        @SerializedName("data")
        private List<MyVoucher> myVoucherData = new ArrayList<>();
        @SerializedName("next_page_url")
        private String nextPageUrl;
        /**
         * Defaults to 0 when absent, which the server does not otherwise send as a page number.
         */
        @SerializedName("current_page")
        private int currentPage;

        public List<MyVoucher> getMyVoucherData() {
            return myVoucherData;
        }

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public int getCurrentPage() {
            return currentPage;
        }
    }
}
