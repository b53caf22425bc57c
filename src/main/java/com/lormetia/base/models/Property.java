/*
 * Holds the full record of one property: text fields, flags, location, plan, owner, images,
 * contact numbers, type and ownership ids, amenities, payment ids, room counts and sizes. Most
 * JSON keys are in snake case and are mapped with SerializedName; the rest match the field name.
 * The class is read-only apart from what its nested models allow, such as Amenity.setSelected.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A property with all its details, as shown on the details screen and copied into an edit draft.
 */
public class Property {

    private int id;
    private String name;
    /**
     * price is a display string and amount holds the number. Both come from the reply; neither is
     * derived from the other here.
     */
    private String price;
    private double amount;
    private String header;
    @SerializedName("cover_description")
    private String coverDescription;
    @SerializedName("detail_description")
    private String detailDescription;
    @SerializedName("formatted_description")
    private String formattedDescription;
    @SerializedName("is_verified")
    private boolean verified;
    @SerializedName("is_favourite")
    private boolean favourite;
    private Location location;
    private Plan plan;
    private int vouchers;
    private User.Data user;
    /**
     * images, amenities and paymentIDs start as empty lists, so they are empty, not null, when
     * their keys are absent.
     */
    private List<String> images = new ArrayList<>();
    @SerializedName("contact_number")
    private String contactNumber;
    @SerializedName("contact_whatsapp_number")
    private String contactWhatsappNumber;
    @SerializedName("hash_id")
    private String hashID;
    /**
     * Read from listing_type; the list model maps the same key to listingType.
     */
    @SerializedName("listing_type")
    private int listingTypeID;
    @SerializedName("unit_type_id")
    private int unitTypeID;
    private String ownership;
    @SerializedName("ownership_id")
    private int ownershipID;
    /**
     * The amenities parsed here all have selected set to false, since that flag is transient.
     */
    private List<Amenity> amenities = new ArrayList<>();
    @SerializedName("payment_ids")
    private List<Integer> paymentIDs = new ArrayList<>();
    @SerializedName("bedrooms_count")
    private int bedroomsCount;
    @SerializedName("bathrooms_count")
    private int bathroomsCount;
    @SerializedName("number_of_floors")
    private int numberOfFloors;
    /**
     * Boxed, so a missing floor stays null and can be told apart from floor 0.
     */
    private Integer floor;
    /**
     * Starts at 0.0, so a missing key gives 0.0. An explicit null in the reply sets it to null,
     * and unboxing that value would throw.
     */
    @SerializedName("surface_area")
    private Double surfaceArea = 0.0;
    @SerializedName("land_surface_area")
    private Double landSurfaceArea = 0.0;
    @SerializedName("age_id")
    private int ageID;
    /**
     * The int fields here, such as uniqueViews, bedroomsCount and ageID, read 0 when their keys
     * are absent.
     */
    @SerializedName("unique_views")
    private int uniqueViews;
    /**
     * A plain string from dynamic_link; null when absent.
     */
    @SerializedName("dynamic_link")
    private String dynamicLink;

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

    public String getDetailDescription() {
        return detailDescription;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public Location getLocation() {
        return location;
    }

    public Plan getPlan() {
        return plan;
    }

    public int getVouchers() {
        return vouchers;
    }

    public User.Data getUser() {
        return user;
    }

    public List<String> getImages() {
        return images;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactWhatsappNumber() {
        return contactWhatsappNumber;
    }

    public String getHashID() {
        return hashID;
    }

    public int getListingTypeID() {
        return listingTypeID;
    }

    public int getUnitTypeID() {
        return unitTypeID;
    }

    public String getOwnership() {
        return ownership;
    }

    public int getOwnershipID() {
        return ownershipID;
    }

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public List<Integer> getPaymentIDs() {
        return paymentIDs;
    }

    public int getBedroomsCount() {
        return bedroomsCount;
    }

    public int getBathroomsCount() {
        return bathroomsCount;
    }

    public int getNumberOfFloors() {
        return numberOfFloors;
    }

    public Integer getFloor() {
        return floor;
    }

    public Double getSurfaceArea() {
        return surfaceArea;
    }

    public Double getLandSurfaceArea() {
        return landSurfaceArea;
    }

    public int getAgeID() {
        return ageID;
    }

    public int getUniqueViews() {
        return uniqueViews;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }
}
