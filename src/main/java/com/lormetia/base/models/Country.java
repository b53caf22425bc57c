/*
 * Holds a country's id, its name and the code read from the code_iso2 key, as nested in Location.
 */
package com.lormetia.base.models;

import com.google.gson.annotations.SerializedName;

public class Country {

    private int id;
    private String name;
    @SerializedName("code_iso2")
    private String codeIso2;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCodeIso2() {
        return codeIso2;
    }
}
