/*
 * Plain state of one property-listing draft, written whole to JSON by the builder and read back
 * from it. Setters are package-private, so code outside the models package changes the draft only
 * through AddPropertyRequestBuilder, while the public getters let the listing flow and repository
 * read it. The payment and amenity id lists are handed out live, and the builder adds and removes
 * through them.
 */
package com.lormetia.base.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The add/edit property draft held by AddPropertyRequestBuilder. Ids not chosen yet are -1, and
 * the lists are never null.
 */
public class AddPropertyRequestModel {

    /**
     * False for a new listing until setEdit(true) is called.
     */
    private boolean edit;
    /**
     * The field initializers also supply defaults when a stored draft lacks a key, because Gson
     * creates the object through its no-argument constructor before filling the fields.
     */
    private int propertyID = -1;
    private int unitTypeID = -1;
    private int listingTypeID = -1;
    /**
     * The whole user object is stored in the draft JSON, not just an id.
     */
    private User.Data user;
    /**
     * ownershipID, furnitureID and ageID start at 0, not -1, so a draft where they were never set
     * reads 0.
     */
    private int ownershipID;
    private double price;
    /**
     * Neither list has a setter; their getters return these same lists, so adds and removes on
     * them change the draft directly.
     */
    private List<Integer> paymentIDs = new ArrayList<>();
    private List<Integer> amenityIDs = new ArrayList<>();
    private String contactPhoneNumber;
    private String contactWhatsappNumber;
    private String coverDescription;
    private String detailDescription;
    private String country;
    private String city;
    private String area;
    private String address;
    /**
     * 0.0 until set, which is also a valid coordinate, so an unset position and a real zero look
     * the same.
     */
    private double lat;
    private double lng;
    /**
     * The counts and floor start at 0, as do both surface areas and the price.
     */
    private int bedroomsCount;
    private int bathroomsCount;
    private int floor;
    private int floorsCount;
    private int furnitureID;
    private int ageID;
    private double surfaceArea;
    private double landSurfaceArea;
    /**
     * The setters replace these lists whole and keep the list passed in without copying it.
     */
    private List<String> images = new ArrayList<>();
    private List<String> oldMedia = new ArrayList<>();

    public boolean isEdit() {
        return edit;
    }

    void setEdit(boolean edit) {
        this.edit = edit;
    }

    public int getPropertyID() {
        return propertyID;
    }

    void setPropertyID(int propertyID) {
        this.propertyID = propertyID;
    }

    public int getUnitTypeID() {
        return unitTypeID;
    }

    void setUnitTypeID(int unitTypeID) {
        this.unitTypeID = unitTypeID;
    }

    public int getListingTypeID() {
        return listingTypeID;
    }

    void setListingTypeID(int listingTypeID) {
        this.listingTypeID = listingTypeID;
    }

    public User.Data getUser() {
        return user;
    }

    void setUser(User.Data user) {
        this.user = user;
    }

    public int getOwnershipID() {
        return ownershipID;
    }

    void setOwnershipID(int ownershipID) {
        this.ownershipID = ownershipID;
    }

    public double getPrice() {
        return price;
    }

    void setPrice(double price) {
        this.price = price;
    }

    /**
     * Live list: a caller's add or remove here changes the draft the builder will store.
     */
    public List<Integer> getPaymentIDs() {
        return paymentIDs;
    }

    /**
     * Live list: the builder's addOrUpdateAmenityItem and removeAmenityItem go through this
     * getter.
     */
    public List<Integer> getAmenityIDs() {
        return amenityIDs;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getContactWhatsappNumber() {
        return contactWhatsappNumber;
    }

    void setContactWhatsappNumber(String contactWhatsappNumber) {
        this.contactWhatsappNumber = contactWhatsappNumber;
    }

    public String getCoverDescription() {
        return coverDescription;
    }

    void setCoverDescription(String coverDescription) {
        this.coverDescription = coverDescription;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }

    public String getCountry() {
        return country;
    }

    void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    void setLng(double lng) {
        this.lng = lng;
    }

    public int getBedroomsCount() {
        return bedroomsCount;
    }

    void setBedroomsCount(int bedroomsCount) {
        this.bedroomsCount = bedroomsCount;
    }

    public int getBathroomsCount() {
        return bathroomsCount;
    }

    void setBathroomsCount(int bathroomsCount) {
        this.bathroomsCount = bathroomsCount;
    }

    public int getFloor() {
        return floor;
    }

    void setFloor(int floor) {
        this.floor = floor;
    }

    public int getFloorsCount() {
        return floorsCount;
    }

    void setFloorsCount(int floorsCount) {
        this.floorsCount = floorsCount;
    }

    public int getFurnitureID() {
        return furnitureID;
    }

    void setFurnitureID(int furnitureID) {
        this.furnitureID = furnitureID;
    }

    public int getAgeID() {
        return ageID;
    }

    void setAgeID(int ageID) {
        this.ageID = ageID;
    }

    public double getSurfaceArea() {
        return surfaceArea;
    }

    void setSurfaceArea(double surfaceArea) {
        this.surfaceArea = surfaceArea;
    }

    public double getLandSurfaceArea() {
        return landSurfaceArea;
    }

    void setLandSurfaceArea(double landSurfaceArea) {
        this.landSurfaceArea = landSurfaceArea;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in the draft.
     */
    void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getOldMedia() {
        return oldMedia;
    }

    void setOldMedia(List<String> oldMedia) {
        this.oldMedia = oldMedia;
    }
}
