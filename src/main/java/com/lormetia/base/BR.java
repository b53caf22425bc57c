/*
 * Gives each bindable property name its own small integer, so code can refer to a property by int
 * rather than by string; after _all the names run alphabetically from 1 to 19.
 */
package com.lormetia.base;

public class BR {
    /**
     * _all holds zero, ahead of every named property.
     */
    public static final int _all = 0;
    public static final int ageText = 1;
    public static final int amenity = 2;
    public static final int bank = 3;
    public static final int category = 4;
    public static final int faq = 5;
    public static final int fragment = 6;
    public static final int furnished = 7;
    public static final int hideContact = 8;
    public static final int item = 9;
    public static final int message = 10;
    public static final int model = 11;
    public static final int selectedPropertyPlanId = 12;
    public static final int settings = 13;
    public static final int store = 14;
    public static final int title = 15;
    public static final int transaction = 16;
    public static final int txt_floor = 17;
    public static final int type = 18;
    public static final int user = 19;
}
