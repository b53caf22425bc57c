/*
 * One-field JSON body holding the chosen locale.
 */
package com.lormetia.base.http.requests;

/**
 * Body of user/update-locale.
 */
public class UpdateLocaleRequest {

    private String locale;

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
