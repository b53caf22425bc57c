/*
 * Keeps one property draft in memory per builder and stores it only when asked. The constructor
 * reads the stored JSON once, or starts from an empty model, so each with() call gets its own copy
 * of whatever was last saved. Setters change only that in-memory model and return the builder for
 * chaining. save() writes the whole model back and replaces any draft that another builder stored;
 * payload() returns the live model, so setter calls made later show through it.
 */
package com.lormetia.base.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/**
 * The add/edit property draft shared by the listing flow, the filter's amenity grid and the
 * repository. with() loads the saved draft, the setters change it, save() stores it as JSON in
 * the app's SharedPreferences so that the next with() sees it, and payload() hands it out.
 */
public class AddPropertyRequestBuilder {

    /**
     * Preference key that holds the whole draft as one JSON string.
     */
    private static final String KEY_DRAFT = "add_property_request";

    private final SharedPreferences preferences;
    private AddPropertyRequestModel model;

    private AddPropertyRequestBuilder(Context context) {
        // A file named after the package plus "_preferences", which is the name the platform gives
        // the default SharedPreferences, so this reads and writes the same file as those.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String json = preferences.getString(KEY_DRAFT, null);
        // Gson rebuilds a stored draft from its JSON; when nothing is stored under the key, a
        // fresh model starts the draft.
        model = json != null ? new Gson().fromJson(json, AddPropertyRequestModel.class) : new AddPropertyRequestModel();
    }

    public static AddPropertyRequestBuilder with(Context context) {
        // Every call builds a new instance and rereads storage. Two builders alive at once hold
        // separate models, and whichever saves last wins.
        return new AddPropertyRequestBuilder(context);
    }

    public AddPropertyRequestBuilder setEdit(boolean edit) {
        model.setEdit(edit);
        return this;
    }

    public AddPropertyRequestBuilder setPropertyID(int propertyID) {
        model.setPropertyID(propertyID);
        return this;
    }

    public AddPropertyRequestBuilder setUnitTypeID(int unitTypeID) {
        model.setUnitTypeID(unitTypeID);
        return this;
    }

    public AddPropertyRequestBuilder setListingTypeID(int listingTypeID) {
        model.setListingTypeID(listingTypeID);
        return this;
    }

    public AddPropertyRequestBuilder setUser(User.Data user) {
        model.setUser(user);
        return this;
    }

    public AddPropertyRequestBuilder setOwnershipID(int ownershipID) {
        model.setOwnershipID(ownershipID);
        return this;
    }

    public AddPropertyRequestBuilder setPrice(double price) {
        model.setPrice(price);
        return this;
    }

    /**
     * Adds the payment id unless the draft has it already.
     */
    public AddPropertyRequestBuilder addOrUpdatePaymentItem(int paymentID) {
        // The contains check keeps each id at most once, so adding the same id twice leaves one
        // entry, and ids stay in the order they were first added.
        if (!model.getPaymentIDs().contains(paymentID)) {
            model.getPaymentIDs().add(paymentID);
        }
        return this;
    }

    public AddPropertyRequestBuilder removePaymentItem(int paymentID) {
        // Integer.valueOf selects List.remove(Object), which removes the entry equal to the id; a
        // bare int would call remove(int) and delete by index instead. Removing an id that is
        // absent leaves the list unchanged.
        model.getPaymentIDs().remove(Integer.valueOf(paymentID));
        return this;
    }

    /**
     * Adds the amenity id unless the draft has it already.
     */
    public AddPropertyRequestBuilder addOrUpdateAmenityItem(int amenityID) {
        // Same duplicate guard as the payment ids: an amenity that is already selected is not
        // added a second time.
        if (!model.getAmenityIDs().contains(amenityID)) {
            model.getAmenityIDs().add(amenityID);
        }
        return this;
    }

    public AddPropertyRequestBuilder removeAmenityItem(int amenityID) {
        // Boxed for the same reason as in removePaymentItem: remove by value, not by position.
        model.getAmenityIDs().remove(Integer.valueOf(amenityID));
        return this;
    }

    public AddPropertyRequestBuilder setContactPhoneNumber(String contactPhoneNumber) {
        model.setContactPhoneNumber(contactPhoneNumber);
        return this;
    }

    public AddPropertyRequestBuilder setContactWhatsappNumber(String contactWhatsappNumber) {
        model.setContactWhatsappNumber(contactWhatsappNumber);
        return this;
    }

    public AddPropertyRequestBuilder setCoverDescription(String coverDescription) {
        model.setCoverDescription(coverDescription);
        return this;
    }

    public AddPropertyRequestBuilder setDetailDescription(String detailDescription) {
        model.setDetailDescription(detailDescription);
        return this;
    }

    public AddPropertyRequestBuilder setCountry(String country) {
        model.setCountry(country);
        return this;
    }

    public AddPropertyRequestBuilder setCity(String city) {
        model.setCity(city);
        return this;
    }

    public AddPropertyRequestBuilder setArea(String area) {
        model.setArea(area);
        return this;
    }

    public AddPropertyRequestBuilder setAddress(String address) {
        model.setAddress(address);
        return this;
    }

    public AddPropertyRequestBuilder setLat(double lat) {
        model.setLat(lat);
        return this;
    }

    public AddPropertyRequestBuilder setLng(double lng) {
        model.setLng(lng);
        return this;
    }

    public AddPropertyRequestBuilder setBedroomsCount(int bedroomsCount) {
        model.setBedroomsCount(bedroomsCount);
        return this;
    }

    public AddPropertyRequestBuilder setBathroomsCount(int bathroomsCount) {
        model.setBathroomsCount(bathroomsCount);
        return this;
    }

    public AddPropertyRequestBuilder setFloor(int floor) {
        model.setFloor(floor);
        return this;
    }

    public AddPropertyRequestBuilder setFloorsCount(int floorsCount) {
        model.setFloorsCount(floorsCount);
        return this;
    }

    public AddPropertyRequestBuilder setFurnitureID(int furnitureID) {
        model.setFurnitureID(furnitureID);
        return this;
    }

    public AddPropertyRequestBuilder setAgeID(int ageID) {
        model.setAgeID(ageID);
        return this;
    }

    public AddPropertyRequestBuilder setSurfaceArea(double surfaceArea) {
        model.setSurfaceArea(surfaceArea);
        return this;
    }

    public AddPropertyRequestBuilder setLandSurfaceArea(double landSurfaceArea) {
        model.setLandSurfaceArea(landSurfaceArea);
        return this;
    }

    public AddPropertyRequestBuilder setImages(List<String> images) {
        model.setImages(images);
        return this;
    }

    public AddPropertyRequestBuilder setOldMedia(List<String> oldMedia) {
        model.setOldMedia(oldMedia);
        return this;
    }

    /**
     * Empties the draft; call save() to store the empty draft.
     */
    public AddPropertyRequestBuilder clear() {
        // Only the in-memory model is replaced. Storage keeps the old draft until save(), so a
        // with() call made before then still loads the old values.
        model = new AddPropertyRequestModel();
        return this;
    }

    public AddPropertyRequestBuilder save() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a with() call right after this in the same process already reads the new JSON.
        preferences.edit().putString(KEY_DRAFT, new Gson().toJson(model)).apply();
        return this;
    }

    public AddPropertyRequestModel payload() {
        // Returns the builder's own model object, not a snapshot. Setter calls made after this are
        // visible to the caller, while clear() swaps in a new object and leaves earlier callers
        // holding the old one.
        return model;
    }
}
