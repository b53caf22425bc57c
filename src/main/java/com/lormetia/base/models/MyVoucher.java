/*
 * Holds a claimed voucher: its id, the dealId of the deal it came through, a date string, an int
 * status with its display text, and the nested voucher.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A voucher the user has claimed through a deal. Its status is an int (1 = redeemable), so it is
 * not a BaseModel. Travels as a navigation argument, hence Serializable.
 */
public class MyVoucher implements Serializable {

    private int id;
    @SerializedName("deal_id")
    private int dealId;
    private String date;
    /**
     * Reads as 0 when absent; statusText, not this number, holds the text to show.
     */
    private int status;
    @SerializedName("status_text")
    private String statusText;
    private Voucher voucher;

    public int getId() {
        return id;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public Voucher getVoucher() {
        return voucher;
    }
}
