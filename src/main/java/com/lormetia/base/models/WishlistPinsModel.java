/*
 * Immutable map-pin values. They are set once by the public constructor or rebuilt from a Parcel.
 * A Parcel stores values without keys, so writeToParcel and the Parcel constructor must write and
 * read pin, latitude, longitude, name, price and id in exactly the same order. CREATOR is the
 * static field that Android's Parcelable contract uses to rebuild single instances and arrays.
 * Adding a field means changing both sides in the same position.
 */
package com.lormetia.base.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved property as a map pin. Passed as an array argument to the map dialog, so it is
 * Parcelable.
 */
public class WishlistPinsModel implements Parcelable {

    private final String pin;
    private final double latitude;
    private final double longitude;
    private final String name;
    private final int price;
    /**
     * id has no getter, yet it is still written to and read from the Parcel, so it survives the
     * trip.
     */
    private final int id;

    public WishlistPinsModel(String pin, double latitude, double longitude, String name, int price, int id) {
        this.pin = pin;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.price = price;
        this.id = id;
    }

    /**
     * Reads in the same order writeToParcel writes. Moving one read shifts every value after it,
     * so latitude could end up read as longitude.
     */
    protected WishlistPinsModel(Parcel in) {
        pin = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        name = in.readString();
        price = in.readInt();
        id = in.readInt();
    }

    /**
     * Android looks up this exact public static field by name when unparcelling, so it must keep
     * the name CREATOR.
     */
    public static final Creator<WishlistPinsModel> CREATOR = new Creator<WishlistPinsModel>() {
        @Override
        public WishlistPinsModel createFromParcel(Parcel in) {
            return new WishlistPinsModel(in);
        }

        @Override
        public WishlistPinsModel[] newArray(int size) {
            // Used when a whole array of pins is unparcelled.
            return new WishlistPinsModel[size];
        }
    };

    public String getPin() {
        return pin;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        // 0 because nothing in the pin is a file descriptor or another special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pin);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(name);
        dest.writeInt(price);
        dest.writeInt(id);
    }
}
