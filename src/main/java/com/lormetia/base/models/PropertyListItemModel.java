/*
 * Holds the lighter form of a property used by every list reply: text, price, type, flags, status,
 * voucher count, and nested location, plan, owner and note. For the fields it shares with Property
 * it uses the same key names. It keeps only a subset of Property's fields and adds status and
 * note.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

/**
 * A property as shown in lists (search, related, my properties, favourites). Its status is an
 * int (1 = available), so it is not a BaseModel.
 */
public class PropertyListItemModel {

    private int id;
    private String name;
    /**
     * price is display text and amount is its number; neither is computed here.
     */
    private String price;
    private double amount;
    private String header;
    @SerializedName("cover_description")
    private String coverDescription;
    @SerializedName("formatted_description")
    private String formattedDescription;
    private String ownership;
    /**
     * Uses the same listing_type key as Property.listingTypeID, under a different field name.
     */
    @SerializedName("listing_type")
    private int listingType;
    @SerializedName("is_verified")
    private boolean verified;
    @SerializedName("is_favourite")
    private boolean favourite;
    /**
     * Reads as 0 when absent, which differs from the available value 1.
     */
    private int status;
    private int vouchers;
    private Location location;
    private Plan plan;
    private User.Data user;
    /**
     * Null unless the reply carries a note object, and Note.note may still be null inside it.
     */
    private Note note;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public double getAmount() {
        return amount;
    }

    public String getHeader() {
        return header;
    }

    public String getCoverDescription() {
        return coverDescription;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public String getOwnership() {
        return ownership;
    }

    public int getListingType() {
        return listingType;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public int getStatus() {
        return status;
    }

    public int getVouchers() {
        return vouchers;
    }

    public Location getLocation() {
        return location;
    }

    public Plan getPlan() {
        return plan;
    }

    public User.Data getUser() {
        return user;
    }

    public Note getNote() {
        return note;
    }

    /**
     * The user's note on a favourite property; null when there is none.
     */
    public static class Note {

        private String note;

        public String getNote() {
            return note;
        }
    }
}
